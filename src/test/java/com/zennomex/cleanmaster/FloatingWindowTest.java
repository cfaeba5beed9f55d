package com.zennomex.cleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import com.zennomex.cleanmaster.ui.function.FunctionActivity;
import com.zennomex.cleanmaster.ui.function.FunctionResultActivity;
import com.zennomex.cleanmaster.ui.function.NetworkAccelerationActivity;
import com.zennomex.cleanmaster.ui.junk.shortvideo.ShortVideoActivity;
import com.zennomex.cleanmaster.ui.junk.wechat.WechatCleanActivity;
import com.zennomex.cleanmaster.ui.protection.ProtectionActivity;
import com.zennomex.cleanmaster.ui.redenvelope.RedSettingActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Job 10: the floating window's show, interval, source, hide and tap rules. */
@RunWith(RobolectricTestRunner.class)
public class FloatingWindowTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // Ticks queued by an earlier test's tracker would otherwise run on this test's main looper
        // after the instance is cleared.
        if (ForegroundAppTracker.instance != null) {
            ForegroundAppTracker.instance.handler.removeCallbacksAndMessages(null);
        }
        ForegroundAppTracker.instance = null;
        ForegroundAppTracker.foregroundPackage = null;
        FloatingWindowManager.instance = null;
        HomeRedirectPolicy.startedPages = 0;
        HomeRedirectPolicy.active = false;
        // Every test starts with the window switch on; a test that needs it off turns it off
        // itself.
        CleanMasterUtils.putBooleanPref("KEY_FLOATING_WINDOW", true);
    }

    @After
    public void restore() {
        // Clears the slot config so the half-hour interval set by one test does not reach later
        // tests.
        AdConfigRepository.configs = null;
        FloatingWindowManager.instance = null;
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void setOverlay(int mode) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), app.getPackageName(), mode);
    }

    /** The floating views in the window manager. */
    private List<View> windows() {
        // The list is copied before filtering, so the window manager's own list is left as it is.
        List<View> views = new ArrayList<>(((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(WindowManager.class))).getViews());
        views.removeIf(view -> !(view instanceof FloatingView));
        return views;
    }

    private FloatingView shown() {
        // Exactly one floating view: a second show must not attach another.
        assertEquals(1, windows().size());
        return (FloatingView) windows().get(0);
    }

    private static void lastShown(int minutesAgo) {
        // 60_000L makes the product a long; 31 minutes puts the stored time 1,860,000 ms before
        // now.
        CleanMasterUtils.putLongPref("float_window_show_time", System.currentTimeMillis() - minutesAgo * 60_000L);
    }

    private static String message(FloatingView view) {
        return view.messageView.getText().toString();
    }

    /** A tap on the window opens page and hides the window. */
    private Intent tap(FloatingView view, Class<?> page) {
        view.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        assertTrue(windows().isEmpty());
        return intent;
    }

    @Test
    public void appStartShowsTheWarningOnlyWithPermissionAndSwitchAwayFromTheAppAndATapOpensProtection() {
        // Overlay permission refused: 6 s of ticks must still show nothing.
        setOverlay(AppOpsManager.MODE_ERRORED);
        ForegroundAppTracker.start();
        idle(6);
        assertTrue(windows().isEmpty());
        setOverlay(AppOpsManager.MODE_ALLOWED);
        // Permission granted but the switch off: still no window.
        CleanMasterUtils.putBooleanPref("KEY_FLOATING_WINDOW", false);
        idle(2);
        assertTrue(windows().isEmpty());
        CleanMasterUtils.putBooleanPref("KEY_FLOATING_WINDOW", true);
        // While one of the app's own pages is in front, no window.
        ActivityController<RedSettingActivity> page = Robolectric.buildActivity(RedSettingActivity.class).setup();
        idle(2);
        assertTrue(windows().isEmpty());

        // Back on the desktop; with no notification listener the tracker's tip is the permission warning.
        page.pause().stop();
        idle(2);
        FloatingView view = shown();
        assertEquals("权限受限，存在风险", message(view));
        assertEquals(R.drawable.ic_float_permission, shadowOf(view.iconView.getDrawable()).getCreatedFromResId());
        tap(view, ProtectionActivity.class);
    }

    @Test
    public void intervalComesFromTheSlotConfigAndALaterShowKeepsTheOneWindow() {
        // Half an hour set for the slot: 29 minutes after the last show is too soon, 31 is not.
        AdConfigRepository.getConfig(AdPlacement.OPEN_FLOATWINDOW_INTERSTITIAL_UNION_ID.id).intervalHoursMap
                .put(AdSlotConfig.DEFAULT_KEY, 0.5f);
        // 0.5 hours is 30 minutes, so 29 minutes is inside the interval.
        lastShown(29);
        ForegroundAppTracker.start();
        idle(6);
        assertTrue(windows().isEmpty());
        lastShown(31);
        idle(2);
        FloatingView view = shown();

        // A page turning the window on long after, while it is still attached: still the one window.
        lastShown(120);
        // The interval is long past, so only the attached window can stop a second view.
        FloatingWindowManager.getInstance().showFloatingWindow(1);
        assertSame(view, shown());
    }

    @Test
    public void sourcePicksTheContentAndTheTapOpensItsScreen() {
        // Source 1, the booster tip of the start check: plain while memory is fine, a warning when it is high.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 100;
        memory.availMem = 50;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        FloatingWindowManager.getInstance().showFloatingWindow(1);
        assertEquals(View.GONE, shown().messageView.getVisibility());
        assertEquals(ResultType.PHONE_BOOSTER, tap(shown(), FunctionActivity.class).getSerializableExtra("key_function_page_type"));
        memory.availMem = 20;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        // Moves the last show back 61 minutes so the second show is not held back by the interval.
        lastShown(61);
        FloatingWindowManager.getInstance().showFloatingWindow(1);
        assertEquals("内存过高", message(shown()));
        FloatingWindowManager.getInstance().hideFloatingWindow();

        // With every permission the tracker's tip is a random one; its function and screen match it.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", app.getPackageName() + "/.L");
        lastShown(61);
        ForegroundAppTracker.start();
        idle(2);
        FloatingView view = shown();
        // The tip's index in the array selects the expected type and screen; both arrays follow
        // the tips' order.
        int index = Arrays.asList(app.getResources().getStringArray(R.array.float_window_tips)).indexOf(message(view));
        ResultType[] types = {ResultType.PHONE_BOOSTER, ResultType.WECHAT_CLEAN, ResultType.UNINSTALL,
                ResultType.NETWORK_ACCELERATION, ResultType.SHORT_VIDEO_CLEAN};
        Class<?>[] screens = {FunctionActivity.class, WechatCleanActivity.class, FunctionResultActivity.class,
                NetworkAccelerationActivity.class, ShortVideoActivity.class};
        assertEquals(types[index], view.functionType);
        assertEquals(types[index], tap(view, screens[index]).getSerializableExtra("key_function_result_type"));
    }

    @Test
    public void hiddenAwayFromTheDesktopOnlyWhenSoSet() {
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.launcher";
        // Makes com.example.launcher the home app, so the tracker can tell the desktop from other
        // apps.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), launcher);
        FloatingWindowManager.getInstance().showFloatingWindow(1);
        ForegroundAppTracker.start();
        idle(1);
        String[] apps = {"com.example.game", "com.example.launcher", "com.example.game"};
        for (int i = 0; i < apps.length; i++) {
            // Pass 0 has the setting off, so the game keeps the window; with it on, the launcher
            // keeps it and the game hides it.
            CleanMasterUtils.putBooleanPref("KEY_FLOATING_WINDOW_AND_DESKTOP", i > 0);
            // The tracker's next tick reads the last second of wall-clock time.
            shadowOf(app.getSystemService(UsageStatsManager.class)).addEvent(apps[i], System.currentTimeMillis() - 1,
                    UsageEvents.Event.ACTIVITY_RESUMED);
            idle(1);
            assertEquals(apps[i], i < 2 ? 1 : 0, windows().size());
        }
    }
}
