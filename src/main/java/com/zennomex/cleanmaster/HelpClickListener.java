package com.zennomex.cleanmaster;

import android.content.Intent;
import android.view.View;

import com.zennomex.cleanmaster.ui.redenvelope.RedEnvelopeActivity;
import com.zennomex.cleanmaster.ui.redenvelope.RedSettingActivity;

/** Help in the red envelope title bar: opens the settings page, which holds the help. */
public final class HelpClickListener implements View.OnClickListener {

    public final RedEnvelopeActivity activity;

    public HelpClickListener(RedEnvelopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Help opens the settings page, which holds the help, using the activity's own
        // openActivity to launch it.
        activity.openActivity(new Intent(activity, RedSettingActivity.class));
    }
}
