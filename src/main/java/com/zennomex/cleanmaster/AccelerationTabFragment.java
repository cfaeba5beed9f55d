package com.zennomex.cleanmaster;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;

/**
 * One content tab of the result and network pages: the Baidu feed of the channel in its tab_id
 * argument, inside CpuAdFragment's container and life cycle.
 */
public class AccelerationTabFragment extends CpuAdFragment {

    @Override
    public void loadAd() {
        // The ad view needs an activity context, so a detached fragment skips loading.
        if (getActivity() == null) {
            return;
        }
        // The custom user id is the stored outer_id preference.
        CPUWebAdRequestParam param = new CPUWebAdRequestParam.Builder()
                .setLpFontSize(CpuLpFontSize.REGULAR)
                .setLpDarkMode(true)
                .setCustomUserId(CleanMasterUtils.getStringPref("outer_id"))
                .build();
        // The tab_id argument picks the feed's channel.
        cpuAdView = new CpuAdView(getActivity(), "11", getArguments().getInt("tab_id"), param,
                new CpuAdView.CpuAdViewInternalStatusListener() {
                    // The status callbacks are left empty: impressions, clicks and load errors are
                    // not acted on here.
                    @Override
                    public void onAdImpression(String url) {
                    }

                    @Override
                    public void onAdClick() {
                    }

                    @Override
                    public void onContentImpression(String info) {
                    }

                    @Override
                    public void onContentClick() {
                    }

                    @Override
                    public void loadDataError(String errorMsg) {
                    }
                });
        // The view is added to the container before requestData so its content has a parent to
        // show in.
        adContainer.addView(cpuAdView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cpuAdView.requestData();
    }
}
