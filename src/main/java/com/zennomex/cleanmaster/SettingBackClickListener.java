package com.zennomex.cleanmaster;

import android.view.View;

import com.zennomex.cleanmaster.ui.redenvelope.RedSettingActivity;

/** Title back button of the red envelope settings (help) page. */
public final class SettingBackClickListener implements View.OnClickListener {

    public final RedSettingActivity activity;

    public SettingBackClickListener(RedSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
