package com.zennomex.cleanmaster;

import com.zennomex.cleanmaster.ui.home.filemanager.image.ImageFolderDetailsActivity;

/** On the main thread, drops one deleted image from the grid and refreshes the selection. */
public final class ImageRemovedTask implements Runnable {

    public final ImageFolderDetailsActivity activity;
    public final String path;

    public ImageRemovedTask(ImageFolderDetailsActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        // The image is removed first, so the selection state is computed from a grid that no
        // longer holds the deleted path.
        activity.adapter.remove(path);
        activity.updateSelectionState();
    }
}
