/*
 * Reports and clears the app's cache. Both public methods use the same directory list from
 * cacheDirs: the internal cache, plus the external cache when storage is mounted. One sums file
 * sizes recursively and formats the total. The other deletes everything inside each directory but
 * keeps the directories.
 */
package com.pellania.medicine.manager;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 缓存管理：统计和清除应用的缓存目录 (内部 cache 和外部 cache)
 */
public class DataCleanManager {

    /**
     * 缓存大小，如 "0K"、"12.34KB"、"1.50MB"
     */
    public static String getCacheSize(Context context) {
        // For example, 1536 bytes in the internal cache and none in the external one gives 1536,
        // formatted as 1.50KB.
        long size = 0;
        for (File dir : cacheDirs(context)) {
            size += getFolderSize(dir);
        }
        return formatSize(size);
    }

    /**
     * 清除缓存目录下的所有文件 (目录本身保留)
     */
    public static void cleanApplicationData(Context context) {
        for (File dir : cacheDirs(context)) {
            deleteContents(dir);
        }
    }

    private static List<File> cacheDirs(Context context) {
        List<File> dirs = new ArrayList<>();
        dirs.add(context.getCacheDir());
        // getExternalCacheDir can return null even when storage is mounted, so both checks guard
        // the add.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && context.getExternalCacheDir() != null) {
            dirs.add(context.getExternalCacheDir());
        }
        return dirs;
    }

    /**
     * A missing path counts as 0, and a folder whose listFiles returns null counts as empty;
     * subfolders are summed recursively.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        // A subfolder's contents are deleted before the subfolder, because File.delete fails on a
        // non-empty folder. A failed delete is ignored.
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    /**
     * Thresholds are powers of 1024: 0 gives "0K", 500 gives "500B", 1536 gives "1.50KB" and
     * 1048576 gives "1.00MB".
     */
    private static String formatSize(long size) {
        if (size < 1024) {
            return size == 0 ? "0K" : size + "B";
        }
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024);
    }
}
