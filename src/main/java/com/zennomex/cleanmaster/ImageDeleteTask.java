package com.zennomex.cleanmaster;

import android.content.ContentResolver;
import android.provider.MediaStore;

import com.zennomex.cleanmaster.ui.home.filemanager.image.ImageFolderDetailsActivity;

import java.util.List;

public final class ImageDeleteTask implements Runnable {

    public final ImageFolderDetailsActivity activity;

    public final ContentResolver contentResolver;

    public final List<String> paths;

    public ImageDeleteTask(ImageFolderDetailsActivity activity, List<String> paths, ContentResolver contentResolver) {
        this.activity = activity;
        this.paths = paths;
        this.contentResolver = contentResolver;
    }

    @Override
    public final void run() {
        for (String path : this.paths) {
            contentResolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data = ?", new String[]{path});
            activity.selectAllCheckBox.post(new ImageRemovedTask(activity, path));
        }
    }
}
