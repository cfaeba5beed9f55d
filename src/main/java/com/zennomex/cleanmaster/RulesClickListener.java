package com.zennomex.cleanmaster;

import android.content.Intent;
import android.view.View;

import com.zennomex.cleanmaster.ui.redenvelope.RedDetailsActivity;
import com.zennomex.cleanmaster.ui.redenvelope.RedEnvelopeActivity;

/** The rules row of the red envelope page: opens the list of recorded red envelopes. */
public final class RulesClickListener implements View.OnClickListener {

    public final RedEnvelopeActivity activity;

    public RulesClickListener(RedEnvelopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Starts through the activity's own openActivity, with the activity as the intent's
        // context.
        activity.openActivity(new Intent(activity, RedDetailsActivity.class));
    }
}
