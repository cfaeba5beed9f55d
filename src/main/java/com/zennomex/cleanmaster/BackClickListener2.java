package com.zennomex.cleanmaster;

import android.view.View;

import com.zennomex.cleanmaster.ui.redenvelope.RedEnvelopeActivity;

/** Title back button of the red envelope page. */
public final class BackClickListener2 implements View.OnClickListener {

    public final RedEnvelopeActivity activity;

    public BackClickListener2(RedEnvelopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
