package com.zennomex.cleanmaster;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;

/**
 * Finds the third-party apps the device holds that are not stopped, each with its label, icon and
 * size (its APK and data directory, in MB); reports the running total, then the finds and their
 * total.
 */
public class ScanTask extends AsyncTask<Void, Double, ArrayList<JunkItem>> {
    public final ScanCallback callback;
    /**
     * Sum of the rounded item sizes, read by onPostExecute on the main thread after the scan.
     */
    public double totalSize;

    public ScanTask(ScanCallback callback) {
        this.callback = callback;
    }

    @Override
    public ArrayList<JunkItem> doInBackground(Void... voids) {
        Context context = CleanMasterUtils.appContext;
        PackageManager pm = context.getPackageManager();
        ArrayList<JunkItem> items = new ArrayList<>();
        for (ApplicationInfo info : runningApps(context)) {
            // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so a partial list
            // is not delivered.
            if (isCancelled()) {
                break;
            }
            JunkItem item = new JunkItem();
            item.packageName = info.packageName;
            item.label = info.loadLabel(pm).toString();
            item.icon = info.loadIcon(pm);
            // Bytes to MB: 1048576 = 1024 × 1024, so 5242880 bytes gives 5.0.
            item.size = round((sizeOf(info.sourceDir) + sizeOf(info.dataDir)) / 1048576.0);
            items.add(item);
            // Adds the rounded size so the total matches the rows shown.
            totalSize += item.size;
            // Rounded again because sums of two-decimal doubles drift slightly.
            publishProgress(round(totalSize));
        }
        return items;
    }

    @Override
    public void onProgressUpdate(Double... values) {
        callback.onScanProgress(values[0]);
    }

    @Override
    public void onPostExecute(ArrayList<JunkItem> items) {
        callback.onScanComplete(items, round(totalSize));
    }

    /** The third-party apps that are not stopped, except this one. */
    public static ArrayList<ApplicationInfo> runningApps(Context context) {
        ArrayList<ApplicationInfo> apps = new ArrayList<>();
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
            // Both flags must be clear: system apps and force-stopped apps are left out.
            if ((info.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_STOPPED)) == 0
                    && !info.packageName.equals(context.getPackageName())) {
                apps.add(info);
            }
        }
        return apps;
    }

    /** Bytes of a file, or of all files under a directory (0 where it can't be read or is unknown). */
    public static long sizeOf(String path) {
        return path == null ? 0 : FileSizeUtils.getFileSize(new File(path));
    }

    /** Two decimals, e.g. 12.3456 gives 12.35. */
    public static double round(double mb) {
        return Math.round(mb * 100) / 100.0;
    }
}
