// Stand-in for the Baidu content SDK's request parameters (com.baidu.mobads.sdk.api).
package com.baidu.mobads.sdk.api;

public class CPUWebAdRequestParam {
    public CpuLpFontSize lpFontSize;
    public boolean lpDarkMode;
    public String customUserId;

    public static class Builder {
        public final CPUWebAdRequestParam param = new CPUWebAdRequestParam();

        public Builder setLpFontSize(CpuLpFontSize size) {
            param.lpFontSize = size;
            return this;
        }

        public Builder setLpDarkMode(boolean dark) {
            param.lpDarkMode = dark;
            return this;
        }

        public Builder setCustomUserId(String id) {
            param.customUserId = id;
            return this;
        }

        public CPUWebAdRequestParam build() {
            return param;
        }
    }
}
