package com.zennomex.cleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennomex.cleanmaster.ui.home.filemanager.FileManagerActivity;
import com.zennomex.cleanmaster.ui.home.filemanager.image.ImageFolderActivity;
import com.zennomex.cleanmaster.ui.home.filemanager.image.ImageFolderDetailsActivity;
import com.zennomex.cleanmaster.ui.home.filemanager.video.VideoManagerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

/** Job 8: the file manager, image folders and their details, and the video manager, over MediaStore rows and real files. */
@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {

    /** Stands in for the host's MediaStore: tables images and video in an in-memory database. */
    public static class MediaStoreStandIn extends ContentProvider {
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path gives an in-memory database. It is created anew for each provider set up
            // in setUp, so no rows carry over between tests.
            db = SQLiteDatabase.create(null);
            for (String table : new String[]{"images", "video"}) {
                db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY, _data TEXT, _size INTEGER, date_modified INTEGER)");
            }
            return true;
        }

        static String table(Uri uri) {
            // For MediaStore's external URIs the path is external/images/media or
            // external/video/media, so segment 1 is "images" or "video".
            return uri.getPathSegments().get(1);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Selection and sort order pass straight into SQL, so the pages' size filters and
            // ordering run on these rows.
            return db.query(table(uri), projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // A failed insert returns -1, which ends up appended as ".../-1".
            return Uri.withAppendedPath(uri, String.valueOf(db.insert(table(uri), null, values)));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete(table(uri), selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updates change no rows.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    /** A 1x1 PNG; files are padded after it to their size. */
    static final byte[] PNG = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==", 0);

    String camA, camB, shot1, shot2;

    @Before
    public void setUp() {
        // Registered under MediaStore's authority before each test, so the content resolver routes
        // media queries to this provider.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets the pages' background threads finish and the main looper run until done holds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds: about 2 s of real sleep and 10 s of looper time. If done still does
        // not hold, the assertion fails.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            // The sleep gives background threads real time, and idle then delivers what they
            // posted to the main thread.
            Thread.sleep(20);
            idle(100);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Writes a real file of size bytes (a PNG for images) and lists it in MediaStore. */
    static String media(Uri table, String name, int size, long modified) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A size of 0 writes nothing and leaves an empty file.
            if (size > 0) {
                // copyOf pads with zero bytes up to size, so a non-PNG file is all zeros.
                byte[] bytes = Arrays.copyOf(name.endsWith(".png") ? PNG : new byte[0], size);
                out.write(bytes);
            }
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        // The size comes from the file on disk, so the row and the file agree.
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, modified);
        RuntimeEnvironment.getApplication().getContentResolver().insert(table, values);
        return file.getPath();
    }

    static List<String> rows(Uri table) {
        List<String> list = new ArrayList<>();
        // Ordered by _id, which is insertion order.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(table, new String[]{"_data"}, null, null, "_id")) {
            while (c.moveToNext()) {
                list.add(c.getString(0));
            }
        }
        return list;
    }

    /** Images in two folders (and an empty file in a third, which MediaStore's size filter leaves out). */
    void images() throws Exception {
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Modified times fall in insert order: z 500, a 400, s1 300, b 200, s2 100. The sizes are
        // 3 KB, 5 KB, 1 KB and 2 KB.
        media(images, "Empty/z.png", 0, 500);
        camA = media(images, "DCIM/Camera/a.png", 3072, 400);
        shot1 = media(images, "Pictures/Screenshots/s1.png", 5120, 300);
        camB = media(images, "DCIM/Camera/b.png", 1024, 200);
        shot2 = media(images, "Pictures/Screenshots/s2.png", 2048, 100);
    }

    static <T extends Activity> T open(Intent intent, Class<T> cls) {
        // Fails early if the page started something other than the expected activity.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static View cell(RecyclerView rv, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a position not laid out, so call this
        // only after await has seen the cells.
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int box(Activity activity) {
        // The select-all box's state is read from its drawable resource: check, center (partial)
        // or uncheck.
        return shadowOf(((android.widget.CheckBox) activity.findViewById(R.id.cb_all)).getButtonDrawable()).getCreatedFromResId();
    }

    static ImageFolderDetailsActivity secondFolder(Intent intent) throws InterruptedException {
        ImageFolderDetailsActivity details = open(intent, ImageFolderDetailsActivity.class);
        await(() -> details.recyclerView.getChildCount() == 2);
        return details;
    }

    /** A new user's path: main screen row, storage figures, two folders, the second one's images, select one, delete it. */
    @Test
    public void imagesFromTheMainScreen() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        ShadowStatFs.registerStats(root, 2097152, 524288, 524288); // 8 GB total, 2 GB free
        images();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1000);
        main.findViewById(R.id.home_entry_files).performClick();
        FileManagerActivity fm = open(shadowOf(main).getNextStartedActivity(), FileManagerActivity.class);
        await(() -> text(fm, R.id.tv_fm_storage).length() > 0);
        assertEquals("已用 6.00GB / 共 8.00GB", text(fm, R.id.tv_fm_storage));
        // Progress is used over total: 6 GB of 8 GB gives 75.
        assertEquals(75, ((ProgressBar) fm.findViewById(R.id.pb_fm_storage)).getProgress());

        fm.findViewById(R.id.tv_fm_image).performClick();
        ImageFolderActivity folders = open(shadowOf(fm).getNextStartedActivity(), ImageFolderActivity.class);
        RecyclerView grid = folders.recyclerView;
        await(() -> grid.getChildCount() == 2);
        assertEquals("Camera", ((TextView) cell(grid, 0, R.id.tv_folder_name)).getText().toString());
        assertEquals("2 张", ((TextView) cell(grid, 0, R.id.tv_folder_count)).getText().toString());
        assertEquals("Screenshots", ((TextView) cell(grid, 1, R.id.tv_folder_name)).getText().toString());

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(folders).getNextStartedActivityForResult();
        assertEquals(2182, started.requestCode);
        ImageFolderDetailsActivity details = secondFolder(started.intent);
        // The second folder's images, with their sizes, none selected.
        assertEquals(Arrays.asList(shot1, shot2), details.adapter.paths);
        // 5120 bytes are shown as 5KB.
        assertEquals("5KB", ((TextView) cell(details.recyclerView, 0, R.id.tv_details_size)).getText().toString());
        assertEquals("2KB", ((TextView) cell(details.recyclerView, 1, R.id.tv_details_size)).getText().toString());
        assertEquals("删除 0B", text(details, R.id.btn_bottom));

        cell(details.recyclerView, 0, R.id.iv_details_image).performClick();
        assertEquals("删除 5KB", text(details, R.id.btn_bottom));
        details.findViewById(R.id.btn_bottom).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确定删除选中的图片吗？", ((TextView) dialog.findViewById(R.id.tv_delete_message)).getText().toString());
        dialog.findViewById(R.id.tv_delete_confirm).performClick();
        assertFalse(dialog.isShowing());
        await(() -> details.recyclerView.getChildCount() == 1);
        assertEquals(Arrays.asList(shot2), details.adapter.paths);
        assertEquals("2KB", ((TextView) cell(details.recyclerView, 0, R.id.tv_details_size)).getText().toString());
        assertEquals("删除 0B", text(details, R.id.btn_bottom));
        // MediaStore keeps the empty z.png. Only the deleted s1 row is gone.
        assertEquals(Arrays.asList(root + "/Empty/z.png", camA, camB, shot2), rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));

        // Back on the folders page, request 2182 reloads them.
        shadowOf(folders).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        // After the reload the Screenshots count drops from two images to one.
        await(() -> "1 张".contentEquals(((TextView) cell(grid, 1, R.id.tv_folder_count)).getText()));
    }

    /** Item taps, the select-all area and the delete button's label and dialog in the second folder. */
    @Test
    public void selectionAndSelectAll() throws Exception {
        images();
        // Index 1 is the second folder in the order seen above, Screenshots.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageFolderDetailsActivity.class).putExtra("KEY_FOLDER_2_DETAILS", 1);
        ImageFolderDetailsActivity d = secondFolder(intent);
        RecyclerView rv = d.recyclerView;
        View area = d.findViewById(R.id.cb_all_click_area);
        View button = d.findViewById(R.id.btn_bottom);

        // Nothing selected: the delete button asks nothing.
        button.performClick();
        // No dialog has been shown in this test, so there is no latest one.
        assertEquals(null, ShadowDialog.getLatestDialog());

        // One of two by its check mark: partial state; both: the box turns checked.
        cell(rv, 0, R.id.img_check).performClick();
        idle(50);
        assertEquals("删除 5KB", text(d, R.id.btn_bottom));
        assertEquals(R.drawable.cm_checkbox_center, box(d));
        assertFalse(d.selectAllCheckBox.isChecked());
        cell(rv, 1, R.id.img_check).performClick();
        idle(50);
        // 5 KB plus 2 KB gives 7KB.
        assertEquals("删除 7KB", text(d, R.id.btn_bottom));
        assertEquals(R.drawable.cm_checkbox_check, box(d));
        assertTrue(d.selectAllCheckBox.isChecked());

        // Unselecting one by its picture goes back to partial; the select-all area then selects
        // all, and a second tap clears all.
        cell(rv, 0, R.id.iv_details_image).performClick();
        idle(50);
        assertEquals("删除 2KB", text(d, R.id.btn_bottom));
        assertEquals(R.drawable.cm_checkbox_center, box(d));
        assertEquals(1, d.adapter.getSelectedCount());
        area.performClick();
        idle(50);
        assertEquals(2, d.adapter.getSelectedCount());
        area.performClick();
        idle(50);
        assertEquals("删除 0B", text(d, R.id.btn_bottom));
        assertEquals(R.drawable.cm_checkbox_uncheck, box(d));
        assertEquals(0, d.adapter.getSelectedCount());

        // Select-all selects every image.
        area.performClick();
        idle(50);
        assertEquals("删除 7KB", text(d, R.id.btn_bottom));
        assertEquals(R.drawable.cm_checkbox_check, box(d));
        assertEquals(2, d.adapter.getSelectedCount());

        // Cancelling the dialog deletes nothing.
        button.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_delete_cancel).performClick();
        assertFalse(dialog.isShowing());
        idle(200);
        // Both images are still listed and all five MediaStore rows remain.
        assertEquals(2, d.adapter.getItemCount());
        assertEquals(5, rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).size());
    }

    /** The video page lists MediaStore's videos newest first and deletes only the selected ones after confirmation. */
    @Test
    public void videosLoadAndDelete() throws Exception {
        Uri video = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String v1 = media(video, "Movies/v1.mp4", 3072, 100);
        String v2 = media(video, "Movies/v2.mp4", 2048, 300);
        String v3 = media(video, "DCIM/v3.mp4", 5120, 200);
        FileManagerActivity fm = open(new Intent(RuntimeEnvironment.getApplication(), FileManagerActivity.class), FileManagerActivity.class);
        fm.findViewById(R.id.tv_fm_video).performClick();
        VideoManagerActivity vm = open(shadowOf(fm).getNextStartedActivity(), VideoManagerActivity.class);
        RecyclerView rv = vm.recyclerView;
        await(() -> rv.getChildCount() == 3);
        // Newest first: v2 at 300, v3 at 200, v1 at 100.
        assertEquals(Arrays.asList(v2, v3, v1), vm.adapter.paths);
        assertEquals("5KB", ((TextView) cell(rv, 1, R.id.tv_details_size)).getText().toString());
        assertEquals("删除 0B", text(vm, R.id.btn_video_bottom));

        vm.findViewById(R.id.cb_all_click_area).performClick();
        idle(50);
        // 3 KB plus 2 KB plus 5 KB gives 10KB.
        assertEquals("删除 10KB", text(vm, R.id.btn_video_bottom));
        // Position 1 is v3 (5 KB), so unselecting it leaves v2 and v1, 5KB in all.
        cell(rv, 1, R.id.img_check).performClick();
        idle(50);
        assertEquals("删除 5KB", text(vm, R.id.btn_video_bottom));
        assertEquals(R.drawable.cm_checkbox_center, box(vm));

        vm.findViewById(R.id.btn_video_bottom).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定删除选中的视频吗？", ((TextView) dialog.findViewById(R.id.tv_delete_message)).getText().toString());
        dialog.findViewById(R.id.tv_delete_confirm).performClick();
        await(() -> rv.getChildCount() == 1);
        // Only v2 and v1 were selected, so v3 remains both in the list and in MediaStore.
        assertEquals(Arrays.asList(v3), vm.adapter.paths);
        assertEquals(Arrays.asList(v3), rows(video));
        assertEquals("删除 0B", text(vm, R.id.btn_video_bottom));
        assertEquals(R.drawable.cm_checkbox_uncheck, box(vm));
    }
}
