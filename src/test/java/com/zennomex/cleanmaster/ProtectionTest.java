package com.zennomex.cleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zennomex.cleanmaster.ui.protection.ProtectionActivity;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowBuild;

/** Job 11: the protection page's list, count, repair chain, dialogs and closing. */
@RunWith(RobolectricTestRunner.class)
public class ProtectionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<ProtectionActivity> controller;
    private ProtectionActivity page;

    @Before
    public void reset() {
        // These singletons and the recorded events are static, so each test starts from fresh
        // ones.
        PermissionManager.instance = null;
        NotificationController.instance = null;
        FloatingWindowManager.instance = null;
        MobclickAgent.events.clear();
    }

    /**
     * MODE_ERRORED makes the operation count as denied.
     */
    private void setOp(String op, boolean allowed) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(op, Process.myUid(), app.getPackageName(),
                allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /** Opens protection from its row on the main screen. */
    private void open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.home_entry_protection).performClick();
        // The page is built from the intent the row's click started.
        shadowOf(main).getNextStartedActivityForResult();
        controller = Robolectric.buildActivity(ProtectionActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        page = controller.get();
        // Idling lets the page's posted work, such as showing the dialog, run before checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String count() {
        return ((TextView) page.findViewById(R.id.tv_count)).getText().toString();
    }

    /** The state shown on the list's row for the permission at this position. */
    private String state(int row) {
        return ((TextView) page.recyclerView.getChildAt(row).findViewById(R.id.tv_permission_state)).getText().toString();
    }

    private IntentForResult next() {
        return shadowOf(page).getNextStartedActivityForResult();
    }

    /** The user comes back from the settings page of request r. */
    private void back(IntentForResult r) {
        // The page stops, gets its result, then resumes, the order the platform delivers a return
        // from settings.
        controller.pause().stop();
        shadowOf(page).receiveResult(r.intent, Activity.RESULT_CANCELED, null);
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertRequest(IntentForResult r, int code, String action) {
        assertEquals(code, r.requestCode);
        assertEquals(action, r.intent.getAction());
    }

    @Test
    public void newUserGrantsOverlayThenNextIsAsked() {
        setOp(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, false);
        open();
        assertEquals("4", count());
        assertEquals(PermissionType.values().length, page.recyclerView.getAdapter().getItemCount());
        assertEquals(app.getString(R.string.c1_missing), state(0));
        assertEquals(app.getString(R.string.c1_granted), state(1));
        assertTrue(page.permissionDialog.isShowing());

        // Confirming closes the dialog and asks for the first missing permission, request 9.
        page.confirmButton.performClick();
        assertFalse(page.permissionDialog.isShowing());
        IntentForResult r = next();
        assertRequest(r, 9, Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        // The overlay settings page is opened for this package.
        assertEquals("package:" + app.getPackageName(), r.intent.getDataString());

        setOp(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, true);
        back(r);
        // Granting the overlay drops the count by one and turns the floating window on.
        assertEquals("3", count());
        assertTrue(MobclickAgent.events.contains("200011"));
        assertTrue(CleanMasterUtils.getBooleanPref("KEY_FLOATING_WINDOW", false));
        assertTrue(FloatingWindowManager.getInstance().floatingView.isAttachedToWindow());
        // The chain goes on to the next missing permission without another confirm.
        assertRequest(next(), 16, Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        assertTrue(page.autoStartDialog.isShowing());
        assertFalse(page.isFinishing());
    }

    @Test
    public void repairAsksEachMissingInTurnAndTheListenerEndsIt() {
        setOp(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, false);
        setOp(AppOpsManager.OPSTR_GET_USAGE_STATS, false);
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        open();
        assertEquals("6", count());
        page.findViewById(R.id.btn_auto_repair).performClick();
        // Expected order of the repair chain; codes[i] pairs with actions[i].
        String[] actions = {Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Settings.ACTION_USAGE_ACCESS_SETTINGS,
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS,
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS};
        int[] codes = {9, 11, 16, 16, 12, 10};
        for (int i = 0; i < codes.length; i++) {
            IntentForResult r = next();
            assertRequest(r, codes[i], actions[i]);
            // Only the notification listener is granted on the way, so every other request is
            // refused.
            if (codes[i] == 10) {
                Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                        app.getPackageName() + "/.Listener");
            }
            back(r);
        }
        // Refused ones are not asked again in this run, and the listener's return ends it.
        assertNull(next());
        // Six missing minus the listener leaves five.
        assertEquals("5", count());
        assertTrue(CleanMasterUtils.getBooleanPref("KEY_NOTIFICATION", false));
        assertTrue(MobclickAgent.events.contains("200017"));
        // The overlay was refused, so the floating window stays off.
        assertFalse(CleanMasterUtils.getBooleanPref("KEY_FLOATING_WINDOW", false));

        // Still missing after a result: the auto-start explanation first, then the retry prompt.
        assertTrue(page.autoStartDialog.isShowing());
        page.autoStartDialog.findViewById(R.id.iv_auto_start_close).performClick();
        assertFalse(page.autoStartDialog.isShowing());
        assertTrue(page.permissionDialog.isShowing());
        assertEquals(app.getString(R.string.access_permission_dialog_retry), page.confirmButton.getText().toString());
        // A new run asks from the first missing one again.
        page.confirmButton.performClick();
        assertRequest(next(), 9, Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
    }

    @Test
    public void deferredReturnsWaitForTheUserAndAllGrantedCloses() throws InterruptedException {
        // vivo's settings pages answer at once: the next request and the listener check wait for a later resume.
        ShadowBuild.setManufacturer("vivo");
        CleanMasterUtils.putBooleanPref("key_auto_start", true);
        open();
        assertEquals("2", count());
        page.confirmButton.performClick();
        IntentForResult r = next();
        assertRequest(r, 16, Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        // The settings page answers while the page is stopped.
        controller.pause().stop();
        shadowOf(page).receiveResult(r.intent, Activity.RESULT_CANCELED, null);
        // No next request while the page is away.
        assertNull(next());
        // The user is back from settings later than the page's 20 ms threshold (real time).
        Thread.sleep(30);
        controller.restart().resume();
        // The later resume sends the next request.
        r = next();
        assertRequest(r, 10, Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);

        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", app.getPackageName() + "/.Listener");
        back(r);
        // The count updates on return, but the event and the stored flag wait for a later resume.
        assertEquals("1", count());
        assertFalse(MobclickAgent.events.contains("200017") || CleanMasterUtils.getBooleanPref("KEY_NOTIFICATION", false));
        controller.pause().resume();
        assertTrue(MobclickAgent.events.contains("200017") && CleanMasterUtils.getBooleanPref("KEY_NOTIFICATION", false));
        assertFalse(page.isFinishing());

        // With battery optimization ignored nothing is missing, so the next resume counts 0 and
        // closes the page.
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        controller.pause().resume();
        assertEquals("0", count());
        assertTrue(page.isFinishing());
    }
}
