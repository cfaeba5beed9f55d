package com.zennomex.cleanmaster;

import android.app.Dialog;
import android.view.View;

/** Close button of a dialog: dismisses it. */
public final class DismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Closes the dialog given at construction, whichever view was clicked.
        dialog.dismiss();
    }
}
