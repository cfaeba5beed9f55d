package com.zennomex.cleanmaster;

/**
 * The news feed's interstitial (AdManager.showAd shows it once loaded): the feed pauses while it
 * is up and resumes when it closes, if the feed is still on screen.
 */
public class FragmentAdCallback extends AdLoadListener {
    public final CpuAdFragment fragment;

    public FragmentAdCallback(CpuAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdShown() {
        // The feed view may not exist yet or may already be gone, so null is skipped.
        if (fragment.cpuAdView != null) {
            fragment.cpuAdView.onPause();
        }
    }

    @Override
    public void onAdClosed() {
        // Resumes only while the feed is visible, so a hidden feed stays paused after the ad
        // closes.
        if (fragment.cpuAdView != null && fragment.visibleToUser) {
            fragment.cpuAdView.onResume();
        }
    }
}
