package com.zennomex.cleanmaster;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.zennomex.cleanmaster.ui.redenvelope.RedEnvelopeActivity;

/**
 * The auto-start row of the red envelope page: opens the vendor's auto-start screen; the page
 * checks the result under request code 12.
 */
public final class AutoStartClickListener implements View.OnClickListener {

    public final RedEnvelopeActivity activity;

    public AutoStartClickListener(RedEnvelopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only ActivityNotFoundException falls back to the details page; other errors go on to the
        // caller.
        try {
            // Both paths use request code 12 so the page handles the result the same way.
            activity.startActivityForResult(CleanMasterUtils.getAutoStartIntent(activity), 12);
        } catch (ActivityNotFoundException e) {
            // The vendor screen is missing on this device: the app's details page instead.
            activity.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)), 12);
        }
    }
}
