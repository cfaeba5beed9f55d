package com.zennomex.cleanmaster;

import android.content.ContentResolver;
import android.provider.MediaStore;

import com.zennomex.cleanmaster.ui.home.filemanager.image.ImageFolderDetailsActivity;

import java.util.List;

public final class ImageDeleteTask implements Runnable {

    public final ImageFolderDetailsActivity activity;

    public final ContentResolver contentResolver;

    public final List paths;

    public ImageDeleteTask(ImageFolderDetailsActivity imageFolderDetailsActivity, List list, ContentResolver contentResolver) {
        this.activity = imageFolderDetailsActivity;
        this.paths = list;
        this.contentResolver = contentResolver;
    }

    @Override
    public final void run() {
        ImageFolderDetailsActivity imageFolderDetailsActivity = this.activity;
        for (String str : (List<String>) this.paths) {
            ContentResolver contentResolver = this.contentResolver;
            String[] strArr = new String[1];
            strArr[0] = str;
            contentResolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data = ?", strArr);
            imageFolderDetailsActivity.selectAllCheckBox.post(new ImageRemovedTask(imageFolderDetailsActivity, str));
        }
    }
}
