package com.zennomex.cleanmaster;

import android.database.Cursor;
import android.provider.MediaStore;

import com.zennomex.cleanmaster.ui.home.filemanager.video.VideoManagerActivity;

import java.util.ArrayList;
import java.util.List;

/** Reads the videos MediaStore lists (empty files left out), newest first, into the grid. */
public final class VideoLoadTask implements Runnable {

    public final VideoManagerActivity activity;

    public VideoLoadTask(VideoManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<String> paths = new ArrayList<>();
        List<Long> sizes = new ArrayList<>();
        Cursor cursor = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE},
                MediaStore.Video.Media.SIZE + " > ?", new String[]{"0"},
                MediaStore.Video.Media.DATE_MODIFIED + " DESC");
        // No MediaStore provider answers: no videos.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
                sizes.add(cursor.getLong(1));
            }
            cursor.close();
        }
        activity.runOnUiThread(() -> {
            activity.adapter.setData(paths, sizes);
            activity.updateSelectionState();
        });
    }
}
