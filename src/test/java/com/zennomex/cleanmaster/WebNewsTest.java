package com.zennomex.cleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;

import com.baidu.mobads.sdk.api.CpuAdView;
import com.zennomex.cleanmaster.baidu.news.NewsActivity;
import com.zennomex.cleanmaster.test.Test1Activity;
import com.zennomex.cleanmaster.test.Test2Activity;
import com.zennomex.cleanmaster.test.Test3Activity;
import com.zennomex.cleanmaster.test.TestActivity;
import com.zennomex.cleanmaster.ui.WebActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** Job 13 (web page) and job 14 (news feed, test pages). */
@RunWith(RobolectricTestRunner.class)
public class WebNewsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Saved when the test is built, so restoreAds can put back the static provider that a test
     * replaces.
     */
    private final AdProviderFactory provider = AdManager.provider;

    /**
     * AdManager.provider and AdConfigRepository.configs are static, so without this a test's
     * changes would carry into later tests in the same run.
     */
    @After
    public void restoreAds() {
        AdManager.provider = provider;
        AdConfigRepository.configs = null;
    }

    /**
     * setup() takes the page through create, start and resume, with the address passed as the
     * "trigger_url" extra.
     */
    private WebActivity web(String url) {
        return Robolectric.buildActivity(WebActivity.class, new Intent(app, WebActivity.class).putExtra("trigger_url", url)).setup().get();
    }

    /**
     * Down and up are both sent, because Activity acts on back only at key-up, after it tracked
     * the key-down.
     */
    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void webPageLoadsWebAddressesOrItsDefaultAndBackWalksTheHistory() {
        // Anything but http(s) loads the page's own default address.
        WebActivity back = web("ftp://example.org/file");
        assertTrue(shadowOf(back.webView).getLastLoadedUrl().startsWith("https://engine.tuiaaag.com/"));
        back.findViewById(2131296394).performClick();
        assertTrue(back.isFinishing());

        // The upper-case scheme still counts as a web address and is loaded exactly as given.
        WebActivity page = web("HTTPS://example.org/a");
        ShadowWebView view = shadowOf(page.webView);
        assertEquals("HTTPS://example.org/a", view.getLastLoadedUrl());
        // Robolectric's WebView keeps no history of its own: each page that loads is entered here.
        view.pushEntryToHistory("HTTPS://example.org/a");

        // Links load in place; other schemes are not followed.
        assertTrue(view.getWebViewClient().shouldOverrideUrlLoading(page.webView, "http://example.org/b"));
        assertTrue(view.getWebViewClient().shouldOverrideUrlLoading(page.webView, "tel:123"));
        // The address is still b, so the tel: link was claimed but not loaded.
        assertEquals("http://example.org/b", view.getLastLoadedUrl());
        view.pushEntryToHistory("http://example.org/b");

        back(page);
        assertEquals("HTTPS://example.org/a", page.webView.getOriginalUrl());
        assertFalse(page.isFinishing());
        // With no history left, back closes the page.
        back(page);
        assertTrue(page.isFinishing());
    }

    @Test
    public void newsFeedKeepsItsUserIdAndAsksForAnInterstitialEveryFifthImpression() {
        // Slot 600021 is let through its rules; the provider notes each request and has no ad.
        AdSlotConfig slot = new AdSlotConfig();
        slot.key = "600021";
        slot.enabledMap = Collections.singletonMap(AdSlotConfig.DEFAULT_KEY, true);
        // Reading a config first fills configs, which restoreAds leaves null; the put below needs
        // it filled.
        AdConfigRepository.getConfig(600021);
        AdConfigRepository.configs.put(600021, slot);
        List<String> requests = new ArrayList<>();
        List<AdLoadListener> callbacks = new ArrayList<>();
        AdManager.provider = new PangleAdProvider() {
            @Override
            public BaseRewardAd createFullScreenAd(AdUnit unit) {
                AdHandle handle = AdPlacement.fromId(unit.slotId).ad;
                requests.add(unit.slotId + " show=" + handle.showOnLoad + " " + handle.loadListener.getClass().getSimpleName());
                // The listener is kept so the test can fire onAdShown and onAdClosed itself.
                callbacks.add(handle.loadListener);
                return null;
            }
        };

        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        CpuAdFragment fragment = (CpuAdFragment) news.getSupportFragmentManager().findFragmentById(R.id.news_container);
        CpuAdView feed = fragment.cpuAdView;
        String userId = CleanMasterUtils.getStringPref("outer_id");
        // The id saved under "outer_id" is 16 lower-case hex digits.
        assertTrue(userId.matches("[0-9a-f]{16}"));
        assertEquals(userId, feed.param.customUserId);
        assertEquals(feed, fragment.adContainer.getChildAt(0));
        assertTrue(feed.resumed);

        for (int i = 1; i <= 10; i++) {
            feed.listener.onContentImpression("item " + i);
            // Integer division: impressions 1 to 4 give 0 requests, 5 to 9 give 1, and 10 gives 2.
            assertEquals(i / 5, requests.size());
        }
        assertEquals(Collections.nCopies(2, "600021 show=true FragmentAdCallback"), requests);

        // The feed pauses while the interstitial is up and when its page is hidden.
        callbacks.get(0).onAdShown();
        assertFalse(feed.resumed);
        callbacks.get(0).onAdClosed();
        assertTrue(feed.resumed);
        // commitNow applies the hide at once, before the assert below.
        news.getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
        assertFalse(feed.resumed);

        // The test pages built on the news page reuse the same id; TestActivity opens too.
        for (Class<? extends NewsActivity> page : List.of(Test1Activity.class, Test2Activity.class, Test3Activity.class)) {
            NewsActivity other = Robolectric.buildActivity(page).setup().get();
            CpuAdFragment otherFeed = (CpuAdFragment) other.getSupportFragmentManager().findFragmentById(R.id.news_container);
            assertEquals(userId, otherFeed.cpuAdView.param.customUserId);
        }
        assertFalse(Robolectric.buildActivity(TestActivity.class).setup().get().isFinishing());
    }
}
