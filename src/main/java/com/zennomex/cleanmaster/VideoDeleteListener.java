package com.zennomex.cleanmaster;

import android.content.ContentResolver;
import android.provider.MediaStore;
import android.view.View;

import com.zennomex.cleanmaster.ui.home.filemanager.video.VideoManagerActivity;

import java.util.List;

/**
 * Delete confirmed: removes each selected video's MediaStore row off the main thread and drops
 * it from the grid.
 */
public final class VideoDeleteListener implements View.OnClickListener {

    public final VideoManagerActivity activity;

    public VideoDeleteListener(VideoManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        List<String> paths = activity.adapter.getSelectedPaths();
        ContentResolver resolver = activity.getContentResolver();
        new Thread(() -> {
            for (String path : paths) {
                resolver.delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA + " = ?", new String[]{path});
                activity.selectAllCheckBox.post(() -> {
                    activity.adapter.remove(path);
                    activity.updateSelectionState();
                });
            }
        }).start();
    }
}
