package com.zennomex.cleanmaster;

import android.view.View;

import com.zennomex.cleanmaster.ui.redenvelope.RedEnvelopeActivity;

/**
 * The red envelope switch (already flipped when the click arrives). On needs the overlay
 * permission: with it the assistant is enabled at once, without it the user is sent to the overlay
 * settings under request code 20 and onResume resets the switch from the stored flag. Off stores
 * the assistant closed.
 */
public final class SwitchToggleListener implements View.OnClickListener {

    public final RedEnvelopeActivity activity;

    public SwitchToggleListener(RedEnvelopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.openSwitch.isChecked()) {
            CleanMasterUtils.putBooleanPref("red_envelope_open", false);
        } else if (CleanMasterUtils.canDrawOverlays(activity)) {
            activity.enableRedEnvelope();
        } else {
            PermissionManager.getInstance().requestOverlayPermission(activity, 20);
        }
    }
}
