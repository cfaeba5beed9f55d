package com.zennomex.cleanmaster;

import static com.zennomex.cleanmaster.JunkCleanTest.idle;
import static com.zennomex.cleanmaster.JunkCleanTest.tapCard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zennomex.cleanmaster.ui.function.NetworkAccelerationActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Network acceleration opened from its main-screen card. */
@RunWith(RobolectricTestRunner.class)
public class NetworkAccelerationTest {
    MainActivity main;

    @Before
    public void setUp() {
        // Completed features are session-wide; clearing them makes each test's first visit a real
        // first visit.
        AppSession.getInstance().completed.clear();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The switch is static, so it is turned off again to keep the tab layout out of other
        // tests.
        FeatureSwitch.enabled = false;
    }

    ActivityController<NetworkAccelerationActivity> fromCard() {
        // Card 5 must open network acceleration.
        Intent intent = tapCard(main, 5);
        assertEquals(NetworkAccelerationActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(NetworkAccelerationActivity.class, intent).setup();
    }

    /** Runs the looper until the animation has ended and the content shows. */
    static void awaitContent(NetworkAccelerationActivity page) throws Exception {
        // Up to 100 rounds of 10 ms real sleep plus 200 ms looper time, about 20 s of looper time,
        // before the final check fails.
        for (int i = 0; i < 100 && page.contentView.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            idle(200);
        }
        assertEquals(View.VISIBLE, page.contentView.getVisibility());
    }

    @Test
    public void firstVisitAcceleratesAndSecondShowsStatus() throws Exception {
        NetworkAccelerationActivity first = fromCard().get();
        // Opening the page marks the feature completed at once, before the animation ends.
        assertTrue(AppSession.getInstance().isFunctionCompleted(ResultType.NETWORK_ACCELERATION, false));
        assertEquals(View.GONE, first.contentView.getVisibility());
        awaitContent(first);
        assertEquals(View.GONE, first.bannerView.getVisibility());
        assertEquals(View.VISIBLE, first.speedLabel.getVisibility());
        // The speed shows three or four digits followed by KB/S.
        assertTrue(first.speedLabel.getText().toString().matches(".*\\d{3,4}KB/S"));
        // With the switch off the pager gets no adapter.
        assertNull(((ViewPager) first.findViewById(R.id.vp_tabs)).getAdapter());
        first.findViewById(2131296394).performClick();
        assertTrue(first.isFinishing());

        // The second visit finds the feature done and shows the status text instead of the speed.
        NetworkAccelerationActivity second = fromCard().get();
        awaitContent(second);
        assertEquals(View.GONE, second.speedLabel.getVisibility());
        assertEquals(View.GONE, second.hintView.getVisibility());
        assertEquals(View.VISIBLE, second.statusTextView.getVisibility());
        assertEquals(second.getString(2131820718), second.statusTextView.getText().toString());
    }

    static CharSequence line(ViewFlipper banner) {
        return ((TextView) banner.getCurrentView()).getText();
    }

    @Test
    public void bannerCyclesWhileVisible() {
        NetworkAccelerationActivity shown = fromCard().get();
        ActivityController<NetworkAccelerationActivity> hidden = fromCard();
        // The hidden page is paused and stopped, so only its start/stop state differs from the
        // shown one.
        hidden.pause().stop();
        assertEquals(4, shown.bannerView.viewFlipper.getChildCount());
        // Robolectric never reports a window visible, so both are told so here: only start/stop decide.
        shown.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        hidden.get().getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        CharSequence shownLine = line(shown.bannerView.viewFlipper);
        CharSequence hiddenLine = line(hidden.get().bannerView.viewFlipper);
        // 3.1 s of looper time is enough for the shown banner to advance.
        idle(3100);
        assertNotEquals(shownLine, line(shown.bannerView.viewFlipper));
        assertEquals(hiddenLine, line(hidden.get().bannerView.viewFlipper));
    }

    @Test
    public void tabsWhenSwitchOn() throws Exception {
        FeatureSwitch.enabled = true;
        NetworkAccelerationActivity page = fromCard().get();
        ViewPager pager = page.findViewById(R.id.vp_tabs);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("视频", pager.getAdapter().getPageTitle(1));
        awaitContent(page);
        List<Integer> channels = new ArrayList<>();
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            channels.add(((AccelerationTabFragment) f).cpuAdView.channelId);
        }
        // ViewPager builds the current page and one neighbour by default, so only tabs 0 and 1
        // have fragments yet.
        assertEquals(List.of(1022, 1001), channels);
    }
}
