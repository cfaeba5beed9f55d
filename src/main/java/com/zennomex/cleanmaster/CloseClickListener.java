package com.zennomex.cleanmaster;

import android.view.View;

import com.zennomex.cleanmaster.ui.redenvelope.RedDetailsActivity;

/** Title back button of the red envelope records page. */
public final class CloseClickListener implements View.OnClickListener {

    public final RedDetailsActivity activity;

    public CloseClickListener(RedDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
