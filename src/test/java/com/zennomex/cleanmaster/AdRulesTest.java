package com.zennomex.cleanmaster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.zennomex.cleanmaster.ui.function.PhoneBoosterResultActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mediation.internal.core.config.AppContext;
import mediation.internal.core.stats.log.report.EventReporter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    static final long HOUR = 3600_000L;
    final Application app = RuntimeEnvironment.getApplication();
    final List<Integer> failures = new ArrayList<>();
    final AdLoadListener listener = new AdLoadListener() {
        @Override
        public void onAdError(int code) {
            failures.add(code);
        }
    };

    /**
     * The ad switches, channel and configs are static and outlive a test, so they are put back
     * after each one. eachSlotRuleRefuses also calls this halfway through to start from the
     * shipped state.
     */
    @After
    public void restore() {
        AdConfigRepository.configs = null;
        ChannelInfo.instance.channel = "official";
        ChannelInfo.instance.enabled = true;
        AdRecordUtil.adsDisabled = false;
        AppContext.getSettingsManager().configLoaded = false;
    }

    static void idle(long ms) {
        // Advances the main looper's clock by ms and runs every message that falls due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    List<Integer> failuresOf(Activity page, int slotId) {
        // The same list is returned on every call, so each result must be checked before the next
        // call clears it.
        failures.clear();
        AdManager.loadAd(page, slotId, listener);
        // One second of looper time lets the load's callbacks arrive.
        idle(1000);
        return failures;
    }

    @Test
    public void boosterPageSlotsFailOnceThroughAdManager() {
        PhoneBoosterResultActivity page = Robolectric.buildActivity(PhoneBoosterResultActivity.class,
                new Intent(app, PhoneBoosterResultActivity.class)).setup().get();
        // Lets the page's own loads during setup settle, so they are not counted as failures
        // below.
        idle(1000);
        // The interstitial slot loads through the Pangle stand-in, which answers "no ad".
        assertEquals(List.of(TTAdSdk.ERROR_CODE_NO_AD), failuresOf(page, 600010));
        // With mediation settings loaded the mediation ad is tried next; still one failure.
        AppContext.getSettingsManager().configLoaded = true;
        assertEquals(List.of(AdError.ERROR_CODE_NO_AD), failuresOf(page, 600010));
        // The result slot has nothing to load in this build.
        assertEquals(List.of(-1), failuresOf(page, 600025));

        // Shows counted as the full-screen ads count them: the 10th reaches the shipped max count.
        for (int i = 0; i < 9; i++) {
            // Nine shows leave the slot one below its max count.
            AdShowStats.getInstance().record("600010");
        }
        assertTrue(AdRecordUtil.canShowAd(600010));
        AdShowStats.getInstance().record("600010");
        // The event count is taken before the refused load, so an unchanged count proves nothing
        // was requested.
        int events = EventReporter.getInstance().events.size();
        assertEquals(List.of(-1), failuresOf(page, 600010));
        assertEquals(events, EventReporter.getInstance().events.size()); // refused before any request
    }

    @Test
    public void eachSlotRuleRefuses() {
        assertTrue(AdRecordUtil.canShowAd(600010));
        PowerManager power = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        // With the screen off the full-screen slot is refused.
        shadowOf(power).turnScreenOn(false);
        assertFalse(AdRecordUtil.canShowAd(600010));
        assertTrue(AdRecordUtil.canShowAd(900002)); // the feed slot ignores the screen
        shadowOf(power).turnScreenOn(true);
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        assertFalse(AdRecordUtil.canShowAd(600010));
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(false);

        ChannelInfo.instance.enabled = false;
        // Both switches are off, so official gets no slots at all.
        AdRecordUtil.adsDisabled = true;
        assertFalse(AdRecordUtil.canShowAd(600010));
        ChannelInfo.instance.channel = "oppo"; // oppo keeps its slots below 700000
        assertTrue(AdRecordUtil.canShowAd(600010));
        assertFalse(AdRecordUtil.canShowAd(700002));
        // Puts the channel back to official and turns both switches on again before the config
        // checks.
        restore();

        assertFalse(AdRecordUtil.canShowAd(600009)); // no config
        AdSlotConfig config = AdConfigRepository.getConfig(600010);
        config.enabledMap.put("official", false); // the channel's entry beats the default
        assertFalse(AdRecordUtil.canShowAd(600010));
        config.enabledMap.remove("official");
        // The app counts as installed one hour ago. A default minimum of 2 hours refuses the slot,
        // and the channel's own 0.5 hours then allows it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime =
                System.currentTimeMillis() - HOUR;
        config.minRunHoursMap.put(AdSlotConfig.DEFAULT_KEY, 2.0);
        assertFalse(AdRecordUtil.canShowAd(600010));
        config.minRunHoursMap.put("official", 0.5);
        assertTrue(AdRecordUtil.canShowAd(600010));

        // The floating window slot ships with one hour between shows.
        assertEquals(1f, AdManager.getFloatWindowIntervalHours(), 0f);
        AdShowStats.getInstance().record("600028");
        assertFalse(AdRecordUtil.canShowAd(600028));
        // The last show is moved two hours back, past the one-hour interval.
        AdRecordUtil.saveLongForKey("600028", System.currentTimeMillis() - 2 * HOUR);
        assertTrue(AdRecordUtil.canShowAd(600028));

        // With no active network the slot is refused even though its interval has passed.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(AdRecordUtil.canShowAd(600028));
    }

    @Test
    public void countersResetAndDeviceIdKept() {
        assertTrue(AdRecordUtil.canShowAd(600004)); // asked before any load, as AdManager does
        for (int i = 0; i < 10; i++) {
            AdShowStats.getInstance().record("600004");
        }
        assertFalse(AdRecordUtil.canShowAd(600004));
        // 25 hours back is more than one day since the slot's first count.
        AdRecordUtil.saveTimestampForId(600004, System.currentTimeMillis() - 25 * HOUR);
        assertTrue(AdRecordUtil.canShowAd(600004)); // a day later the slot's count starts again
        // The check above has also reset the stored counter to zero.
        assertEquals(0, AdRecordUtil.getIntCounter("600004"));

        // Per-provider counts: at the max the Pangle ad is not even created.
        for (int i = 0; i < 10; i++) {
            // Ten counts for Pangle on this slot reach its per-provider max.
            AdRecordUtil.incrementCount(600004, AdUnit.PROVIDER_PANGLE);
        }
        assertTrue(AdPlacement.HOME_TRASH_INTERSTITIAL.createAd(InterstitialAdHandle.class)
                .createAds(AdManager.provider).isEmpty());
        // The first count time is moved 25 hours back, so the next limit check starts the count
        // again.
        PrefsStore.putLong("600004_pangle_" + PrefsStore.firstCountTimeSuffix, System.currentTimeMillis() - 25 * HOUR);
        assertFalse(AdRecordUtil.isLimitReached(600004, "HOME_TRASH_INTERSTITIAL", AdUnit.PROVIDER_PANGLE));
        assertEquals(0, AdRecordUtil.getCount(600004, AdUnit.PROVIDER_PANGLE));

        // Daily totals start again on a new date; past 8 shows a day each show is tracked.
        PrefsStore.putString("KEY_RECORD_AD_DATE", "2000-01-01");
        PrefsStore.putInt("KEY_RECORD_AD_ALL_TIMES", 30);
        AdShowStats.getInstance().record("600005");
        assertEquals(1, PrefsStore.getInt("KEY_RECORD_AD_ALL_TIMES", -1));
        int tracked = EventReporter.getInstance().tracked.size();
        for (int i = 0; i < 8; i++) {
            AdRecordUtil.recordAdShown();
        }
        // Eight more shows add exactly one tracked event.
        assertEquals(tracked + 1, EventReporter.getInstance().tracked.size());

        // Clearing the cached id makes getDeviceId produce one: 32 uppercase hex characters.
        AppConfig.deviceId = null;
        String id = AdRecordUtil.getDeviceId();
        assertTrue(id.matches("[0-9A-F]{32}"));
        // Cleared again, the id is read back from storage and matches the first one.
        AppConfig.deviceId = null;
        assertEquals(id, AdRecordUtil.getDeviceId());
    }

    /** Shows the card with the given click flags and host switches; "1" marks each clickable view after the delay. */
    static String clicks(AdBaseView card, int flags, int switches, View... views) {
        // Flags and switches are set before showAd, because showing applies them.
        card.clickFlags = flags;
        card.host.switches = switches;
        assertTrue(card.showAd());
        StringBuilder during = new StringBuilder(), after = new StringBuilder();
        for (View v : views) {
            during.append(v.isClickable() ? 1 : 0);
        }
        assertEquals("0".repeat(views.length), during.toString()); // nothing clickable during the delay
        // The delay is in seconds, so delaySeconds 2 means 2000 ms of looper time.
        idle(card.delaySeconds * 1000L);
        for (View v : views) {
            after.append(v.isClickable() ? 1 : 0);
        }
        return after.toString();
    }

    @Test
    public void clickAreasOfBothAdViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeUnifiedADData data = new NativeUnifiedADData();
        data.adPatternType = 1;
        NativeAdView card = new NativeAdView(activity);
        assertFalse(card.showAd()); // nothing bound yet
        card.bindAd(activity, data);
        // bindAd registers five clickable views with the ad data.
        assertEquals(5, data.clickableViews.size());
        card.adData = data;
        card.enabledFlags = 1;
        card.delaySeconds = 2;
        View[] views = {card.iconView, card.imageView, card.titleView, card.descView, card.clickContainer};
        // Limits apply here because the host's switches include enabledFlags' bit (1 with 1, and
        // later 2 with 2). They do not apply with 0 against 1 or 1 against 2.
        assertEquals("11000", clicks(card, 0x6, 1, views)); // icon and image
        assertEquals("11111", clicks(card, 0xf, 1, views));
        assertEquals("11111", clicks(card, 0xf, 0, views)); // the host's switch is off: no limits

        NativeAdItemView item = new NativeAdItemView(activity);
        item.bindAd(activity, data);
        assertTrue(data.clickableViews.contains(item.imageView));
        item.adData = data;
        item.enabledFlags = 2;
        item.delaySeconds = 1;
        views = new View[]{item.primaryTextView, item.secondaryTextView, item.imageView, item.actionArea};
        assertEquals("1100", clicks(item, 0x8, 2, views)); // the texts
        assertEquals("0010", clicks(item, 0x4, 2, views)); // the image
        assertEquals("1111", clicks(item, 0xf, 2, views));
        assertEquals("1111", clicks(item, 0x4, 1, views)); // switch off: no limits

        new AdHolder(2, data).destroy2(); // type 2 releases only Pangle express ads
        assertFalse(data.destroyed);
        new AdHolder(1, data).destroy2();
        assertTrue(data.destroyed);
    }
}
