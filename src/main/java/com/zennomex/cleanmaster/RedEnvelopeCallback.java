/*
 * Ad listener for the red envelope entry fragment. Clicking the ad opens RedEnvelopeActivity with
 * a slide-in-from-right transition. A loaded ad is shown only if it is a ShowableAd. Load errors
 * are ignored, and closing the ad saves the "red_envelope_unlock" preference as true.
 */
package com.zennomex.cleanmaster;

import android.content.Intent;

import com.zennomex.cleanmaster.ui.redenvelope.RedEnvelopeActivity;

public class RedEnvelopeCallback extends AdLoadListener {
    public final RedEnvelopeEntryFragment fragment;

    public RedEnvelopeCallback(RedEnvelopeEntryFragment entryFragment) {
        this.fragment = entryFragment;
    }

    @Override
    public void onAdClick() {
        fragment.startActivity(new Intent(fragment.getActivity(), RedEnvelopeActivity.class));
        // overridePendingTransition must follow startActivity to apply the slide animations to
        // that transition.
        fragment.getActivity().overridePendingTransition(R.anim.cm_slide_in_right, R.anim.cm_slide_out_left);
    }

    @Override
    public void onAdLoaded(AdResult adResult) {
        // Other AdResult types are received but never displayed.
        if (adResult instanceof ShowableAd) {
            ((ShowableAd) adResult).show();
        }
    }

    @Override
    public void onAdError(int code) {}

    @Override
    public void onAdClosed() {
        // This flag is written only on close, not on click or load.
        CleanMasterUtils.putBooleanPref("red_envelope_unlock", true);
    }
}
