package com.zennomex.cleanmaster;

import android.view.View;

import com.zennomex.cleanmaster.ui.home.filemanager.image.ImageFolderDetailsActivity;

/** Delete confirmed: removes the selected images through MediaStore off the main thread. */
public final class DeleteConfirmListener implements View.OnClickListener {

    public final ImageFolderDetailsActivity activity;

    public DeleteConfirmListener(ImageFolderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The selected paths are taken at click time, and the MediaStore deletion runs on a new
        // thread.
        new Thread(new ImageDeleteTask(activity, activity.adapter.getSelectedPaths(), activity.getContentResolver())).start();
    }
}
