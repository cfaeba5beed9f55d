package com.zennomex.cleanmaster;

import android.content.Intent;
import android.view.View;

import com.zennomex.cleanmaster.ui.WebActivity;

/**
 * The consent dialog's buttons: agreeing is remembered and the splash goes on; the link opens the
 * terms.
 */
public class DialogClickListener implements View.OnClickListener {
    public final WelcomeActivity activity;

    public DialogClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_action_button) {
            // Consent is saved under key_start_app before the splash goes on.
            CleanMasterUtils.putBooleanPref("key_start_app", true);
            activity.loadingBar.setVisibility(View.VISIBLE);
            activity.splashDialog.dismiss();
            // The loading bar stays up while the ad loads.
            activity.loadAd();
        } else if (v.getId() == R.id.link_button) {
            // No terms address is known to the app: the web page opens its own default page.
            activity.openActivity(new Intent(activity, WebActivity.class));
        }
    }
}
