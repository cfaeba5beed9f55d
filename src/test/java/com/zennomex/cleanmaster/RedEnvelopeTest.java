package com.zennomex.cleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zennomex.cleanmaster.ui.redenvelope.RedDetailsActivity;
import com.zennomex.cleanmaster.ui.redenvelope.RedEnvelopeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** Job 9: the red envelope assistant's entry, switch, counts, records and auto-start row. */
@RunWith(RobolectricTestRunner.class)
public class RedEnvelopeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<RedEnvelopeActivity> controller;
    private RedEnvelopeActivity page;

    @Before
    public void reset() {
        // Static state reset so the reward ad and events checked below come from this test only.
        FloatingWindowManager.instance = null;
        AdPlacement.WECHAT_ASSISTANT_REWARD.ad = null;
        MobclickAgent.events.clear();
    }

    private void setOverlay(boolean allowed) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(),
                app.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    private void open(Intent intent) {
        controller = Robolectric.buildActivity(RedEnvelopeActivity.class, intent).setup();
        page = controller.get();
    }

    /** The records page, opened from the page's records row. */
    private RedDetailsActivity records() {
        page.rulesButton.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(RedDetailsActivity.class.getName(), intent.getComponent().getClassName());
        RedDetailsActivity details = Robolectric.buildActivity(RedDetailsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return details;
    }

    private void assertCount(int count) {
        // Total and hint must show the same count.
        assertEquals(String.valueOf(count), page.totalCountText.getText().toString());
        assertEquals(page.getString(R.string.not_snatched_red_packet_count, count), page.countHintText.getText().toString());
    }

    private IntentForResult next() {
        return shadowOf(page).getNextStartedActivityForResult();
    }

    /** The user comes back from the settings page of request r. */
    private void back(IntentForResult r) {
        // Stop, result, then restart and resume, the order the platform uses for a return from
        // settings.
        controller.pause().stop();
        shadowOf(page).receiveResult(r.intent, Activity.RESULT_CANCELED, null);
        controller.restart().resume();
    }

    private static boolean windowShown() {
        FloatingView view = FloatingWindowManager.getInstance().floatingView;
        // The window counts as shown only when its view exists and is attached to a parent.
        return view != null && view.getParent() != null;
    }

    @Test
    public void newUserOpensItFromTheMainScreenGrantsOverlayAndSeesTwoRecords() {
        // Two stored records, times in epoch milliseconds; Bob comes second.
        CleanMasterUtils.putStringPref("red_envelope_list", "[{\"title\":\"Alice\",\"time\":1700000000000},"
                + "{\"title\":\"Bob\",\"time\":1710000000000}]");
        setOverlay(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_red_envelope_entry).performClick();
        // The reward slot is asked for; no ad comes, so nothing is unlocked.
        assertTrue(AdPlacement.WECHAT_ASSISTANT_REWARD.ad instanceof WechatAssistantRewardAd);
        assertFalse(CleanMasterUtils.getBooleanPref("red_envelope_unlock", false));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(RedEnvelopeActivity.class.getName(), intent.getComponent().getClassName());
        open(intent);
        assertCount(2);

        // Without the overlay permission the switch asks for it under request 20.
        page.openSwitch.performClick();
        IntentForResult r = next();
        assertEquals(20, r.requestCode);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, r.intent.getAction());
        setOverlay(true);
        back(r);
        assertTrue(page.openSwitch.isChecked());
        // On return with the permission granted, the switch turns on, the floating pref is set and
        // the window shows.
        assertTrue(CleanMasterUtils.getBooleanPref("KEY_FLOATING_WINDOW", false) && windowShown());

        RedDetailsActivity details = records();
        assertEquals(View.GONE, details.emptyView.getVisibility());
        assertEquals(2, details.recyclerView.getChildCount());
        View bob = details.recyclerView.getChildAt(1);
        assertEquals("Bob", ((TextView) bob.findViewById(R.id.tv_red_title)).getText().toString());
        // Record times show as formatted by CleanMasterUtils.formatDate.
        assertEquals(CleanMasterUtils.formatDate(1710000000000L), ((TextView) bob.findViewById(R.id.tv_red_time)).getText().toString());
    }

    @Test
    public void switchAsksForOverlayUntilGrantedAndOffStoresItClosed() {
        setOverlay(false);
        open(null);
        page.openSwitch.performClick();
        // Refused under 20: asked again under 9; refused there too: nothing more, the switch back off.
        back(next());
        IntentForResult again = next();
        assertEquals(9, again.requestCode);
        back(again);
        assertNull(next());
        assertFalse(page.openSwitch.isChecked() || windowShown());

        // With the permission held the switch turns on at once.
        setOverlay(true);
        page.openSwitch.performClick();
        assertNull(next());
        // The on state is stored under red_envelope_open.
        assertTrue(CleanMasterUtils.getBooleanPref("red_envelope_open", false) && windowShown());

        // A second click turns it off and stores that.
        page.openSwitch.performClick();
        assertFalse(CleanMasterUtils.getBooleanPref("red_envelope_open", false));
        // A resume reads the stored state back, so the switch stays off.
        controller.pause().resume();
        assertFalse(page.openSwitch.isChecked());
    }

    @Test
    public void malformedOrMissingRecordsCountZeroAndShowTheEmptyList() {
        // An empty string, truncated JSON and an object instead of an array must all count zero
        // without throwing.
        for (String json : new String[] {"", "[{\"title\":\"Alice\",", "{\"title\":\"Alice\"}"}) {
            CleanMasterUtils.putStringPref("red_envelope_list", json);
            open(null);
            assertCount(0);
            RedDetailsActivity details = records();
            // The JSON is the failure message, naming the case that broke.
            assertEquals(json, View.VISIBLE, details.emptyView.getVisibility());
            assertEquals(0, details.recyclerView.getAdapter().getItemCount());
        }
    }

    @Test
    public void autoStartRowHidesOnlyOnceConfirmed() {
        open(null);
        assertEquals(View.VISIBLE, page.autoStartRow.getVisibility());
        page.autoStartRow.performClick();
        IntentForResult r = next();
        // The auto-start row opens this app's details settings under request 12.
        assertEquals(12, r.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, r.intent.getAction());

        // Back unconfirmed: the row stays and the explanation dialog asks; confirming there hides the row.
        back(r);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, page.autoStartRow.getVisibility());
        dialog.findViewById(R.id.tv_auto_start_guide_text).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, page.autoStartRow.getVisibility());
        // Confirming in the dialog records this event.
        assertTrue(MobclickAgent.events.contains("100042"));
        // Kept: the next visit starts without the row.
        open(null);
        assertEquals(View.GONE, page.autoStartRow.getVisibility());
    }
}
