package com.zennomex.cleanmaster;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;

/**
 * Sizes the cache folders of the short-video apps on external storage. Each app with a cache is a
 * find (its label, icon and size in MB); the running total is reported as it grows, then the finds
 * and their total.
 */
public class ShortVideoScanTask extends BackgroundTask {
    /**
     * Index i here and in APP_NAMES is the same app, so keep both arrays in step.
     */
    public static final String[] APP_PACKAGES = {"com.ss.android.ugc.aweme", "com.smile.gifmaker",
            "com.ss.android.article.video", "com.ss.android.ugc.live", "com.tencent.weishi"};
    public static final String[] APP_NAMES = {"抖音", "快手", "西瓜视频", "抖音火山版", "微视"};

    public final ScanCallback callback;
    public final ArrayList<JunkItem> items = new ArrayList<>();
    public double totalSize;

    public ShortVideoScanTask(ScanCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object doInBackground(Object[] params) {
        Context context = CleanMasterUtils.appContext;
        // Checked before each app, so a cancel stops between apps.
        for (int i = 0; i < APP_PACKAGES.length && !isCancelled(); i++) {
            long bytes = FileSizeUtils.getPackageCacheSize(APP_PACKAGES[i]);
            // A zero size counts as no cache, and the app is not listed.
            if (bytes == 0) {
                continue;
            }
            JunkItem item = new JunkItem();
            item.packageName = APP_PACKAGES[i];
            item.label = APP_NAMES[i];
            try {
                item.icon = context.getPackageManager().getApplicationIcon(item.packageName);
            } catch (PackageManager.NameNotFoundException e) {
                // The folder outlived the app: the short-video icon stands in.
                item.icon = context.getDrawable(R.drawable.ic_float_short_video);
            }
            // Rounded per item, then summed, so the total matches the rows shown.
            item.size = ScanTask.round(bytes / 1048576.0);
            items.add(item);
            totalSize += item.size;
            publishProgress(ScanTask.round(totalSize));
        }
        return null;
    }

    @Override
    public void onProgressUpdate(Object... values) {
        // The value is the rounded Double passed to publishProgress.
        callback.onScanProgress((Double) values[0]);
    }

    @Override
    public void onPostExecute(Object result) {
        callback.onScanFinished(items, ScanTask.round(totalSize));
    }
}
