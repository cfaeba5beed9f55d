package com.zennomex.cleanmaster;

import android.content.Intent;

import com.zennomex.cleanmaster.ui.home.filemanager.image.ImageFolderActivity;
import com.zennomex.cleanmaster.ui.home.filemanager.image.ImageFolderDetailsActivity;

/**
 * Opens the tapped folder's details. The folder goes by its index in the list, under request
 * 2182 so the folders reload on return.
 */
public final class FolderClickListener implements ImageFolderAdapter.OnItemClickListener {

    public final ImageFolderActivity activity;

    public FolderClickListener(ImageFolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(activity, ImageFolderDetailsActivity.class);
        // Only the position is sent, so the details page must read the same folder list in the
        // same order.
        intent.putExtra("KEY_FOLDER_2_DETAILS", position);
        activity.startActivityForResult(intent, 2182);
    }
}
