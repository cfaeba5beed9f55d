package com.zennomex.cleanmaster;

import com.zennomex.cleanmaster.ui.home.filemanager.image.ImageFolderDetailsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Reads the size of each image of one folder off the main thread, then fills the grid. */
public final class DetailsLoadTask implements Runnable {

    public final ImageFolderDetailsActivity activity;
    public final List<String> paths;
    /** The folder's index in the folder list. */
    public final int index;

    public DetailsLoadTask(ImageFolderDetailsActivity activity, List<String> paths, int index) {
        this.activity = activity;
        this.paths = paths;
        this.index = index;
    }

    @Override
    public void run() {
        List<Long> sizes = new ArrayList<>();
        for (String path : paths) {
            // File.length gives 0 for a missing or unreadable file, so such images show a size of
            // 0.
            sizes.add(new File(path).length());
        }
        // The adapter is only touched on the UI thread, and sizes line up with paths by index.
        activity.runOnUiThread(() -> {
            activity.adapter.setData(paths, sizes);
            activity.updateSelectionState();
        });
    }
}
