// Stand-in for the Baidu content SDK's feed view (com.baidu.mobads.sdk.api.CpuAdView). It has no
// content to load: requestData answers through loadDataError. The listener is kept so the feed's
// events can be driven from outside.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.RelativeLayout;

public class CpuAdView extends RelativeLayout {

    public interface CpuAdViewInternalStatusListener {
        void onAdImpression(String url);

        void onAdClick();

        void onContentImpression(String info);

        void onContentClick();

        void loadDataError(String errorMsg);
    }

    public final String appSid;
    public final int channelId;
    public final CPUWebAdRequestParam param;
    public final CpuAdViewInternalStatusListener listener;
    public boolean resumed;

    public CpuAdView(Context context, String appSid, int channelId, CPUWebAdRequestParam param,
                     CpuAdViewInternalStatusListener listener) {
        super(context);
        this.appSid = appSid;
        this.channelId = channelId;
        this.param = param;
        this.listener = listener;
    }

    public void requestData() {
        listener.loadDataError("no content");
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
    }
}
