package com.zennomex.cleanmaster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import ad.bid.filter.BidRemovalListener;
import ad.bid.filter.DefaultBidFilter;
import ad.bid.filter.FilterRequest;
import ad.bid.filter.FilterResult;
import ad.bid.filter.ResultCallback;
import ad.bid.model.BidItem;

import bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_if122.k;
import bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_int108.a.a;
import bykvm_19do.bykvm_19do.bykvm_19do.bykvm_if122.bykvm_if122.s;

import com.bytedance.msdk.api.TTAdConfig;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.base.TTBaseAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mediation.internal.core.config.AppContext;
import mediation.internal.core.config.TestHelper;
import mediation.internal.core.config.settings.SettingsFetcher;
import mediation.internal.core.net.CacheStore;
import mediation.internal.core.stats.log.report.EventReporter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Covers the mediation SDK's initialize checks, settings callbacks, version rules, bid filter and
 * network helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class MediationSdkTest {
    /**
     * One hour in milliseconds: 3600 × 1000.
     */
    static final long HOUR = 3600_000L;
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The SDK's own preference file; tests seed it and read it directly.
     */
    final SharedPreferences settings = app.getSharedPreferences("tt_sdk_settings", 0);

    @Before
    public void useThisApp() {
        // The SDK reads this app's context for preferences and services, so it is set before each
        // test.
        AppContext.setContext(app);
    }

    @After
    public void unloadSettings() {
        // The settings manager outlives a test; marking its config unloaded and dropping the
        // context keep one test's loaded settings from passing the next.
        AppContext.getSettingsManager().configLoaded = false;
        AppContext.setContext(null);
    }

    /**
     * Set.of throws on duplicate or null adapter names, so each call must pass distinct non-null
     * names.
     */
    static TTAdConfig config(String appId, String appName, String... adapters) {
        TTAdConfig config = new TTAdConfig();
        config.appId = appId;
        config.appName = appName;
        config.adapterConfigurationClasses = Set.of(adapters);
        return config;
    }

    @Test
    public void initializeChecksAndFirstInstallRecord() {
        // A null config or a null context returns quietly, before the install time is written.
        TTMediationAdSdk.initialize(app, null);
        TTMediationAdSdk.initialize(null, config("5001", "Clean"));
        assertFalse(settings.contains("first_install_time"));

        // An empty app id throws, but only after the install time has been stored.
        assertThrows(IllegalArgumentException.class, () -> TTMediationAdSdk.initialize(app, config("", "Clean")));
        long first = settings.getLong("first_install_time", -1);
        assertTrue(first > 0); // kept although the call failed
        // A null app name throws too.
        assertThrows(IllegalArgumentException.class, () -> TTMediationAdSdk.initialize(app, config("5001", null)));

        // Event count taken first so the check below indexes past earlier tests' events.
        int events = EventReporter.getInstance().events.size();
        // Two valid calls: the install time stays the first one and adapter classes from both are
        // kept.
        TTMediationAdSdk.initialize(app, config("5001", "Clean", "x.AdapterA"));
        TTMediationAdSdk.initialize(app, config("5001", "Clean", "x.AdapterB"));
        assertEquals(first, settings.getLong("first_install_time", -1));
        assertEquals("5001", TTMediationAdSdk.getAppId());
        assertTrue(TestHelper.INSTANCE.adapterConfigurationClasses.containsAll(Set.of("x.AdapterA", "x.AdapterB")));
        assertTrue(SdkUtils.netDepend instanceof CacheStore);
        assertEquals("sdk_init", EventReporter.getInstance().events.get(events + 1).eventName);
        assertFalse(TTMediationAdSdk.configLoadSuccess()); // no settings server, nothing stored
    }

    @Test
    public void configCallbacksWaitForSettings() {
        // An array so the lambda can increment the count.
        int[] calls = {0};
        TTSettingConfigCallback callback = () -> calls[0]++;
        SettingsFetcher fetcher = SettingsFetcher.getInstance(AppContext.getSettingsManager());
        int asked = fetcher.requestCount;
        // Each registration asks the fetcher for settings; the same callback is stored only once
        // and nothing is called while no config is loaded.
        TTMediationAdSdk.registerConfigCallback(callback);
        TTMediationAdSdk.registerConfigCallback(callback);
        assertEquals(0, calls[0]);
        assertEquals(asked + 2, fetcher.requestCount);
        assertEquals(1, AppContext.getSettingsManager().configCallbacks.stream().filter(c -> c == callback).count());

        // Settings kept from an earlier run are loaded by initialize and call back once.
        settings.edit().putString("settings_data", "{\"test_mode\":2}").commit();
        TTMediationAdSdk.initialize(app, config("5001", "Clean"));
        assertEquals(1, calls[0]);
        assertTrue(TTMediationAdSdk.configLoadSuccess());
        // A stored test_mode of 2 makes isUITest true.
        assertTrue(TTMediationAdSdk.isUITest());
        // With settings loaded, a registration calls back at once and leaves the stored list
        // empty.
        TTMediationAdSdk.registerConfigCallback(callback);
        assertEquals(2, calls[0]);
        assertTrue(AppContext.getSettingsManager().configCallbacks.isEmpty());
    }

    @Test
    public void versionRules() {
        // Each network has its own minimum; unknown networks and empty versions never fit.
        assertTrue(TTMediationAdSdk.isAdapterVersionFit("pangle", "0.1"));
        assertTrue(TTMediationAdSdk.isAdapterVersionFit("gdt", "4.351.1221.1"));
        // gdt needs all four segments: the same three-segment prefix fails.
        assertFalse(TTMediationAdSdk.isAdapterVersionFit("gdt", "4.351.1221"));
        assertTrue(TTMediationAdSdk.isAdapterVersionFit("mintegral", "10.9.2.3")); // compared as numbers
        assertFalse(TTMediationAdSdk.isAdapterVersionFit("admob", "17.2.0.1"));
        assertFalse(TTMediationAdSdk.isAdapterVersionFit("other", "1.0"));
        assertFalse(TTMediationAdSdk.isAdapterVersionFit("gdt", ""));

        assertTrue(TTMediationAdSdk.isAdnVersionFit("baidu", "1"));
        assertTrue(TTMediationAdSdk.isAdnVersionFit("pangle", "3.6.1.3.0"));
        // 3.6.2 fails where 3.6.1.3.0 passes, so this check is not a plain numeric minimum.
        assertFalse(TTMediationAdSdk.isAdnVersionFit("pangle", "3.6.2"));
        assertTrue(TTMediationAdSdk.isAdnVersionFit("mintegral", "10.9.02.5")); // by containment
        assertFalse(TTMediationAdSdk.isAdnVersionFit("mintegral", "10.9.2"));
        assertFalse(TTMediationAdSdk.isAdnVersionFit("other", "1"));
    }

    static BidItem bid(int type, double cpm, String adn) {
        BidItem bid = new BidItem();
        bid.type = type;
        bid.cpm = cpm;
        bid.adnName = adn;
        return bid;
    }

    /**
     * One anonymous class receives both the result and each removal.
     */
    interface Callback extends ResultCallback, BidRemovalListener {
    }

    /**
     * The current ad bids cpm 10; the filter edits the given lists in place, and the result must
     * carry the same map.
     */
    List<BidItem> filter(int platform, Map<Integer, List<BidItem>> bids) {
        List<BidItem> removed = new ArrayList<>();
        FilterResult[] result = {null};
        FilterRequest request = new FilterRequest();
        request.ad = new TTBaseAd();
        request.ad.adNetworkPlatformId = platform;
        request.ad.cpm = 10;
        request.bidsByType = bids;
        new DefaultBidFilter().filter(request, new Callback() {
            public void onResult(FilterResult r) { result[0] = r; }
            public void onBidRemoved(BidItem bid) { removed.add(bid); }
        });
        assertSame(bids, result[0].bidsByType);
        return removed;
    }

    @Test
    public void bidFilterRules() {
        // Against cpm 10: low is below, tie and pangleTie equal, high above; typeOne has type 1
        // inside the type-2 list.
        BidItem low = bid(2, 5, "gdt"), tie = bid(2, 10, "gdt"), pangleTie = bid(2, 10, "pangle"),
                high = bid(2, 12, "ks"), typeOne = bid(1, 1, "gdt");
        Map<Integer, List<BidItem>> bids = new HashMap<>();
        bids.put(2, new ArrayList<>(List.of(low, tie, pangleTie, high, typeOne)));
        bids.put(100, new ArrayList<>(List.of(bid(100, 1, "gdt"), bid(2, 1, "gdt"))));
        // Platform 1 drops every bid not above the current ad, pangle ties too.
        assertEquals(List.of(low, tie, pangleTie), filter(1, bids));
        // typeOne stays even with cpm 1: a type-1 bid is kept whatever its cpm.
        assertEquals(List.of(high, typeOne), bids.get(2));
        assertEquals(2, bids.get(100).size()); // a list led by type 100 is left alone

        // Refilled because the first pass removed bids from this list.
        bids.put(2, new ArrayList<>(List.of(low, tie, pangleTie, high, typeOne)));
        assertEquals(List.of(low, tie), filter(3, bids)); // elsewhere a pangle tie stays
        assertEquals(List.of(pangleTie, high, typeOne), bids.get(2));
    }

    @Test
    public void sdkUtilsRules() {
        String key = SdkUtils.getDefaultKey();
        // The key rotates by eight characters: a 24-character key gives characters 8–23, then 0–7.
        assertEquals(key.substring(8) + key.substring(0, 8), SdkUtils.expandKey(key));
        // A key too short to rotate gives null.
        assertNull(SdkUtils.expandKey("short"));
        String secret = SdkUtils.aesEncrypt("ads.example.org", key);
        assertEquals("ads.example.org", SdkUtils.aesDecrypt(secret, key));
        // With no stored host, the default host is used.
        assertEquals("https://pangolin.snssdk.com", SdkUtils.getServerHost());
        settings.edit().putString("server_dist_host", secret).commit();
        assertEquals("https://ads.example.org", SdkUtils.getServerHost());
        // Without a configured MCC, the SIM's network operator gives it.
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkOperator("46001");
        // Resetting the flag makes the next call read the SIM again instead of a cached value.
        SdkUtils.simInfoLoaded = false;
        // The MCC is the first three digits of the network operator: 46001 gives 460.
        assertEquals("460", SdkUtils.getMcc());
        // A monitor config without its keys is refused.
        assertFalse(new SdkMonitorManager().initFromJson("{}"));

        // HTTP dates parse to epoch milliseconds.
        long date = SdkUtils.parseHttpDate("Sun, 06 Nov 1994 08:49:37 GMT");
        assertEquals(784111777000L, date);
        // An unparsable date gives 0, not an exception.
        assertEquals(0, SdkUtils.parseHttpDate("yesterday"));
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "text/html; charset=GBK");
        // The charset comes from the Content-Type parameter; without one the given default is
        // returned.
        assertEquals("GBK", SdkUtils.getCharset(headers, "UTF-8"));
        headers.put("Content-Type", "text/html");
        assertEquals("UTF-8", SdkUtils.getCharset(headers, "UTF-8"));

        k response = new k(200, new byte[1], headers, 5);
        headers.put("ETag", "v1");
        headers.put("Cache-Control", "max-age=60, stale-while-revalidate=30");
        long now = System.currentTimeMillis();
        a entry = SdkUtils.buildCacheEntry(response);
        // max-age=60 puts the first time 60 000 ms past now and stale-while-revalidate=30 the
        // second at 60 000 + 30 000; the 1000 ms delta allows for the time between calls.
        assertEquals(60_000, entry.tO - now, 1000);
        assertEquals(90_000, entry.u6p - now, 1000);
        assertEquals("v1", entry.ILp);
        headers.put("Cache-Control", "max-age=60, stale-while-revalidate=30, must-revalidate");
        entry = SdkUtils.buildCacheEntry(response);
        // must-revalidate drops the stale window, so both times match.
        assertEquals(entry.tO, entry.u6p);
        headers.put("Cache-Control", "no-store");
        // no-store gives no cache entry at all.
        assertNull(SdkUtils.buildCacheEntry(response));
        headers.remove("Cache-Control"); // then Expires counts from the server's Date
        headers.put("Date", "Sun, 06 Nov 1994 08:49:37 GMT");
        headers.put("Expires", "Sun, 06 Nov 1994 09:49:37 GMT");
        entry = SdkUtils.buildCacheEntry(response);
        // Expires minus Date is one hour, and that span is counted from now, not from the server's
        // Date.
        assertEquals(HOUR, entry.tO - System.currentTimeMillis(), 1000);
        // The server's Date is kept as parsed.
        assertEquals(date, entry.S17);

        assertTrue(SdkUtils.isBodyMethod("PATCH"));
        assertFalse(SdkUtils.isBodyMethod("DELETE"));
        assertTrue(SdkUtils.isValidHttpMethod("DELETE"));
        assertFalse(SdkUtils.isValidHttpMethod("GET"));
        // A query is appended after "?"; a null query leaves the URL unchanged.
        assertEquals("https://h/p?a=1", SdkUtils.buildFullUrl(new s("https://h/p", "a=1", null)));
        assertEquals("https://h/p", SdkUtils.buildFullUrl(new s("https://h/p", null, null)));
    }
}
