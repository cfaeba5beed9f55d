package com.zennomex.cleanmaster;

import com.zennomex.cleanmaster.ui.home.filemanager.image.ImageFolderActivity;

import java.util.List;

/** Gathers the image folders off the main thread and hands them to the grid. */
public final class FolderLoadTask implements Runnable {

    public final ImageFolderActivity activity;

    public FolderLoadTask(ImageFolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<ImageFolderInfo> list = ImageRepository.getImageFolders(activity);
        // The list is gathered on this thread. Only the hand-off to the adapter moves to the UI
        // thread.
        activity.runOnUiThread(() -> activity.adapter.setData(list));
    }
}
