package com.zennomex.cleanmaster;

import com.zennomex.cleanmaster.ui.home.filemanager.FileManagerActivity;

/**
 * Made on FileManagerRunnable's background thread, where it reads the storage figures; run on
 * the activity's handler, it shows them.
 */
public final class FileManagerUiTask implements Runnable {

    public final FileManagerActivity activity;
    public final long total;
    public final long available;

    /**
     * The storage figures are read here, in the constructor, so the slow reads happen on the
     * thread that builds the task and not on the UI thread.
     */
    public FileManagerUiTask(FileManagerActivity activity) {
        this.activity = activity;
        total = CleanMasterUtils.getTotalStorage();
        available = CleanMasterUtils.getAvailableStorage();
    }

    @Override
    public void run() {
        long used = total - available;
        activity.storageText.setText(activity.getString(R.string.c1_storage,
                ImageDetailsAdapter.sizeText(used), ImageDetailsAdapter.sizeText(total)));
        // Percent used, or 0 when the total is 0 so there is no division by zero. For example, 48
        // GB used of 64 GB gives 75.
        activity.storageBar.setProgress(total == 0 ? 0 : (int) (used * 100 / total));
    }
}
