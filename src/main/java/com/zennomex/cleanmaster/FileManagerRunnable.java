/*
 * Runs on any thread and hands work to FileManagerActivity's handler. Each run wraps the activity
 * in a new FileManagerUiTask and posts it, so the UI work runs later on the handler's thread.
 */
package com.zennomex.cleanmaster;

import com.zennomex.cleanmaster.ui.home.filemanager.FileManagerActivity;

/**
 * 将 {@link FileManagerUiTask} 投递到 FileManagerActivity 的 handler 上执行。
 */
public final class FileManagerRunnable implements Runnable {

    public final FileManagerActivity activity;

    public FileManagerRunnable(FileManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.handler.post(new FileManagerUiTask(activity));
    }
}
