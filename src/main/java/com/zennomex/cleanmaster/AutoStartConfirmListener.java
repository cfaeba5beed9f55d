package com.zennomex.cleanmaster;

import android.app.Dialog;
import android.view.View;

import com.zennomex.cleanmaster.ui.redenvelope.RedEnvelopeActivity;

/**
 * The confirm button of the auto-start explanation dialog: the user says auto-start is allowed,
 * which is stored and hides the auto-start row.
 */
public final class AutoStartConfirmListener implements View.OnClickListener {

    public final RedEnvelopeActivity activity;
    public final Dialog dialog;

    public AutoStartConfirmListener(RedEnvelopeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes first, then the choice is stored and the row is hidden.
        dialog.dismiss();
        // Stored on the user's word; the real setting is not checked here.
        CleanMasterUtils.putBooleanPref("key_auto_start", true);
        activity.autoStartRow.setVisibility(View.GONE);
        CleanMasterUtils.reportCodedEvent(100042, "红包助手-完成“开启”自启动权限次数");
    }
}
