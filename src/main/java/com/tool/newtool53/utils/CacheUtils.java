/*
 * Sums file sizes across the internal and external cache folders and formats the total in KB, MB
 * or GB; clearing walks the same folders and deletes as it goes. Both entry points share one
 * recursive walk, so sizing and clearing always cover the same files.
 */
package com.tool.newtool53.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Measures and empties the app's cache folders, the internal one and the external one if there is
 * one.
 */
public final class CacheUtils {

    private static final String[] UNITS = {"KB", "MB", "GB"};

    public static String getTotalCacheSize(Context context) {
        long size = 0;
        for (File dir : cacheDirs(context)) {
            size += walk(dir, false);
        }
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        for (File dir : cacheDirs(context)) {
            walk(dir, true);
        }
    }

    /**
     * getExternalCacheDir returns null when shared storage is unavailable, and walk treats a null
     * folder as empty.
     */
    private static File[] cacheDirs(Context context) {
        return new File[]{context.getCacheDir(), context.getExternalCacheDir()};
    }

    /**
     * Adds up the sizes of the files below dir (none when dir is null), deleting each file and folder below it on the way
     * when delete is set.
     */
    private static long walk(File dir, boolean delete) {
        long size = 0;
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // A folder counts only through its contents; its own entry length is never added.
                size += file.isDirectory() ? walk(file, delete) : file.length();
                if (delete) {
                    // Children are handled before their folder, so each folder is already emptied
                    // when it is deleted. The two cache folders themselves are never deleted.
                    file.delete();
                }
            }
        }
        return size;
    }

    private static String formatSize(long bytes) {
        // Sizes start in KB, so 512 bytes shows as 0.5KB. Each step divides by 1024 until the
        // value is under 1024 or the unit is GB: 1572864 bytes is 1536 KB, then 1.5, shown as
        // 1.5MB.
        double size = bytes / 1024.0;
        int unit = 0;
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        // The value is rounded half up to two places and trailing zeros are dropped, so 4096 bytes
        // shows as 4KB and 0 bytes as 0KB rather than 0.00KB.
        return new BigDecimal(size).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + UNITS[unit];
    }
}
