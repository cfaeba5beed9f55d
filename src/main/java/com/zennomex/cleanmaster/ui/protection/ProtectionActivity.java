/*
 * Shows a list of protection permissions and runs a repair flow that asks for them one at a time
 * through PermissionManager. initViews builds two reusable dialogs: the access-permission dialog,
 * shown at once if any permission is missing, and the auto-start dialog. initData attaches a
 * ProtectionAdapter to the list. onActivityResult handles each return from a settings screen by
 * request code, either acting at once or setting pending flags, which onPause and onResume then
 * use. onResume reloads the adapter, updates the missing count, picks a dialog, and finishes the
 * activity once every permission is granted.
 */
package com.zennomex.cleanmaster.ui.protection;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennomex.cleanmaster.AppSession;
import com.zennomex.cleanmaster.BaseActivity;
import com.zennomex.cleanmaster.CleanMasterUtils;
import com.zennomex.cleanmaster.DialogManager;
import com.zennomex.cleanmaster.NotificationAccessChecker;
import com.zennomex.cleanmaster.NotificationController;
import com.zennomex.cleanmaster.PermissionManager;
import com.zennomex.cleanmaster.ProtectionAdapter;
import com.zennomex.cleanmaster.FloatingWindowManager;
import com.zennomex.cleanmaster.R;

public class ProtectionActivity extends BaseActivity implements View.OnClickListener {
    public RecyclerView recyclerView;
    public TextView countText;
    public Dialog permissionDialog;
    /**
     * Set by any activity result and never cleared here. It gates the retry dialog, the auto-start
     * dialog in onResume, and the stay-open check in onClick.
     */
    public boolean resultReceived = false;
    /**
     * Set when request code 16 returns while shouldDeferPermissionRefresh is true. onResume clears
     * it and requests the next permission. desktopReturnPending below does the same for request
     * code 12.
     */
    public boolean floatingReturnPending = false;
    public boolean desktopReturnPending = false;
    /**
     * Shared by both deferred flags, so a later deferred result overwrites the time stored by an
     * earlier one.
     */
    public long settingsReturnTime = 0;
    public Dialog autoStartDialog;
    public ImageView closeIcon;
    public TextView confirmButton;
    public ImageView dialogIcon;
    public TextView dialogTitle;
    public TextView dialogSubtitle;
    public boolean notificationReturnPending = false;
    /**
     * Only onPause sets this, and only while notificationReturnPending is true. A resume with no
     * pause in between therefore skips the deferred notification check.
     */
    public boolean resumedAfterNotification = false;
    /**
     * onResume and the auto-start confirm click clear its items and missingItems and reload them.
     * getMissingCount feeds countText.
     */
    public ProtectionAdapter permissionAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_protection;
    }

    @Override
    public void initData() {
        // Uses recyclerView, which initViews assigns, so initViews must run before this method.
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_auto_repair).setOnClickListener(this);
        findViewById(R.id.tv_no_permission).setOnClickListener(this);
        AppSession.getInstance();
        // Stores the current time under "s_p_s_t" and true under "s_p_i_o" each time initData
        // runs.
        CleanMasterUtils.putLongPref("s_p_s_t", System.currentTimeMillis());
        CleanMasterUtils.putBooleanPref("s_p_i_o", true);
        permissionAdapter = new ProtectionAdapter(this);
        // A span count of 1 lays the grid out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(permissionAdapter);
        // The listener overrides nothing; it only makes the adapter's listener field non-null.
        permissionAdapter.listener = new ProtectionAdapter.AdapterListener() {};
    }

    @Override
    public void initViews() {
        countText = findViewById(R.id.tv_count);
        TextView oneKeyPermissionText = findViewById(R.id.tv_one_key_permission);
        recyclerView = findViewById(R.id.rv_long_lived_acceleration);
        oneKeyPermissionText.setText(R.string.one_button_to_authorize_basic_permissions);
        // Built once and reused. onClick and refreshPermissionDialog rewrite its text, switching
        // between the confirm and retry wording.
        permissionDialog = DialogManager.getInstance().createDialog(this, R.layout.layout_access_permission_dialog);
        dialogSubtitle = permissionDialog.findViewById(R.id.tv_dialog_subtitle);
        dialogTitle = permissionDialog.findViewById(R.id.tv_dialog_title);
        dialogIcon = permissionDialog.findViewById(R.id.iv_dialog_icon);
        confirmButton = permissionDialog.findViewById(R.id.tv_long_left_btn);
        closeIcon = permissionDialog.findViewById(R.id.iv_close);
        // Both buttons route to onClick, which dispatches on the view id.
        confirmButton.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        // On first open, a missing permission shows the dialog right away with the confirm
        // wording. No result has arrived yet, so this is not the retry wording.
        if (!PermissionManager.getInstance().isAllPermissionsGranted(this)) {
            dialogIcon.setImageResource(R.drawable.ic_warning_icon);
            dialogTitle.setText(R.string.access_permission_dialog_title);
            confirmButton.setText(R.string.access_permission_dialog_confirm);
            dialogSubtitle.setText(R.string.access_permission_dialog_sub_title);
            closeIcon.setVisibility(View.VISIBLE);
            permissionDialog.show();

        }
        // Built up front, but only onResume shows it, after a result has come back.
        autoStartDialog = DialogManager.getInstance().createDialog(this, R.layout.layout_auto_start_description_dialog);
        autoStartDialog.findViewById(R.id.iv_auto_start_close).setOnClickListener(this);
        autoStartDialog.findViewById(R.id.tv_auto_start_guide_text).setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Set before the request code is checked, so even an unknown code turns on the retry and
        // auto-start dialogs.
        resultReceived = true;
        // If shouldDeferPermissionRefresh is true, this stores the time and flag and returns,
        // leaving the next request to onResume. Otherwise it falls through to
        // requestNextPermission at the end.
        if (requestCode == 16) {
            if (CleanMasterUtils.shouldDeferPermissionRefresh()) {
                settingsReturnTime = System.currentTimeMillis();
                floatingReturnPending = true;
                return;
            }
        } else if (requestCode == 9) {
            PermissionManager.getInstance();
            if (CleanMasterUtils.canDrawOverlays(this)) {
                CleanMasterUtils.reportCodedEvent(200011, "权限-“悬浮窗”权限授予成功次数");
                CleanMasterUtils.putBooleanPref("KEY_FLOATING_WINDOW", true);
                FloatingWindowManager.getInstance().showFloatingWindow(0);
            }
        } else if (requestCode == 12) {
            if (CleanMasterUtils.shouldDeferPermissionRefresh()) {
                settingsReturnTime = System.currentTimeMillis();
                desktopReturnPending = true;
                return;
            }
        } else if (requestCode == 11) {
            PermissionManager.getInstance();
            // Both overlay and usage access must be granted before the
            // KEY_FLOATING_WINDOW_AND_DESKTOP preference is stored.
            if (CleanMasterUtils.canDrawOverlays(this) && PermissionManager.getInstance().hasUsageAccess()) {
                CleanMasterUtils.reportCodedEvent(200013, "权限-“使用情况访问”权限授予成功次数");
                CleanMasterUtils.putBooleanPref("KEY_FLOATING_WINDOW_AND_DESKTOP", true);
            }
        } else if (requestCode == 10) {
            // This branch never reaches requestNextPermission. A deferred check is finished in
            // onResume once a pause has set resumedAfterNotification.
            if (CleanMasterUtils.shouldDeferNotificationCheck()) {
                notificationReturnPending = true;
                return;
            }
            PermissionManager.getInstance();
            if (NotificationAccessChecker.isNotificationListenerEnabled(this)) {
                CleanMasterUtils.reportCodedEvent(200017, "权限-“通知栏”权限授予成功次数");
                NotificationController.getInstance(this).showNotification();
                CleanMasterUtils.putBooleanPref("KEY_NOTIFICATION", true);
            }
            return;
        } else {
            return;
        }
        // Reached for codes 9 and 11 every time, and for 16 and 12 only when they were not
        // deferred.
        PermissionManager.getInstance().requestNextPermission(this);
    }

    @Override
    public void onClick(View v) {
        // Cases that return keep the screen open. Cases that break fall through to finish().
        switch (v.getId()) {
            case R.id.iv_auto_start_close:
                if (autoStartDialog != null) {
                    autoStartDialog.dismiss();
                }
                // Closing the auto-start dialog stores false, so onResume can show it again after
                // a later result. refreshPermissionDialog may then show the retry dialog.
                CleanMasterUtils.putBooleanPref("key_auto_start", false);
                refreshPermissionDialog();
                return;
            case R.id.tv_long_left_btn:
                CleanMasterUtils.reportCodedEvent(100020, "实时保护-点击提示框上“立即修复”按钮次数");
                // Starts the repair and asks for the first permission, the same sequence as the
                // bottom button. Only the reported event code differs.
                PermissionManager.getInstance().startRepair();
                PermissionManager.getInstance().requestNextPermission(this);
                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                }
                return;
            case R.id.tv_auto_start_guide_text:
                CleanMasterUtils.reportCodedEvent(200015, "权限-“自启动”权限授予成功次数");
                if (autoStartDialog != null) {
                    autoStartDialog.dismiss();
                }
                // Once this is true, onResume stops choosing the auto-start dialog and falls back
                // to refreshPermissionDialog.
                CleanMasterUtils.putBooleanPref("key_auto_start", true);
                if (permissionAdapter != null) {
                    //清除数据
                    permissionAdapter.items.clear();
                    permissionAdapter.missingItems.clear();
                    //重新加载数据
                    permissionAdapter.loadData();
                    //更新数据
                    permissionAdapter.notifyDataSetChanged();
                }
                countText.setText("" + permissionAdapter.getMissingCount());
                // While permissions are still missing after a result, the screen stays open.
                // Otherwise the switch breaks to finish().
                if (!PermissionManager.getInstance().isAllPermissionsGranted(this) && resultReceived) {
                    return;
                }
                break;
            // The back button only breaks to finish().
            case R.id.btn_back:
                break;
            case R.id.iv_close:
                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                }
                return;
            case R.id.btn_auto_repair:
                CleanMasterUtils.reportCodedEvent(100021, "实时保护-点击界面底部“立即修复”按钮次数");
                PermissionManager.getInstance().startRepair();
                PermissionManager.getInstance().requestNextPermission(this);
                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                }
                return;
            case R.id.tv_no_permission:
                // Restores the confirm wording, which refreshPermissionDialog may have replaced
                // with the retry text.
                dialogIcon.setImageResource(R.drawable.ic_warning_icon);
                dialogTitle.setText(R.string.access_permission_dialog_title);
                closeIcon.setVisibility(View.VISIBLE);
                confirmButton.setText(R.string.access_permission_dialog_confirm);
                dialogSubtitle.setText(R.string.access_permission_dialog_sub_title);
                permissionDialog.show();
                return;
            // Clicks from any other view are ignored.
            default:
                return;
        }
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both flags are required: the first is set by a deferred result and the second by the
        // pause that followed it. Both are cleared, so the check runs once per deferred result.
        if (notificationReturnPending && resumedAfterNotification) {
            notificationReturnPending = false;
            resumedAfterNotification = false;
            PermissionManager.getInstance();
            if (NotificationAccessChecker.isNotificationListenerEnabled(this)) {
                CleanMasterUtils.reportCodedEvent(200017, "权限-“通知栏”权限授予成功次数");
                NotificationController.getInstance(this).showNotification();
                CleanMasterUtils.putBooleanPref("KEY_NOTIFICATION", true);
            }
        }
        // The wait is measured from settingsReturnTime. For example, with the stored time at 1000
        // and a resume at 1015, 15 is not above 20, so the flag stays set for a later resume. At
        // 1021 the next permission is requested.
        if (floatingReturnPending && System.currentTimeMillis() - settingsReturnTime > 20) {
            PermissionManager.getInstance().requestNextPermission(this);
            floatingReturnPending = false;
        }
        if (desktopReturnPending && System.currentTimeMillis() - settingsReturnTime > 20) {
            PermissionManager.getInstance().requestNextPermission(this);
            desktopReturnPending = false;
        }
        // Reloading on every resume picks up permissions changed in system settings while this
        // screen was hidden.
        if (permissionAdapter != null) {
            //清除数据
            permissionAdapter.items.clear();
            permissionAdapter.missingItems.clear();
            //重新加载数据
            permissionAdapter.loadData();
            //更新数据
            permissionAdapter.notifyDataSetChanged();
        }
        countText.setText("" + permissionAdapter.getMissingCount());
        // The auto-start dialog wins when key_auto_start is unset, a permission is missing and a
        // result has arrived. Otherwise refreshPermissionDialog decides whether to show the retry
        // dialog.
        if (!CleanMasterUtils.getBooleanPref("key_auto_start", false) && !PermissionManager.getInstance().isAllPermissionsGranted(this) && resultReceived) {
            autoStartDialog.show();
        } else {
            refreshPermissionDialog();
        }
        // Finishes as soon as everything is granted, even right after a dialog was shown.
        // onDestroy then dismisses it.
        if (PermissionManager.getInstance().isAllPermissionsGranted(this)) {
            finish();
        }

    }


    /**
     * Shows the shared dialog with the retry wording only when a permission is still missing and a
     * result has arrived. Otherwise it returns and leaves any dialog as it is.
     */
    public void refreshPermissionDialog() {
        if (PermissionManager.getInstance().isAllPermissionsGranted(this) || !resultReceived) {
            return;
        }
        dialogIcon.setImageResource(R.drawable.ic_warning_icon);
        dialogTitle.setText(R.string.access_permission_dialog_title);
        closeIcon.setVisibility(View.VISIBLE);
        confirmButton.setText(R.string.access_permission_dialog_retry);
        dialogSubtitle.setText(R.string.access_permission_dialog_retry_sub_title);
        permissionDialog.show();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses both dialogs so neither stays attached to the destroyed activity's window.
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        if (autoStartDialog != null) {
            autoStartDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records the pause that follows a deferred notification result, the second half of the
        // condition onResume checks.
        if (notificationReturnPending) {
            resumedAfterNotification = true;
        }
    }
}
