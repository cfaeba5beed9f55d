package com.zennomex.cleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zennomex.cleanmaster.ui.function.FunctionResultActivity;
import com.zennomex.cleanmaster.ui.junk.shortvideo.ShortVideoActivity;
import com.zennomex.cleanmaster.ui.junk.wechat.WechatCleanActivity;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** WeChat clean and short-video clean, opened from their main-screen cards on files in external storage. */
@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {

    @Before
    public void newStorage() {
        // Robolectric gives each test a new external storage folder while the class stays loaded.
        FileSizeUtils.rootDir = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg");
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps the main screen's card at position and returns the Intent it starts. */
    static Intent tapCard(MainActivity main, int position) {
        // 100 ms lets the card list lay out before its view holders are looked up.
        idle(100);
        RecyclerView cards = main.findViewById(R.id.home_function_list);
        cards.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    static <T extends Activity> T open(Intent intent, Class<T> cls) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static void write(String path, long bytes) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile f = new RandomAccessFile(file, "rw")) {
            // setLength gives the file its size without writing any data.
            f.setLength(bytes);
        }
    }

    static void finish(android.os.AsyncTask<?, ?, ?> task) throws Exception {
        // get waits for the background work; idling then runs the result step posted to the main
        // looper.
        task.get();
        idle(100);
    }

    WechatCleanActivity wechat() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WechatCleanActivity page = open(tapCard(main, 1), WechatCleanActivity.class);
        finish(page.scanTask);
        return page;
    }

    @Test
    public void wechatSizesCacheAndXlog() throws Exception {
        // Cache is 1 MB + 0.5 MB = 1.5 MB (3 << 19 bytes) and xlog is 1 MB: 2.5 MB in all.
        write("Android/data/com.tencent.mm/cache/a.bin", 1 << 20);
        write("Android/data/com.tencent.mm/cache/img/b.bin", 1 << 19);
        write("tencent/MicroMsg/xlog/c.xlog", 1 << 20);
        WechatCleanActivity page = wechat();
        assertEquals(View.VISIBLE, page.resultLayout.getVisibility());
        assertEquals(View.GONE, page.emptyView.getVisibility());
        assertEquals("2.5", page.sizeText.getText().toString());
        assertEquals(2, page.listAdapter.getItemCount());
        assertEquals(3 << 19, page.cacheItems.get(0).size);
        assertEquals(1 << 20, page.cacheItems.get(1).size);

        page.findViewById(R.id.wechat_clean_button).performClick();
        Intent result = shadowOf(page).getNextStartedActivity();
        assertEquals(FunctionResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("2.5MB", result.getStringExtra("key_clean_size"));
        assertEquals(ResultType.WECHAT_CLEAN, result.getSerializableExtra("key_function_result_type"));
    }

    @Test
    public void wechatEmptyWhenTotalRoundsToZero() throws Exception {
        // 5,000 bytes is under 0.005 MB; no xlog folder at all
        write("Android/data/com.tencent.mm/cache/a.bin", 5000);
        WechatCleanActivity page = wechat();
        assertEquals(View.VISIBLE, page.emptyView.getVisibility());
        assertEquals(View.GONE, page.resultLayout.getVisibility());
        assertEquals(0, page.listAdapter.getItemCount());
    }

    ShortVideoActivity shortVideo() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShortVideoActivity page = open(tapCard(main, 2), ShortVideoActivity.class);
        // The scan starts 2 s after the page opens.
        idle(2000);
        finish(page.scanTask);
        return page;
    }

    @Test
    public void shortVideoListsFindsAndSelectionDrivesTotal() throws Exception {
        // Two known apps, one file in a subfolder; the other package's cache is not listed.
        write("Android/data/com.ss.android.ugc.aweme/cache/v.mp4", 2 << 20);
        write("Android/data/com.smile.gifmaker/cache/x/y.mp4", 1 << 19);
        write("Android/data/com.example.other/cache/z.bin", 1 << 20);
        ShortVideoActivity page = shortVideo();
        assertEquals(View.GONE, page.scanList.getVisibility());
        assertEquals(2, page.items.size());
        assertEquals("抖音", page.items.get(0).label);
        assertEquals(2.0, page.items.get(0).size, 0);
        assertEquals("快手", page.items.get(1).label);
        assertEquals(0.5, page.items.get(1).size, 0);
        assertEquals("2.5", page.scanSizeText.getText().toString());
        assertEquals("2.5MB", page.totalSizeText.getText().toString());
        assertEquals(View.VISIBLE, page.cleanButton.getVisibility());

        // Lets the result list lay out its rows before their check boxes are looked up.
        idle(500);
        View first = page.resultList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.select_check_box);
        View second = page.resultList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.select_check_box);
        // Unselecting the 2.0 MB item leaves 0.5; with both off the total is 0.0 and the button
        // hides.
        first.performClick();
        assertEquals("0.5MB", page.totalSizeText.getText().toString());
        assertEquals(View.VISIBLE, page.cleanButton.getVisibility());
        second.performClick();
        assertEquals("0.0MB", page.totalSizeText.getText().toString());
        assertEquals(View.GONE, page.cleanButton.getVisibility());
        first.performClick();
        assertEquals("2.0MB", page.totalSizeText.getText().toString());
        assertEquals(View.VISIBLE, page.cleanButton.getVisibility());

        page.cleanButton.performClick();
        Intent result = shadowOf(page).getNextStartedActivity();
        assertEquals(FunctionResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("2.0MB", result.getStringExtra("key_clean_size"));
        assertEquals(ResultType.SHORT_VIDEO_CLEAN, result.getSerializableExtra("key_function_result_type"));
    }

    @Test
    public void shortVideoWithNothingFoundOpensResultAtOnce() throws Exception {
        // 1000 bytes is too little to list, so nothing is found.
        write("Android/data/com.ss.android.ugc.aweme/cache/tiny.bin", 1000);
        // Left with the back arrow before the scan's 2 s: no scan starts after the page is gone.
        ActivityController<ShortVideoActivity> left = Robolectric.buildActivity(ShortVideoActivity.class).setup();
        left.get().findViewById(R.id.iv_cm_title_back).performClick();
        left.pause().stop().destroy();
        idle(2000);
        assertNull(left.get().scanTask);
        ShortVideoActivity page = shortVideo();
        Intent result = shadowOf(page).getNextStartedActivity();
        assertEquals(FunctionResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(ResultType.SHORT_VIDEO_CLEAN, result.getSerializableExtra("key_function_result_type"));
        // With nothing found the page closes itself once the result page is started.
        assertEquals(true, page.isFinishing());
        assertEquals(View.GONE, page.resultView.getVisibility());
    }
}
