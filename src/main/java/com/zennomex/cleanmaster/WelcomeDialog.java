package com.zennomex.cleanmaster;

import android.app.Activity;
import android.app.Dialog;

/**
 * The first-run consent dialog: agree, or read the terms. It can't be dismissed otherwise.
 */
public class WelcomeDialog extends Dialog {
    public WelcomeDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_welcome);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
