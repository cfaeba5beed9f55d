package com.zennomex.cleanmaster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zennomex.cleanmaster.ui.function.FunctionActivity;
import com.zennomex.cleanmaster.ui.function.FunctionResultActivity;
import com.zennomex.cleanmaster.ui.function.FunctionResultNewActivity;
import com.zennomex.cleanmaster.ui.function.JunkCleanerResultActivity;
import com.zennomex.cleanmaster.ui.function.PhoneBoosterResultActivity;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 3 and 4: the booster, battery and cool-down scans from the home cards, and the result pages. */
@RunWith(RobolectricTestRunner.class)
public class ScanResultTest {
    /**
     * Each test gets fresh fake apk and data files here, deleted again after the test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() throws Exception {
        // The app's singletons outlive a test's application.
        AppSession.instance.completed.clear();
        // Listeners kept from an earlier test's pages would otherwise still receive this test's
        // events.
        EventBus.instance.listeners.clear();
        EventBus.instance.lastEvents.clear();
        // Starts from no main screen open, so the back rule that opens the main screen only when
        // none is open behaves the same in every test.
        HomeRedirectPolicy.openMainPages = 0;
        // Dropped so getInstance builds a controller on this test's application.
        NotificationController.instance = null;
        // With the window not suspended, leaving a result page opens nothing; tests set it to true
        // where they check the other case.
        FloatingWindowManager.getInstance().suspended = false;
        // Both apps together come to 4.25 MB (3.0 + 1.25), the total the booster scan is expected
        // to show.
        install("com.example.alpha", "Alpha", 2 << 20, 1 << 20);  // 3.0 MB
        install("com.example.beta", "Beta", 1 << 20, 1 << 18);    // 1.25 MB
    }

    /**
     * Each row's expected size is apkBytes + dataBytes. setLength sizes the files without writing
     * any content, so large sizes cost no disk writes.
     */
    void install(String pkg, String label, long apkBytes, long dataBytes) throws Exception {
        File apk = tmp.newFile(pkg + ".apk");
        File data = tmp.newFolder(pkg);
        try (RandomAccessFile a = new RandomAccessFile(apk, "rw");
             RandomAccessFile d = new RandomAccessFile(new File(data, "cache.bin"), "rw")) {
            a.setLength(apkBytes);
            d.setLength(dataBytes);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.dataDir = data.getPath();
        // These are the only two packages installed, which is why the scans wait for exactly two
        // rows.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Moves the main looper's clock forward by ms and runs every task that falls due in that time.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets the background scan or asset decode and the main looper run until done (at most ~20 s of looper time). */
    static void await(BooleanSupplier done) throws Exception {
        // 200 rounds of 100 ms make the 20 s cap. The real 5 ms sleep lets background threads
        // progress, since moving the looper clock does not run them.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            idle(100);
        }
        // Checked again after the loop, so running out of rounds fails the test instead of letting
        // it go on.
        assertTrue(done.getAsBoolean());
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The page the activity opened, started with its intent. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // This consumes the recorded intent, so a second call returns the following start. If
        // nothing was started, intent is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    static View card(MainActivity main, int position) {
        androidx.recyclerview.widget.RecyclerView cards = main.findViewById(R.id.home_function_list);
        // Returns null for a position not yet laid out, which is why callers idle the looper
        // first.
        return cards.findViewHolderForAdapterPosition(position).itemView;
    }

    static boolean highlighted(MainActivity main, int position) {
        // The only highlight check: the title's text color must equal the highlight color
        // resource.
        return ((TextView) card(main, position).findViewById(R.id.title)).getCurrentTextColor()
                == ContextCompat.getColor(main, R.color.home_card_title_highlight);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int icon(ImageView view) {
        // Gives the resource id the drawable was loaded from, for comparison with R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static FunctionActivity scanned(MainActivity main, int cardPosition) throws Exception {
        card(main, cardPosition).performClick();
        FunctionActivity scan = next(main, FunctionActivity.class);
        // Waits until both installed apps are listed.
        await(() -> scan.adapter.getItemCount() == 2);
        // One more idle so the fade-in has started before it is checked.
        idle(100);
        // The button, hidden while scanning, fades in with the list.
        assertTrue(scan.fadeInAnimation.hasStarted());
        return scan;
    }

    static void tick(FunctionActivity scan, int row) {
        // Each click toggles that row's selection.
        scan.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.select_check_box).performClick();
    }

    @Test
    public void boosterCardScansUntickedAppAndShowsReleasedSize() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        idle(100);
        assertTrue(highlighted(main, 0));
        // Nothing is stored before the first card tap.
        assertFalse(CleanMasterUtils.prefs.contains("key_clean_size"));

        FunctionActivity scan = scanned(main, 0);
        // The tap stored a cleaned size (plus 0..1023) and marked the booster done: WeChat is next.
        long stored = CleanMasterUtils.getLongPrefZero("key_clean_size");
        assertTrue(CleanMasterUtils.prefs.contains("key_clean_size") && stored >= 0 && stored < 1024);
        assertFalse(highlighted(main, 0));
        assertTrue(highlighted(main, 1));

        assertEquals("手机加速", scan.titleView.getText().toString());
        assertEquals("MB", scan.extraText.getText().toString());
        // 4.25 = 3.0 (Alpha) + 1.25 (Beta), with both rows selected after the scan.
        assertEquals("4.25", scan.sizeText.getText().toString());
        assertEquals("4.25MB", scan.cleanSizeText.getText().toString());
        assertEquals(View.VISIBLE, scan.actionButton.getVisibility());
        View row = scan.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Beta", ((TextView) row.findViewById(R.id.title_text_view)).getText().toString());
        assertEquals("1.25MB", ((TextView) row.findViewById(R.id.select_check_box)).getText().toString());
        // Selection: unticking changes the total; nothing selected hides the button, a tick shows it.
        tick(scan, 1);
        // 4.25 - 1.25 = 3.0 once Beta is unticked; unticking Alpha as well leaves 0.0.
        assertEquals("3.0MB", scan.cleanSizeText.getText().toString());
        tick(scan, 0);
        assertEquals("0.0MB", scan.cleanSizeText.getText().toString());
        assertEquals(View.GONE, scan.actionButton.getVisibility());
        tick(scan, 0);
        assertEquals("3.0MB", scan.cleanSizeText.getText().toString());
        assertEquals(View.VISIBLE, scan.actionButton.getVisibility());

        // The click finishes the scan page and marks the booster done before the result page is
        // checked.
        scan.actionButton.performClick();
        assertTrue(scan.isFinishing());
        assertTrue(AppSession.getInstance().isFunctionCompleted(ResultType.PHONE_BOOSTER, false));
        PhoneBoosterResultActivity result = next(scan, PhoneBoosterResultActivity.class);
        // Content stays hidden until the result animation ends; the await below waits for that.
        assertEquals(View.GONE, result.contentView.getVisibility());
        await(() -> result.contentView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, result.svgaImage.getVisibility());
        // The result reports the selected 3.0 MB, not the 4.25 MB that was scanned.
        assertEquals("3.0MB内存已释放", result.resultView.getText().toString());
        assertEquals("手机加速", result.titleView.getText().toString());
        assertEquals(R.drawable.ic_result_booster, icon(result.iconView));

        // With the window not suspended, going back opens nothing.
        result.onBackPressed();
        assertTrue(result.isFinishing());
        assertNull(shadowOf(result).getNextStartedActivity());
        // The main screen, kept or opened again, highlights the next unfinished card.
        assertTrue(highlighted(main, 1));
        // Completion is kept in the AppSession singleton, so a new main screen still sees the
        // booster as done.
        MainActivity reopened = start(MainActivity.class, null);
        idle(100);
        assertFalse(highlighted(reopened, 0));
        assertTrue(highlighted(reopened, 1));
    }

    /**
     * EXTRA_TEMPERATURE is in tenths of a degree Celsius. The short idle delivers the broadcast to
     * the open scan page.
     */
    static void battery(int tenths) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, tenths);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        idle(10);
    }

    @Test
    public void batteryAndCoolDownShowStatusAndOpenTheirResults() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        idle(100);
        FunctionActivity scan = scanned(main, 3);
        assertEquals("超强省电", scan.titleView.getText().toString());
        assertEquals("KWH", scan.extraText.getText().toString());
        assertEquals("立即优化", scan.actionButton.getText().toString());
        // The status stays hidden until the first battery broadcast arrives.
        assertEquals(View.GONE, scan.statusText.getVisibility());
        // Below 31 degrees the battery is fine, from 31 it runs hot.
        battery(309);
        assertEquals(View.VISIBLE, scan.statusText.getVisibility());
        assertEquals("电池状态良好", scan.statusText.getText().toString());
        // 309 tenths is 30.9 degrees, shown truncated as 30.
        assertEquals("30", scan.sizeText.getText().toString());
        battery(310);
        assertEquals("电池温度偏高", scan.statusText.getText().toString());
        assertEquals("31", scan.sizeText.getText().toString());

        scan.actionButton.performClick();
        assertTrue(AppSession.getInstance().isFunctionCompleted(ResultType.BATTERY, false));
        FunctionResultActivity result = next(scan, FunctionResultActivity.class);
        await(() -> result.contentView.getVisibility() == View.VISIBLE);
        assertEquals("超强省电", result.actionText.getText().toString());
        assertEquals("已延长待机时间", result.resultText.getText().toString());
        assertEquals(2131231070, icon(result.iconImage));
        assertEquals(View.GONE, result.adContainer.getVisibility());
        result.findViewById(R.id.iv_title_back).performClick();
        assertTrue(result.isFinishing());

        // Cool down, opened after the battery page, gets the last status on opening: the apps warming the phone.
        scan = scanned(main, 4);
        assertEquals("手机降温", scan.titleView.getText().toString());
        assertEquals(View.GONE, scan.extraText.getVisibility());
        // 2 is the number of apps installed in reset().
        assertEquals("2", scan.sizeText.getText().toString());
        assertEquals("个应用导致手机发热", scan.statusText.getText().toString());
        assertEquals(View.VISIBLE, scan.headerText.getVisibility());
        scan.actionButton.performClick();
        FunctionResultActivity cooled = next(scan, FunctionResultActivity.class);
        assertEquals("手机降温", cooled.actionText.getText().toString());
        assertEquals("手机温度正常", cooled.resultText.getText().toString());
    }

    @Test
    public void notificationEntriesJunkCountdownAndBackRules() throws Exception {
        NotificationController.getInstance(app).show();
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(NotificationController.NOTIFICATION_ID);
        // getSavedIntent is the intent wrapped in the action's PendingIntent; action 0 is the
        // booster entry.
        Intent boost = shadowOf(n.actions[0].actionIntent).getSavedIntent();
        assertTrue(boost.getBooleanExtra("key_is_open_for_notifiy", false));
        FunctionActivity scan = start(FunctionActivity.class, boost);
        await(() -> scan.adapter.getItemCount() == 2);
        assertEquals("手机加速", scan.titleView.getText().toString());
        // The junk scan, whose button opens the junk result page.
        FunctionActivity junkScan = start(FunctionActivity.class, new Intent(app, FunctionActivity.class)
                .putExtra("key_function_page_type", ResultType.JUNK_CLEAN));
        await(() -> junkScan.adapter.getItemCount() == 2);
        assertEquals("垃圾清理", junkScan.titleView.getText().toString());
        junkScan.actionButton.performClick();
        assertEquals(JunkCleanerResultActivity.class.getName(), shadowOf(junkScan).getNextStartedActivity().getComponent().getClassName());

        // Action 2 opens the junk result page directly, with no size extra.
        JunkCleanerResultActivity junk = start(JunkCleanerResultActivity.class, shadowOf(n.actions[2].actionIntent).getSavedIntent());
        assertEquals(View.GONE, junk.contentView.getVisibility());
        // Without a size extra the page settles on 0MB.
        await(() -> junk.contentView.getVisibility() == View.VISIBLE && "0MB".equals(junk.titleView.getText().toString()));
        assertEquals("手机很干净", junk.resultTextView.getText().toString());
        assertEquals("", junk.subtitleView.getText().toString());
        assertEquals(View.GONE, junk.adContainer.getVisibility());
        // Leaving a page with the window suspended opens the main screen, unless it is open already.
        junk.onBackPressed();
        // The window is not suspended yet, so going back opens nothing.
        assertNull(shadowOf(junk).getNextStartedActivity());
        FloatingWindowManager.getInstance().suspended = true;
        junk.findViewById(R.id.cancel_btn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(junk).getNextStartedActivity().getComponent().getClassName());

        Intent sized = new Intent(app, JunkCleanerResultActivity.class)
                .putExtra("key_function_result_type", ResultType.CLEAN_EXPERT).putExtra("key_clean_size", "5MB");
        JunkCleanerResultActivity cleaned = start(JunkCleanerResultActivity.class, sized);
        await(() -> cleaned.contentView.getVisibility() == View.VISIBLE);
        assertEquals("已清理5MB垃圾", cleaned.subtitleView.getText().toString());
        assertEquals("5MB垃圾已清理", cleaned.resultTextView.getText().toString());
        // suspended is still true here. With a main screen now open, going back must open nothing.
        start(MainActivity.class, null);
        cleaned.onBackPressed();
        assertTrue(cleaned.isFinishing());
        assertNull(shadowOf(cleaned).getNextStartedActivity());
    }

    static Intent result(Class<?> page, ResultType type, String size) {
        // size may be null, which puts a null extra.
        return new Intent(RuntimeEnvironment.getApplication(), page)
                .putExtra("key_function_result_type", type).putExtra("key_clean_size", size);
    }

    @Test
    public void resultTextPerType() throws Exception {
        // Columns: type, size extra, expected result text, expected title. An empty or null size
        // gives the text used when no size is shown.
        Object[][] old = {
                {ResultType.JUNK_CLEAN, "5MB", "5MB垃圾已清理", "垃圾清理"},
                {ResultType.PHONE_BOOSTER, "", "手机已是最佳状态", "手机加速"},
                {ResultType.WECHAT_CLEAN, "120MB", "共节约120MB空间", "微信专清"},
                {ResultType.SHORT_VIDEO_CLEAN, null, "手机很干净", "短视频专清"},
                {ResultType.COOL_DOWN, "1", "手机已降温", "手机降温"},
        };
        for (Object[] c : old) {
            FunctionResultActivity page = start(FunctionResultActivity.class, result(FunctionResultActivity.class, (ResultType) c[0], (String) c[1]));
            // The type's name is the message, so a failure names the failing row.
            assertEquals(c[0] + "", c[2], page.resultText.getText().toString());
            assertEquals(c[0] + "", c[3], page.actionText.getText().toString());
        }
        // This type hides the result line and shows the secondary text instead.
        FunctionResultActivity network = start(FunctionResultActivity.class, result(FunctionResultActivity.class, ResultType.NETWORK_ACCELERATION, null));
        assertEquals(View.GONE, network.resultText.getVisibility());
        assertEquals(View.VISIBLE, network.secondaryText.getVisibility());

        // Here a bare number gets MB added: "120" shows as 120MB.
        Object[][] fresh = {
                {ResultType.SPEED_UP, "3MB", "3MB内存已释放"},
                {ResultType.WECHAT_CLEAN, "120", "共节约120MB空间"},
                {ResultType.CLOSE_TO_COMPLETE, "", "手机很干净"},
                {ResultType.BT_COULING, "9", "已延长待机时间"},
                {ResultType.VIRUS_KILLING, null, "手机温度正常"},
                {ResultType.XCLEAN, "1MB", "卸载残留已清理"},
                {ResultType.NETWORK_ACCELERATION, null, "网络已是最佳状态"},
        };
        for (Object[] c : fresh) {
            FunctionResultNewActivity page = start(FunctionResultNewActivity.class, result(FunctionResultNewActivity.class, (ResultType) c[0], (String) c[1]));
            assertEquals(c[0] + "", c[2], page.resultTextView.getText().toString());
        }
        FunctionResultNewActivity page = start(FunctionResultNewActivity.class, result(FunctionResultNewActivity.class, ResultType.XCLEAN, "1MB"));
        // Content stays hidden until the result animation ends.
        assertEquals(View.GONE, page.contentView.getVisibility());
        await(() -> page.contentView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.svgaImage.getVisibility());
        assertEquals(View.GONE, page.adContainer.getVisibility());
        // No main screen is open in this test, so going back with the window suspended opens one.
        FloatingWindowManager.getInstance().suspended = true;
        page.onBackPressed();
        assertTrue(page.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
