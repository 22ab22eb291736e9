/*
 * Measures and empties the app's internal cache directory and, when external storage is mounted,
 * its external cache directory. getFolderSize sums file lengths in bytes recursively, and
 * getFormatSize turns the total into a string with two decimals. Clearing walks the same trees
 * with deleteDir, deleting files and subdirectories while keeping both root directories.
 */
package app.purchase.a571xz.com.myandroidframe.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存（内部与外部缓存目录）的大小与清除
 */
public class CacheUtils {

    /**
     * 缓存总大小，如"0K"、"1.25MB"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        // The external directory counts only when storage reports MEDIA_MOUNTED, and a null
        // external cache dir still adds 0 through getFolderSize.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除内部与外部缓存目录下的全部文件
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 删除目录下的内容，目录本身保留
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        // listFiles returns null for a non-directory or on an I/O error, and both cases end the
        // call quietly.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A subdirectory is emptied first because File.delete does not remove a non-empty
            // directory.
            if (child.isDirectory()) {
                deleteDir(child);
            }
            // The result of delete is not checked, so a file that cannot be removed stays and no
            // error is raised.
            child.delete();
        }
    }

    /**
     * Adds file lengths in bytes through every subdirectory, and a directory entry itself adds
     * nothing.
     */
    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null) {
            return 0;
        }
        File[] files = file.listFiles();
        // A null listing, from a plain file or an I/O error, counts as 0.
        if (files == null) {
            return 0;
        }
        for (File child : files) {
            if (child.isDirectory()) {
                size += getFolderSize(child);
            } else {
                size += child.length();
            }
        }
        return size;
    }

    /**
     * 格式化单位
     */
    private static String getFormatSize(double size) {
        // Units step by 1024: 1,310,720 bytes is 1280 KB, then 1.25 MB, which returns "1.25MB".
        double kiloByte = size / 1024;
        // Anything under 1024 bytes, including 0, gives "0K" rather than a KB value.
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Rounds half-up to two places, so 1536 bytes gives "1.50KB".
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
