package com.zennomex.cleanmaster;

import android.view.View;

import com.zennomex.cleanmaster.ui.home.filemanager.video.VideoManagerActivity;

/**
 * Click on the wide select-all area of the video manager: flips the select-all box, whose
 * onCheckedChanged then selects or clears every video.
 */
public final class VideoSelectAllClickListener implements View.OnClickListener {

    public final VideoManagerActivity activity;

    public VideoSelectAllClickListener(VideoManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectAllCheckBox.setChecked(!activity.selectAllCheckBox.isChecked());
    }
}
