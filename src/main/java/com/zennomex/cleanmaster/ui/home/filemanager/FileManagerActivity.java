package com.zennomex.cleanmaster.ui.home.filemanager;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zennomex.cleanmaster.BaseActivity;
import com.zennomex.cleanmaster.FileManagerRunnable;
import com.zennomex.cleanmaster.R;
import com.zennomex.cleanmaster.ui.home.filemanager.image.ImageFolderActivity;
import com.zennomex.cleanmaster.ui.home.filemanager.video.VideoManagerActivity;

/**
 * File manager: the storage used and total, read off the main thread, and the entries to the
 * image folders and the video manager.
 */
public class FileManagerActivity extends BaseActivity implements View.OnClickListener {

    public Handler handler = new Handler(Looper.getMainLooper());
    public TextView storageText;
    public ProgressBar storageBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_manager;
    }

    @Override
    public void initViews() {
        storageText = findViewById(R.id.tv_fm_storage);
        storageBar = findViewById(R.id.pb_fm_storage);
        findViewById(R.id.iv_cm_title_back).setOnClickListener(this);
        findViewById(R.id.tv_fm_image).setOnClickListener(this);
        findViewById(R.id.tv_fm_video).setOnClickListener(this);
    }

    @Override
    public void initData() {
        new Thread(new FileManagerRunnable(this)).start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_fm_image) {
            openActivity(new Intent(this, ImageFolderActivity.class));
        } else if (id == R.id.tv_fm_video) {
            openActivity(new Intent(this, VideoManagerActivity.class));
        } else {
            finish();
        }
    }
}
