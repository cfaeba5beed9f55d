/*
 * Hosts a full-screen CpuAdView content feed inside a fragment and keeps the view's lifecycle in
 * step with the fragment's. loadAd builds the request with a persisted custom user id, adds the
 * view to adContainer and requests data, so bindViews must have set adContainer first. Every fifth
 * content impression triggers an extra ad through AdManager. The resume, pause, hidden-change and
 * visibility-hint callbacks forward resume or pause to the view, and onDestroyView destroys and
 * clears it.
 */
package com.zennomex.cleanmaster;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;

import java.util.UUID;

public class CpuAdFragment extends BaseFragment {

    public FrameLayout adContainer;
    public CpuAdView cpuAdView;

    /**
     * Reset to 0 inside onContentImpression as soon as it reaches 5, so it stays between 0 and 4
     * between callbacks.
     */
    public int impressionCount = 0;// 内容展示满5次加载一次广告

    @Override
    public void loadAd() {
        // The view needs an activity context; without one no request is built and no view is
        // added.
        if (getActivity() == null) {
            return;
        }
        String baiduGlobalId = CleanMasterUtils.getStringPref("outer_id");
        // The id is created once: the first run stores the first 16 hex characters of a dash-free
        // random UUID under outer_id, and later runs reuse it, so the feed always receives the
        // same user id.
        if (TextUtils.isEmpty(baiduGlobalId)) {
            baiduGlobalId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            CleanMasterUtils.putStringPref("outer_id", baiduGlobalId);
        }
        CPUWebAdRequestParam param = new CPUWebAdRequestParam.Builder()
                .setLpFontSize(CpuLpFontSize.REGULAR)
                .setLpDarkMode(true)
                .setCustomUserId(baiduGlobalId)
                .build();
        cpuAdView = new CpuAdView(getActivity(), "11", 1094, param, new CpuAdView.CpuAdViewInternalStatusListener() {
            @Override
            public void onAdImpression(String url) {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onContentImpression(String info) {
                impressionCount++;
                // Example: the fifth impression takes the count from 4 to 5, requests ad 600021
                // and resets to 0, so the tenth impression triggers the next one.
                if (impressionCount >= 5) {
                    impressionCount = 0;
                    AdManager.showAd(getActivity(), 600021, new FragmentAdCallback(CpuAdFragment.this));
                }
            }

            @Override
            public void onContentClick() {

            }

            @Override
            public void loadDataError(String errorMsg) {

            }
        });

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        adContainer.addView(cpuAdView, layoutParams);
        cpuAdView.requestData();

        // Two seconds after loading, if the fragment is still not visible, a resume followed by a
        // pause leaves the view paused; cpuAdView is checked because onDestroyView may have
        // cleared it by then.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (!visibleToUser && cpuAdView != null) {
                    cpuAdView.onResume();
                    cpuAdView.onPause();
                }
            }
        };
        CleanMasterUtils.mainHandler.postDelayed(runnable, 2000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only while visibleToUser is true, so a fragment that is not visible keeps its
        // feed paused.
        if (cpuAdView != null && visibleToUser) {
            cpuAdView.onResume();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_fragment_ad_cpu;
    }

    @Override
    public void bindViews(View rootView) {
        adContainer = rootView.findViewById(2131296513);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the field after destroying makes the null checks in the other callbacks and in
        // the delayed runnable skip the released view.
        if (cpuAdView != null) {
            cpuAdView.onDestroy();
            cpuAdView = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (cpuAdView != null) {
            if (hidden) {
                cpuAdView.onPause();
            } else {
                cpuAdView.onResume();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (cpuAdView != null) {
            cpuAdView.onPause();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (cpuAdView != null) {
            if (isVisibleToUser) {
                cpuAdView.onResume();
            } else {
                cpuAdView.onPause();
            }
        }
    }
}
