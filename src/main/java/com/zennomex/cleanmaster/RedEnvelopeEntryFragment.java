package com.zennomex.cleanmaster;

import android.content.Intent;
import android.view.View;

import com.zennomex.cleanmaster.ui.redenvelope.RedEnvelopeActivity;

/**
 * The red envelope assistant's entry on the main screen. A tap opens the assistant; until a reward
 * ad has been watched to its end (RedEnvelopeCallback stores red_envelope_unlock), it also asks
 * for one, which shows itself when it comes.
 */
public class RedEnvelopeEntryFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_red_envelope_entry;
    }

    @Override
    public void bindViews(View rootView) {
        rootView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A missing preference counts as locked, so the ad is asked for on every tap until
        // unlocked.
        if (!CleanMasterUtils.getBooleanPref("red_envelope_unlock", false)) {
            AdManager.loadAd(getActivity(), AdPlacement.WECHAT_ASSISTANT_REWARD.id, new RedEnvelopeCallback(this));
        }
        // The assistant opens at once, without waiting for the ad to load or finish.
        startActivity(new Intent(getActivity(), RedEnvelopeActivity.class));
        // Must follow startActivity to apply to that transition.
        getActivity().overridePendingTransition(R.anim.cm_slide_in_right, R.anim.cm_slide_out_left);
    }
}
