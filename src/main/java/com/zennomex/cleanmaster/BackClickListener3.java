package com.zennomex.cleanmaster;

import android.view.View;

import com.zennomex.cleanmaster.ui.home.filemanager.image.ImageFolderActivity;

/** Title back button of the image folders page. */
public final class BackClickListener3 implements View.OnClickListener {

    public final ImageFolderActivity activity;

    public BackClickListener3(ImageFolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
