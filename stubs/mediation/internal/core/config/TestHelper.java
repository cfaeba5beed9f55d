// Stand-in for the mediation SDK's init state holder: what TTMediationAdSdk.initialize copies from its config.
package mediation.internal.core.config;

import com.bytedance.msdk.api.UserInfoForSegment;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import mediation.internal.core.config.settings.SettingsFetcher;

public class TestHelper {
    public static final TestHelper INSTANCE = new TestHelper();

    public long firstInstallTime;
    public String appId;
    public String appName;
    public boolean allowPangleShowNotify;
    public boolean allowPangleShowPageWhenScreenLock;
    public int pangleTitleBarTheme;
    public int[] pangleDirectDownloadNetworkType;
    public String[] pangleNeedClearTaskReset;
    public boolean pangleUseTextureView;
    public boolean panglePaid;
    public String publisherDid;
    public boolean openAdnTest;
    public String pangleData;
    public String pangleKeywords;
    public Map<String, Object> extraData;
    public Object pangleCustomController;
    public boolean allowBaiduSdkReadDeviceId;
    public final Set<String> adapterConfigurationClasses = new HashSet<>();
    public final Map<String, Map<String, String>> mediatedNetworkConfigurations = new HashMap<>();
    public final Map<String, Map<String, String>> requestOptions = new HashMap<>();
    public UserInfoForSegment userInfoForSegment;

    /** Keeps the segment info; outside initialize (which fetches settings itself) the settings are asked for again. */
    public void updateUserInfoForSegment(UserInfoForSegment info, boolean fromInit) {
        userInfoForSegment = info;
        if (!fromInit) {
            SettingsFetcher.getInstance(AppContext.getSettingsManager()).requestSettings();
        }
    }
}
