package com.zennomex.cleanmaster;

import android.view.View;

import com.zennomex.cleanmaster.ui.home.filemanager.video.VideoManagerActivity;

/** Title back button of the video manager. */
public final class VideoBackListener implements View.OnClickListener {

    public final VideoManagerActivity activity;

    public VideoBackListener(VideoManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
