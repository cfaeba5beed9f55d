/*
 * Screen for the red envelope helper. It shows counts from the stored records, an on/off switch
 * read from the "red_envelope_open" preference, and an auto-start row. Clicks are handled by
 * separate listener classes. onActivityResult enables the helper through enableRedEnvelope when
 * overlay permission is granted, and for request code 12 either hides the auto-start row or shows
 * a guide dialog. onResume reloads counts and switch state on every resume, so changes made
 * elsewhere appear.
 */
package com.zennomex.cleanmaster.ui.redenvelope;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.zennomex.cleanmaster.AutoStartClickListener;
import com.zennomex.cleanmaster.AutoStartConfirmListener;
import com.zennomex.cleanmaster.BackClickListener;
import com.zennomex.cleanmaster.BaseActivity;
import com.zennomex.cleanmaster.CleanMasterUtils;
import com.zennomex.cleanmaster.DialogManager;
import com.zennomex.cleanmaster.DismissClickListener;
import com.zennomex.cleanmaster.FloatingWindowManager;
import com.zennomex.cleanmaster.HelpClickListener;
import com.zennomex.cleanmaster.PermissionManager;
import com.zennomex.cleanmaster.R;
import com.zennomex.cleanmaster.RedEnvelope;
import com.zennomex.cleanmaster.RulesClickListener;
import com.zennomex.cleanmaster.SwitchToggleListener;

import java.util.List;

public class RedEnvelopeActivity extends BaseActivity {
    /**
     * Shown for both counts when loadRedEnvelopes returns null.
     */
    public static final int DEFAULT_COUNT = 0;
    public ImageView backButton;
    public TextView helpText;
    public TextView totalCountText;
    public TextView countHintText;
    public SwitchCompat openSwitch;
    public TextView rulesButton;
    public View autoStartRow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_red_envelope;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        backButton = findViewById(R.id.iv_back);
        helpText = findViewById(R.id.tv_help);
        backButton.setOnClickListener(new BackClickListener(this));
        helpText.setOnClickListener(new HelpClickListener(this));
        totalCountText = findViewById(R.id.tv_total_count);
        countHintText = findViewById(R.id.tv_count_hint);
        openSwitch = findViewById(R.id.switch_open);
        rulesButton = findViewById(R.id.tv_rules);
        openSwitch.setOnClickListener(new SwitchToggleListener(this));
        autoStartRow = findViewById(R.id.ll_auto_start);
        // Hidden when auto-start is reported allowed, or when key_auto_start is true, the same
        // preference ProtectionActivity writes.
        if (PermissionManager.getInstance().isAutoStartAllowed(this)
                || CleanMasterUtils.getBooleanPref("key_auto_start", false)) {
            autoStartRow.setVisibility(View.GONE);
        }
        autoStartRow.setOnClickListener(new AutoStartClickListener(this));
        rulesButton.setOnClickListener(new RulesClickListener(this));
    }

    /**
     * Reports the grant event, stores KEY_FLOATING_WINDOW, shows the floating window and finally
     * stores red_envelope_open. onResume reads that preference into the switch.
     */
    public final void enableRedEnvelope() {
        CleanMasterUtils.reportCodedEvent(100040, "红包助手-点击“开关”，授权成功次数");
        CleanMasterUtils.putBooleanPref("KEY_FLOATING_WINDOW", true);
        FloatingWindowManager.getInstance().showFloatingWindow(0);
        CleanMasterUtils.putBooleanPref("red_envelope_open", true);
    }

    @Override
    public void onResume() {
        super.onResume();
        List<RedEnvelope> list = CleanMasterUtils.loadRedEnvelopes();
        // Both texts come from a list's size, with a null list shown as 0. For example, three
        // records show "3" here and 3 in the formatted hint.
        totalCountText.setText(String.valueOf(null == list ? DEFAULT_COUNT : list.size()));
        List<RedEnvelope> hintList = CleanMasterUtils.loadRedEnvelopes();
        countHintText.setText(getString(R.string.not_snatched_red_packet_count,
                null == hintList ? DEFAULT_COUNT : hintList.size()));
        boolean isOpen = CleanMasterUtils.getBooleanPref("red_envelope_open", false);
        // Taking the state from the preference makes the switch reflect enableRedEnvelope after a
        // permission screen returns.
        openSwitch.setChecked(isOpen);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For code 9 a declined overlay permission is not asked for again.
        if (requestCode == 9) {
            PermissionManager.getInstance();
            if (CleanMasterUtils.canDrawOverlays(this)) {
                enableRedEnvelope();
            }
        } else if (requestCode == 20) {
            PermissionManager.getInstance();
            if (CleanMasterUtils.canDrawOverlays(this)) {
                enableRedEnvelope();
            } else {
                PermissionManager.getInstance().requestOverlayPermission(this);
            }
        } else if (requestCode == 12) {
            if (PermissionManager.getInstance().isAutoStartAllowed(this)
                    || CleanMasterUtils.getBooleanPref("key_auto_start", false)) {
                autoStartRow.setVisibility(View.GONE);
                CleanMasterUtils.reportCodedEvent(100042,
                        "红包助手-完成“开启”自启动权限次数");
            } else {
                Dialog autoStartDialog = DialogManager.getInstance().createDialog(this, R.layout.layout_auto_start_description_dialog);
                // Closing only dismisses this dialog; the guide text hands the dialog to
                // AutoStartConfirmListener.
                autoStartDialog.findViewById(R.id.iv_auto_start_close).setOnClickListener(new DismissClickListener(autoStartDialog));
                autoStartDialog.findViewById(R.id.tv_auto_start_guide_text).setOnClickListener(new AutoStartConfirmListener(this, autoStartDialog));
                autoStartDialog.show();
            }
        }
    }
}
