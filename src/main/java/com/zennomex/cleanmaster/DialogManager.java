package com.zennomex.cleanmaster;

import android.app.Activity;
import android.app.Dialog;

/** Builds the app's plain dialogs: a layout on a translucent, untitled window. */
public class DialogManager {

    public static DialogManager instance;

    public static DialogManager getInstance() {
        if (instance == null) {
            instance = new DialogManager();
        }
        return instance;
    }

    /** The caller wires the layout's buttons and shows the dialog. */
    public Dialog createDialog(Activity activity, int layoutId) {
        // Uses the translucent theme; the caller still has to show the dialog.
        Dialog dialog = new Dialog(activity, R.style.MTranslucentTheme);
        dialog.setContentView(layoutId);
        return dialog;
    }
}
