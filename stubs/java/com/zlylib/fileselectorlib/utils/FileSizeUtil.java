// Stand-in for com.zlylib.fileselectorlib.utils.FileSizeUtil, written from the app's calls: the size of a
// file, or of everything in a folder, as text in B/KB/MB/GB.
package com.zlylib.fileselectorlib.utils;

import java.io.File;
import java.util.Locale;

public class FileSizeUtil {
    public static String getAutoFileOrFilesSize(File file) {
        double size = sizeOf(file);
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return unit == 0 ? (long) size + "B" : String.format(Locale.US, "%.2f%s", size, units[unit]);
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) return file.length();
        long size = 0;
        for (File child : children) size += sizeOf(child);
        return size;
    }
}
