/*
 * Static entry point of a mediation ad SDK: initialize copies an app's TTAdConfig into the shared
 * TestHelper.INSTANCE and AppContext state, then starts settings loading, device-ID lookup, event
 * handling, log upload and an sdk_init report, in that order. The other methods read or change
 * that same shared state afterwards, so initialize has to run before them; getAppId, for example,
 * only returns what initialize stored. Configuration callbacks are fired at once when settings are
 * already loaded, or queued on the SettingsManager and a settings request is started. Two version
 * checks compare adapter and ad network SDK versions against fixed required values.
 */
package com.bytedance.msdk.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import mediation.internal.core.adapter.AdapterManager;
import mediation.internal.core.adapter.InitChecker;
import mediation.internal.core.config.AppContext;
import mediation.internal.core.config.TestHelper;
import mediation.internal.core.config.settings.SettingsFetcher;
import mediation.internal.core.config.settings.SettingsManager;
import mediation.internal.core.event.ReportEvent;
import mediation.internal.core.net.CacheStore;
import mediation.internal.core.stats.log.report.EventReporter;
import mediation.internal.core.util.DeviceInfoHelper;
import mediation.internal.core.util.SpHelper;
import mediation.internal.core.util.StartupTask;
import mediation.internal.core.util.ZbhUtils;

import com.bytedance.msdk.adapter.ThirdSdkInit;
import com.bytedance.msdk.adapter.config.ITTAdapterConfiguration;
import com.bytedance.msdk.adapter.config.TTBaseAdapterConfiguration;
import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.activity.TTDelegateActivity;
import com.zennomex.cleanmaster.SdkUtils;
import com.zennomex.cleanmaster.EventParams;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.FutureTask;

/**
 * Holds no instance state; every member is static and works on TestHelper.INSTANCE, AppContext and
 * AdapterManager.
 */
public final class TTMediationAdSdk {
    public TTMediationAdSdk() {
    }

    /**
     * Returns without throwing when config or context is null, and only logs. It throws
     * IllegalArgumentException when the app id or app name is empty, but only after the
     * first-install time may already have been saved.
     */
    public static void initialize(Context context, TTAdConfig config) {
        if (config == null) {
            Log.d("TTMediationSDK_SDK_Init", "TTMediationAdSdk初始化失败，TTAdConfig不能是null");
        } else {
            // Debug logging is switched on before the context check, so the null-context message
            // below goes through Logger with debug mode already active.
            if (config.isDebug()) {
                Logger.openDebugMode();
            }

            if (context == null) {
                Logger.d("TTMediationSDK_SDK_Init", "TTMediationAdSdk初始化失败，context不能是null");
            } else {
                Logger.e("TTMediationSDK_SDK_Init", "msdk_init.............");
                // Read once and used only as the first-install timestamp, in milliseconds of
                // wall-clock time.
                long firstInstallTime = System.currentTimeMillis();
                try {
                    // This runs before AppContext.setContext further down, so it uses whatever
                    // context AppContext already holds; any exception here is only printed and
                    // initialization goes on.
                    SpHelper settingsPreferences = SpHelper.getInstance("tt_sdk_settings", AppContext.getContext());
                    // only recorded once, on the first run
                    if (settingsPreferences.getLong("first_install_time", -1L) == -1L) {
                        // The time is copied into TestHelper only in the same call that first
                        // saves it; later runs leave TestHelper.INSTANCE.firstInstallTime
                        // untouched.
                        TestHelper.INSTANCE.firstInstallTime = firstInstallTime;
                        settingsPreferences.putLong("first_install_time", firstInstallTime);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The id and name are checked and stored before any other config value, so a bad
                // config fails before any other TestHelper field is changed.
                String appId = config.getAppId();
                if (TextUtils.isEmpty(appId)) {
                    throw new IllegalArgumentException("appid不能为空");
                }
                TestHelper.INSTANCE.appId = appId;
                String appName = config.getAppName();
                if (TextUtils.isEmpty(appName)) {
                    throw new IllegalArgumentException("name不能为空");
                }
                TestHelper.INSTANCE.appName = appName;
                TestHelper.INSTANCE.allowPangleShowNotify = config.isPangleAllowShowNotify();
                TestHelper.INSTANCE.allowPangleShowPageWhenScreenLock = config.isPangleAllowShowPageWhenScreenLock();
                TestHelper.INSTANCE.pangleTitleBarTheme = config.getPangleTitleBarTheme();
                TestHelper.INSTANCE.pangleDirectDownloadNetworkType = config.getPangleDirectDownloadNetworkType();
                TestHelper.INSTANCE.pangleNeedClearTaskReset = config.getPangleNeedClearTaskReset();
                TestHelper.INSTANCE.pangleUseTextureView = config.isPangleUseTextureView();// 是否使用TextureView渲染
                TestHelper.INSTANCE.panglePaid = config.isPanglePaid();
                TestHelper.INSTANCE.publisherDid = config.getPublisherDid();
                TestHelper.INSTANCE.openAdnTest = config.isOpenAdnTest();
                TestHelper.INSTANCE.pangleData = config.getPangleData();
                TestHelper.INSTANCE.extraData = config.getExtraData();
                TestHelper.INSTANCE.pangleCustomController = config.getPangleCustomController();
                TestHelper.INSTANCE.allowBaiduSdkReadDeviceId = config.allowBaiduSdkReadDeviceId();
                // A null adapter set is skipped. Otherwise its classes are added to the existing
                // collection, not replacing it, so repeated initialize calls add to what is
                // already there.
                Set<String> adapters = config.getAdapterConfigurationClasses();
                if (adapters != null) {
                    TestHelper.INSTANCE.adapterConfigurationClasses.addAll(adapters);
                }

                // Merged with Map.putAll: a network key that is already present gets the new inner
                // map, and keys missing from this config keep their old values.
                Map<String, Map<String, String>> networkConfiguration = config.getMediatedNetworkConfigurations();
                if (networkConfiguration != null) {
                    TestHelper.INSTANCE.mediatedNetworkConfigurations.putAll(networkConfiguration);
                }

                // Merged the same way as the network configurations above, so earlier request
                // options survive unless this config gives the same key.
                Map<String, Map<String, String>> requestOptions = config.getRequestOptions();
                if (requestOptions != null) {
                    TestHelper.INSTANCE.requestOptions.putAll(requestOptions);
                }

                // Initialization passes true as the second argument, while setUserInfoForSegment
                // passes false for later updates.
                TestHelper.INSTANCE.updateUserInfoForSegment(config.getUserInfoForSegment(), true);
                // Only the application context is kept, so the SDK holds no reference to an
                // Activity that was passed in.
                Context applicationContext = context.getApplicationContext();
                // The start flag and a SystemClock.elapsedRealtime timestamp are recorded before
                // any adapter or settings work. elapsedRealtime counts from boot and does not
                // change when the wall clock is changed.
                AdapterManager.initStarted = true;
                AdapterManager.initStartTime = SystemClock.elapsedRealtime();
                // When getApplicationContext returns null, AppContext keeps the context it had
                // before, which may also be null; the block below then skips the network setup.
                if (applicationContext != null) {
                    AppContext.setContext(applicationContext);
                }

                // Both steps run inside one try block: netDepend is set before initTnc. If the
                // stored context is not an Application, the cast throws ClassCastException, which
                // is swallowed together with any other exception.
                Context sdkContext = AppContext.getContext();
                if (sdkContext != null) {
                    try {
                        // 实例化接口
                        SdkUtils.netDepend = new CacheStore(sdkContext);
                        // 初始化配置
                        SdkUtils.enabled = true;
                        SdkUtils.initTnc((Application) sdkContext, true);
                    } catch (Exception ignored) {

                    }
                }

                // Throwable is caught so that a failure to load stored settings is only logged and
                // the fetcher below still starts.
                try {
                    AppContext.getSettingsManager().loadData();
                } catch (Throwable throwable) {
                    Logger.e("TTMediationSDK", EventParams.newBuilder("InitHelper-->initSetting->loadData Exception=").append(throwable.toString()).toString());
                }

                // Starts the fetcher bound to the same SettingsManager whose data was just loaded.
                // registerConfigCallback later gets this same fetcher through getInstance.
                SettingsFetcher.getInstance(AppContext.getSettingsManager()).start();

                new StartupTask();
                // Device info is initialized first. Then the GAID cached in the tt_device_info
                // preferences under "gaid" is read, with an empty string when none is stored.
                DeviceInfoHelper deviceHelper = DeviceInfoHelper.getInstance();
                try {
                    deviceHelper.init(AppContext.getContext());
                    deviceHelper.gaid = SpHelper.getInstance("tt_device_info", AppContext.getContext()).getString("gaid", "");
                    Logger.i("gaid-", "getGAIdTimeOut-mGAId=" + deviceHelper.gaid);
                    // no cached GAID yet, fetch it in the background
                    if (TextUtils.isEmpty(deviceHelper.gaid)) {
                        // The lookup is handed to deviceHelper.executor wrapped in a FutureTask.
                        // Nothing waits on it here, so initialize returns before the GAID is
                        // known.
                        deviceHelper.executor.execute(new FutureTask<>(deviceHelper.new GaidTask()));
                    }
                } catch (Throwable ignored) {
                }
                // The event handler and log uploader are started before the sdk_init event is
                // reported, and the report is the last step of a successful initialize.
                AppContext.getEventHandler().start();
                AppContext.getLogUploader().start();
                ReportEvent initEvent = new ReportEvent();
                initEvent.eventName = "sdk_init";
                EventReporter.report(AppContext.getContext(), initEvent, null);
            }
        }
    }

    /**
     * A null config is ignored. Both fields are written only when getPangleData is non-empty; with
     * an empty value the stored pangleData and pangleKeywords keep their old values.
     */
    public static void updatePangleConfig(TTAdConfig config) {
        if (config != null) {
            if (!TextUtils.isEmpty(config.getPangleData())) {
                TestHelper.INSTANCE.pangleData = config.getPangleData();
            }

            if (!TextUtils.isEmpty(config.getPangleData())) {
                TestHelper.INSTANCE.pangleKeywords = config.getPangleKeywords();
            }
        }
    }

    /**
     * Only overwrites the flag that initialize first set from isPanglePaid.
     */
    public static void updatePanglePaid(boolean paid) {
        TestHelper.INSTANCE.panglePaid = paid;
    }

    /**
     * Passes false as the second argument, unlike the true used during initialize.
     */
    public static void setUserInfoForSegment(UserInfoForSegment userInfoForSegment) {
        TestHelper.INSTANCE.updateUserInfoForSegment(userInfoForSegment, false);
    }

    /**
     * Reports the SettingsManager's loaded state directly. registerConfigCallback uses the same
     * check to choose between calling a callback now or queueing it.
     */
    public static boolean configLoadSuccess() {
        return AppContext.getSettingsManager().isConfigLoaded();
    }

    /**
     * A fixed string, not read from any config or build value.
     */
    public static String getSdkVersion() {
        return "2.7.1.2";
    }

    /**
     * Null until initialize stores the id; after a successful initialize it is never empty.
     */
    public static String getAppId() {
        return TestHelper.INSTANCE.appId;
    }

    /**
     * Like getAppId, this only returns the name stored by initialize.
     */
    public static String getAppName() {
        return TestHelper.INSTANCE.appName;
    }

    /**
     * && binds tighter than ||, so the write happens only when the package name is one of the two
     * listed and the stored app id is exactly "YOUR_APP_ID". In every other case the call does
     * nothing.
     */
    public static void setP(boolean isOpen) {
        // only allowed inside the demo apps
        if ("com.header.app.untext".equals(AppContext.getContext().getPackageName()) && "YOUR_APP_ID".equals(TestHelper.INSTANCE.appId)
                || "com.bytedance.mediation_demo".equals(AppContext.getContext().getPackageName()) && "YOUR_APP_ID".equals(TestHelper.INSTANCE.appId)) {
            // Writes to the SpHelper instance got with a null name, not to the tt_sdk_settings or
            // tt_device_info files used in initialize.
            SpHelper.getInstance(null, AppContext.getContext()).putBoolean("tt_ppe", isOpen);
            // The toast only confirms which value was written; it reads nothing back.
            if (isOpen) {
                Toast.makeText(AppContext.getContext(), "open p success", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(AppContext.getContext(), "close p success", Toast.LENGTH_SHORT).show();
            }

        }

    }

    /**
     * The status is wrapped in a one-entry map under
     * TTBaseAdapterConfiguration.TT_MSDK_THEME_STATUS, and the same map object is passed to each
     * adapter configuration.
     */
    public static void setThemeStatus(int status) {
        Map<String, Object> serverParams = new HashMap<>();
        serverParams.put(TTBaseAdapterConfiguration.TT_MSDK_THEME_STATUS, status);
        Map<String, ITTAdapterConfiguration> configurationMap = AdapterManager.getAdapterConfigurations();
        // A null or empty configuration map makes the call a no-op.
        if (configurationMap != null && configurationMap.size() != 0) {
            Iterator<ITTAdapterConfiguration> it = configurationMap.values().iterator();

            while (it.hasNext()) {
                ITTAdapterConfiguration configuration = it.next();
                // Null entries are skipped, so one missing configuration does not stop the others
                // from getting the status.
                if (configuration != null) {
                    configuration.setThemeStatus(serverParams);
                }
            }
        }

    }

    /**
     * True only when the settings test mode is exactly 2; any other value, including 0, gives
     * false.
     */
    public static boolean isUITest() {
        if (AppContext.getSettingsManager().testMode == 2) {
            return true;
        }
        return false;
    }

    public static boolean isAdapterVersionFit(String mediationName, String mediationSdkVersion) {
        if (!TextUtils.isEmpty(mediationName) && !TextUtils.isEmpty(mediationSdkVersion)) {
            byte type = -1;
            switch (mediationName) {
                case "baidu":
                    type = 4;
                    break;
                case "sigmob":
                    type = 0;
                    break;
                case "ks":
                    type = 1;
                    break;
                case "unity":
                    type = 5;
                    break;
                // The pangle adapter is accepted with no version check at all, whatever version
                // string is passed.
                case "pangle":
                    return true;
                case "gdt":
                    type = 2;
                    break;
                case "mintegral":
                    type = 6;
                    break;
                case "admob":
                    type = 3;
                    break;
                default:
                    break;
            }

            String requireVersion;
            // Each branch logs an error and returns false on a mismatch, or logs at debug level
            // and returns true on a match. No case falls through to another.
            switch (type) {
                case 0:
                    requireVersion = "3.0.0.0";
                    if (InitChecker.compareVersion(mediationSdkVersion, requireVersion) != 0) {
                        Logger.e("TTMediationSDK_InitChecker", "sigmobAdapter版本不符合, 要求版本等于" + requireVersion + "，当前是" + mediationSdkVersion);
                        return false;
                    }

                    Logger.d("TTMediationSDK_InitChecker", "sigmobAdapter版本正常, 要求版本等于" + requireVersion + "，当前是" + mediationSdkVersion);
                    return true;
                case 1:
                    requireVersion = "3.3.9.0";
                    if (InitChecker.compareVersion(mediationSdkVersion, requireVersion) != 0) {
                        Logger.e("TTMediationSDK_InitChecker", "快手Adapter版本不符合, 要求版本等于" + requireVersion + "，当前是" + mediationSdkVersion);
                        return false;
                    }

                    Logger.d("TTMediationSDK_InitChecker", "快手Adapter版本正常, 要求版本等于" + requireVersion + "，当前是" + mediationSdkVersion);
                    return true;
                case 2:
                    requireVersion = "4.351.1221.1";
                    if (InitChecker.compareVersion(mediationSdkVersion, requireVersion) != 0) {
                        Logger.e("TTMediationSDK_InitChecker", "gdtAdapter版本不符合，要求等于" + requireVersion + "，当前是" + mediationSdkVersion);
                        return false;
                    }

                    Logger.d("TTMediationSDK_InitChecker", "gdtAdapter版本正常，要求等于" + requireVersion + "，当前是" + mediationSdkVersion);
                    return true;
                // Although the log messages say "<=", this branch, like the others, accepts only a
                // compareVersion result of 0.
                case 3:
                    requireVersion = "17.2.0.2";
                    if (InitChecker.compareVersion(mediationSdkVersion, requireVersion) != 0) {
                        Logger.e("TTMediationSDK_InitChecker", "admobAdapter版本不符合，要求<=" + requireVersion + "，当前是" + mediationSdkVersion);
                        return false;
                    }

                    Logger.d("TTMediationSDK_InitChecker", "admobAdapter版本正常，要求<=" + requireVersion + "，当前是" + mediationSdkVersion);
                    return true;
                case 4:
                    requireVersion = "5.98.0";
                    if (InitChecker.compareVersion(mediationSdkVersion, requireVersion) != 0) {
                        Logger.e("TTMediationSDK_InitChecker", "百度Adapter版本不符合，要求等于" + requireVersion + "，当前是" + mediationSdkVersion);
                        return false;
                    }

                    Logger.d("TTMediationSDK_InitChecker", "百度Adapter版本正常，要求等于" + requireVersion + "，当前是" + mediationSdkVersion);
                    return true;
                case 5:
                    requireVersion = "3.7.1.0";
                    if (InitChecker.compareVersion(mediationSdkVersion, requireVersion) != 0) {
                        Logger.e("TTMediationSDK_InitChecker", "unityAdapter版本不符合，要求等于" + requireVersion + "，当前是" + mediationSdkVersion);
                        return false;
                    }

                    Logger.d("TTMediationSDK_InitChecker", "unityAdapter版本正常，要求等于" + requireVersion + "，当前是" + mediationSdkVersion);
                    return true;
                case 6:
                    requireVersion = "10.9.02.3";
                    if (InitChecker.compareVersion(mediationSdkVersion, requireVersion) != 0) {
                        Logger.e("TTMediationSDK_InitChecker", "MintegralAdapter版本不符合, 要求版本等于" + requireVersion + "，当前是" + mediationSdkVersion);
                        return false;
                    }

                    Logger.d("TTMediationSDK_InitChecker", "MintegralAdapter版本正常, 要求版本等于" + requireVersion + "，当前是" + mediationSdkVersion);
                    return true;
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Empty arguments give false. The names "baidu" and "admob" skip every check and give true. A
     * name not in the switch keeps code -1, reaches the default branch and gives false.
     */
    public static boolean isAdnVersionFit(String mediationName, String mediationSdkVersion) {
        if (!TextUtils.isEmpty(mediationName) && !TextUtils.isEmpty(mediationSdkVersion)) {
            if (!mediationName.equals("baidu") && !mediationName.equals("admob")) {
                byte type = -1;
                switch (mediationName) {
                    case "pangle":
                        type = 0;
                        break;
                    case "sigmob":
                        type = 1;
                        break;
                    case "ks":
                        type = 2;
                        break;
                    case "unity":
                        type = 4;
                        break;
                    case "gdt":
                        type = 3;
                        break;
                    case "mintegral":
                        type = 5;
                        break;
                    default:
                        break;
                }

                String targetMediationSdkVersion;
                // The default branch sits among the cases but is still reached only for codes with
                // no case. Matching cases break out to the shared return true, and mismatches
                // return false.
                switch (type) {
                    case 0:
                        targetMediationSdkVersion = "3.6.1.3";
                        if (InitChecker.compareVersion(mediationSdkVersion, targetMediationSdkVersion) != 0) {
                            Logger.e("TTMediationSDK_InitChecker", "穿山甲版本不符合，要求等于" + targetMediationSdkVersion + "，当前是" + mediationSdkVersion);
                            return false;
                        }

                        Logger.d("TTMediationSDK_InitChecker", "穿山甲版本正常，要求等于" + targetMediationSdkVersion + "，当前是" + mediationSdkVersion);
                        break;
                    default:
                        return false;
                    case 1:
                        targetMediationSdkVersion = "3.0.0";
                        if (InitChecker.compareVersion(mediationSdkVersion, targetMediationSdkVersion) != 0) {
                            Logger.e("TTMediationSDK_InitChecker", "sigmob版本不符合, 要求版本等于" + targetMediationSdkVersion + "，当前是" + mediationSdkVersion);
                            return false;
                        }

                        Logger.d("TTMediationSDK_InitChecker", "sigmob版本正常, 要求版本等于" + targetMediationSdkVersion + "，当前是" + mediationSdkVersion);
                        break;
                    case 2:
                        targetMediationSdkVersion = "3.3.9";
                        if (InitChecker.compareVersion(mediationSdkVersion, targetMediationSdkVersion) != 0) {
                            Logger.e("TTMediationSDK_InitChecker", "快手版本不符合, 要求版本等于" + targetMediationSdkVersion + "，当前是" + mediationSdkVersion);
                            return false;
                        }

                        Logger.d("TTMediationSDK_InitChecker", "快手版本正常, 要求版本等于" + targetMediationSdkVersion + "，当前是" + mediationSdkVersion);
                        break;
                    case 3:
                        targetMediationSdkVersion = "4.351.1221";
                        if (InitChecker.compareVersion(mediationSdkVersion, targetMediationSdkVersion) != 0) {
                            Logger.e("TTMediationSDK_InitChecker", "gdt版本不符合，要求等于" + targetMediationSdkVersion + "，当前是" + mediationSdkVersion);
                            return false;
                        }

                        Logger.d("TTMediationSDK_InitChecker", "gdt版本正常，要求等于" + targetMediationSdkVersion + "，当前是" + mediationSdkVersion);
                        break;
                    case 4:
                        targetMediationSdkVersion = "3.7.1";
                        if (InitChecker.compareVersion(mediationSdkVersion, targetMediationSdkVersion) != 0) {
                            Logger.e("TTMediationSDK_InitChecker", "unity版本不符合，要求等于" + targetMediationSdkVersion + "，当前是" + mediationSdkVersion);
                            return false;
                        }

                        Logger.d("TTMediationSDK_InitChecker", "unity版本正常，要求等于" + targetMediationSdkVersion + "，当前是" + mediationSdkVersion);
                        break;
                    case 5:
                        targetMediationSdkVersion = "10.9.02";
                        // The isEmpty check repeats the one at the top of the method, so it is
                        // always true here.
                        if (!TextUtils.isEmpty(mediationSdkVersion) && mediationSdkVersion.contains(targetMediationSdkVersion)) {
                            Logger.d("TTMediationSDK_InitChecker", "Mintegral版本正常, 要求版本等于" + targetMediationSdkVersion + "，当前是" + mediationSdkVersion);
                        } else {
                            Logger.e("TTMediationSDK_InitChecker", "Mintegral版本不符合, 要求版本等于" + targetMediationSdkVersion + "，当前是" + mediationSdkVersion);
                            return false;
                        }
                }

                return true;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Hands the Activity to ThirdSdkInit unchanged; this class keeps no reference to it.
     */
    public static void initUnityForBanner(Activity activity) {
        ThirdSdkInit.initUnitySDK(activity);
    }

    /**
     * Delegates removal straight to the SettingsManager.
     */
    public static void unregisterConfigCallback(TTSettingConfigCallback callback) {
        AppContext.getSettingsManager().unregisterConfigCallback(callback);
    }

    /**
     * A null callback is ignored. When the config is already loaded, configLoad runs at once on
     * the calling thread and the callback is not stored.
     */
    public static void registerConfigCallback(TTSettingConfigCallback callback) {
        SettingsManager configManager = AppContext.getSettingsManager();
        if (callback != null) {
            if (configManager.isConfigLoaded()) {
                callback.configLoad();
            } else {
                // Locks on the callback list itself, so the contains check and the add happen as
                // one step and the same callback is not queued twice by parallel calls.
                synchronized(configManager.configCallbacks) {
                    if (!configManager.configCallbacks.contains(callback)) {
                        configManager.configCallbacks.add(callback);
                    }
                }

                // Every registration made while settings are unloaded starts a new request:
                // prepareRequest runs first, then requestSettings.
                SettingsFetcher ttConfigManager = SettingsFetcher.getInstance(AppContext.getSettingsManager());
                ttConfigManager.prepareRequest();
                ttConfigManager.requestSettings();
            }

        }
    }

    /**
     * The context argument is not used; the value comes from ZbhUtils.getZbh alone.
     */
    public static String getZbh(Context context) {
        return ZbhUtils.getZbh();
    }

    public static void requestPermissionIfNecessary(Context context) {
        // The intent is built before the null check. FLAG_ACTIVITY_NEW_TASK is required by Android
        // whenever an activity is started from a context that is not an Activity, such as the
        // application context.
        Intent intent = new Intent(context, TTDelegateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The "type" extra of 1 is read by TTDelegateActivity, whose handling is outside this
        // class.
        intent.putExtra("type", 1);
        // The launch is skipped for a null context and otherwise goes through
        // SdkUtils.startActivitySafely with a null third argument.
        if (context != null) {
            SdkUtils.startActivitySafely(context, intent, null);
        }
    }
}
