package com.zennomex.cleanmaster;

import android.view.View;

import com.zennomex.cleanmaster.ui.home.filemanager.image.ImageFolderDetailsActivity;

/**
 * Click on the wide select-all area of the folder details: flips the select-all box, whose
 * onCheckedChanged then selects or clears every image.
 */
public final class SelectAllClickListener implements View.OnClickListener {

    public final ImageFolderDetailsActivity activity;

    public SelectAllClickListener(ImageFolderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectAllCheckBox.setChecked(!activity.selectAllCheckBox.isChecked());
    }
}
