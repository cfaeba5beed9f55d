package com.zennomex.cleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennomex.cleanmaster.baidu.news.NewsActivity;
import com.zennomex.cleanmaster.ui.WebActivity;
import com.zennomex.cleanmaster.ui.function.FunctionActivity;
import com.zennomex.cleanmaster.ui.function.NetworkAccelerationActivity;
import com.zennomex.cleanmaster.ui.home.filemanager.FileManagerActivity;
import com.zennomex.cleanmaster.ui.junk.shortvideo.ShortVideoActivity;
import com.zennomex.cleanmaster.ui.junk.wechat.WechatCleanActivity;
import com.zennomex.cleanmaster.ui.protection.ProtectionActivity;
import com.zennomex.cleanmaster.wallpaper.LiveWallPaperActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 1 (start: consent, splash ad, wallpaper page once) and job 2 (main screen cards and entries). */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The next page the app started: asserts its class and gives its intent. */
    private Intent opened(Class<? extends Activity> page) {
        // This consumes the recorded start, so each call checks the start that follows.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void firstRunAsksConsentThenShowsTheWallpaperPageOnceThenTheMainScreen() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // After 3 s the consent dialog is up and no page has been started yet.
        idle(3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WelcomeDialog && dialog.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());

        // The terms link opens the web page and leaves the dialog waiting for consent.
        dialog.findViewById(R.id.link_button).performClick();
        opened(WebActivity.class);
        assertTrue(dialog.isShowing());
        // Consent is stored only when the action button is pressed.
        assertFalse(CleanMasterUtils.getFlag("key_start_app"));

        // Agreeing is kept; the splash ad has none to show, so the wallpaper page opens at once.
        dialog.findViewById(R.id.dialog_action_button).performClick();
        idle(1);
        assertTrue(CleanMasterUtils.getFlag("key_start_app"));
        assertFalse(dialog.isShowing());
        Intent wallpaper = opened(LiveWallPaperActivity.class);
        assertTrue(welcome.isFinishing());

        LiveWallPaperActivity page = Robolectric.buildActivity(LiveWallPaperActivity.class, wallpaper).setup().get();
        page.findViewById(R.id.wallpaper_enter).performClick();
        opened(MainActivity.class);
        assertTrue(page.isFinishing());

        // The next start shows neither the dialog nor the wallpaper page again.
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idle(1);
        // This counts every dialog shown during the test, so 1 means the second start showed none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        opened(MainActivity.class);
        assertTrue(again.isFinishing());
    }

    @Test
    public void mainScreenHighlightsTheFirstUnfinishedCardAndEachCardOpensItsScreen() {
        // Clearing completions makes every card count as unfinished.
        AppSession.instance.completed.clear();
        // Both flags set means the welcome screen goes straight to the main screen.
        CleanMasterUtils.putBooleanPref("key_start_app", true);
        CleanMasterUtils.putBooleanPref("key_show_wallpaper", true);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        idle(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, opened(MainActivity.class)).setup().get();
        idle(1);
        RecyclerView list = main.findViewById(R.id.home_function_list);
        assertEquals(6, list.getChildCount());

        Class<?>[] screens = {FunctionActivity.class, WechatCleanActivity.class, ShortVideoActivity.class,
                FunctionActivity.class, FunctionActivity.class, NetworkAccelerationActivity.class};
        // null marks the cards whose screens get no page-type extra.
        ResultType[] scans = {ResultType.PHONE_BOOSTER, null, null, ResultType.BATTERY, ResultType.COOL_DOWN, null};
        int highlight = main.getColor(R.color.home_card_title_highlight);
        // The seventh pass, i == 6, checks that no card is left highlighted.
        for (int i = 0; i <= 6; i++) {
            // Cards opened before are done, so the highlight moves on; none is left after the last.
            for (int j = 0; j < 6; j++) {
                TextView title = list.getChildAt(j).findViewById(R.id.title);
                // After i taps, only card i is highlighted.
                assertEquals("card " + j + " after " + i + " taps", j == i, title.getCurrentTextColor() == highlight);
            }
            if (i < 6) {
                list.getChildAt(i).performClick();
                idle(1);
                Intent intent = shadowOf(app).getNextStartedActivity();
                assertEquals(screens[i].getName(), intent.getComponent().getClassName());
                assertEquals(scans[i], intent.getSerializableExtra("key_function_page_type"));
            }
        }

        // The rows below the cards open the pages nothing else reaches.
        int[] rows = {R.id.home_entry_files, R.id.home_entry_protection, R.id.home_entry_news};
        Class<?>[] pages = {FileManagerActivity.class, ProtectionActivity.class, NewsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            View row = main.findViewById(rows[i]);
            row.performClick();
            assertEquals(pages[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
