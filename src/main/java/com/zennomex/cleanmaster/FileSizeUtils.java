package com.zennomex.cleanmaster;

import android.os.Environment;

import java.io.File;

/**
 * Sizes of files and folders on external storage.
 */
public class FileSizeUtils {

    /** WeChat's folder on external storage; its xlog folder sits inside. */
    public static File rootDir = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg");

    /** Bytes in the package's cache folder on external storage (Android/data/PACKAGE/cache). */
    public static long getPackageCacheSize(String packageName) {
        File cacheDir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + packageName + "/cache");
        return cacheDir.exists() ? getFileSize(cacheDir) : 0L;
    }

    /** Length of a file, or the total length of the files under a folder. */
    public static long getFileSize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0L;
        // listFiles gives null for a folder that can't be read, and such a folder counts as 0
        // bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Recurses into subfolders, so the sum covers every file at any depth below.
                size += getFileSize(child);
            }
        }
        return size;
    }
}
