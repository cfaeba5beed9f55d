package com.zennomex.cleanmaster;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

/**
 * The file pages' delete confirmation. The caller sets the message and confirmListener after
 * show(); confirm closes the dialog and runs confirmListener, cancel only closes it.
 */
public final class DeleteConfirmDialog {

    /**
     * There is one shared instance, and each show replaces dialog and messageText with new ones.
     */
    public static DeleteConfirmDialog instance;

    public Dialog dialog;
    public TextView messageText;
    public View.OnClickListener confirmListener;

    public static synchronized DeleteConfirmDialog getInstance() {
        if (instance == null) {
            instance = new DeleteConfirmDialog();
        }
        return instance;
    }

    public void show(Activity activity) {
        // A new dialog is made on every show, tied to the given activity.
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_delete_confirm);
        messageText = dialog.findViewById(R.id.tv_delete_message);
        dialog.findViewById(R.id.tv_delete_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.tv_delete_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            // The dialog is dismissed first. confirmListener must be set by now or this throws a
            // NullPointerException, and it keeps its value from earlier shows.
            confirmListener.onClick(v);
        });
        dialog.show();
    }
}
