// Stand-in for the mediation SDK's settings fetcher. The settings server can't be had, so a request never brings
// a config: requests are only counted and logged.
package mediation.internal.core.config.settings;

import com.bytedance.msdk.adapter.util.Logger;

import mediation.internal.core.config.TestHelper;

public class SettingsFetcher {
    public static SettingsFetcher instance;

    public final SettingsManager settingsManager;
    public boolean started;
    public String requestAppId;
    public int requestCount;

    public SettingsFetcher(SettingsManager settingsManager) {
        this.settingsManager = settingsManager;
    }

    public static synchronized SettingsFetcher getInstance(SettingsManager settingsManager) {
        if (instance == null) {
            instance = new SettingsFetcher(settingsManager);
        }
        return instance;
    }

    public void start() {
        started = true;
        prepareRequest();
        requestSettings();
    }

    /** The request is for the app id initialize stored. */
    public void prepareRequest() {
        requestAppId = TestHelper.INSTANCE.appId;
    }

    public synchronized void requestSettings() {
        requestCount++;
        Logger.e("TTMediationSDK", "settings request for " + requestAppId + ": no settings server, no config");
    }
}
