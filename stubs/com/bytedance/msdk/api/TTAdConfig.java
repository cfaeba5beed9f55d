// Stand-in for the mediation SDK's init config (com.bytedance.msdk.api.TTAdConfig): public fields read through its getters.
package com.bytedance.msdk.api;

import java.util.Map;
import java.util.Set;

public class TTAdConfig {
    public boolean debug;
    public String appId;
    public String appName;
    public boolean pangleAllowShowNotify = true;
    public boolean pangleAllowShowPageWhenScreenLock;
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
    public boolean allowBaiduSdkReadDeviceId = true;
    public Set<String> adapterConfigurationClasses;
    public Map<String, Map<String, String>> mediatedNetworkConfigurations;
    public Map<String, Map<String, String>> requestOptions;
    public UserInfoForSegment userInfoForSegment;

    public boolean isDebug() { return debug; }
    public String getAppId() { return appId; }
    public String getAppName() { return appName; }
    public boolean isPangleAllowShowNotify() { return pangleAllowShowNotify; }
    public boolean isPangleAllowShowPageWhenScreenLock() { return pangleAllowShowPageWhenScreenLock; }
    public int getPangleTitleBarTheme() { return pangleTitleBarTheme; }
    public int[] getPangleDirectDownloadNetworkType() { return pangleDirectDownloadNetworkType; }
    public String[] getPangleNeedClearTaskReset() { return pangleNeedClearTaskReset; }
    public boolean isPangleUseTextureView() { return pangleUseTextureView; }
    public boolean isPanglePaid() { return panglePaid; }
    public String getPublisherDid() { return publisherDid; }
    public boolean isOpenAdnTest() { return openAdnTest; }
    public String getPangleData() { return pangleData; }
    public String getPangleKeywords() { return pangleKeywords; }
    public Map<String, Object> getExtraData() { return extraData; }
    public Object getPangleCustomController() { return pangleCustomController; }
    public boolean allowBaiduSdkReadDeviceId() { return allowBaiduSdkReadDeviceId; }
    public Set<String> getAdapterConfigurationClasses() { return adapterConfigurationClasses; }
    public Map<String, Map<String, String>> getMediatedNetworkConfigurations() { return mediatedNetworkConfigurations; }
    public Map<String, Map<String, String>> getRequestOptions() { return requestOptions; }
    public UserInfoForSegment getUserInfoForSegment() { return userInfoForSegment; }
}
