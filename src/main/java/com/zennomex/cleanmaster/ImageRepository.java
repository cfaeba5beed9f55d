package com.zennomex.cleanmaster;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Reads the device's images from MediaStore. */
public final class ImageRepository {

    /**
     * The images MediaStore lists (empty files left out), newest first, grouped by the folder
     * that holds them. Folders keep the order of their newest image, so an index stays valid
     * between two calls while nothing changes.
     */
    public static List<ImageFolderInfo> getImageFolders(Context context) {
        // LinkedHashMap keeps folders in the order they are first met. With the newest-first
        // query, that is the order of each folder's newest image.
        Map<String, List<String>> folders = new LinkedHashMap<>();
        // SIZE > 0 leaves out empty files. DESC ordering makes each folder's first path its newest
        // image, which serves as the cover.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA},
                MediaStore.Images.Media.SIZE + " > ?", new String[]{"0"},
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        List<ImageFolderInfo> list = new ArrayList<>();
        // No MediaStore provider answers: no images.
        if (cursor == null) {
            return list;
        }
        while (cursor.moveToNext()) {
            String path = cursor.getString(0);
            // The key is the full parent path, so two folders of the same name in different places
            // stay apart.
            String folder = new File(path).getParent();
            List<String> paths = folders.get(folder);
            if (paths == null) {
                paths = new ArrayList<>();
                folders.put(folder, paths);
            }
            paths.add(path);
        }
        cursor.close();
        for (Map.Entry<String, List<String>> entry : folders.entrySet()) {
            // Only the last path segment is shown, so two distinct folders can show the same name.
            list.add(new ImageFolderInfo(new File(entry.getKey()).getName(), entry.getValue()));
        }
        return list;
    }
}
