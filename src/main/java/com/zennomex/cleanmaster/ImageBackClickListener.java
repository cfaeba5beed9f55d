package com.zennomex.cleanmaster;

import android.view.View;

import com.zennomex.cleanmaster.ui.home.filemanager.image.ImageFolderDetailsActivity;

/** Title back button of the folder details page. */
public final class ImageBackClickListener implements View.OnClickListener {

    public final ImageFolderDetailsActivity activity;

    public ImageBackClickListener(ImageFolderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
