// Stand-in for com.zlylib.fileselectorlib.utils.FileUtils, written from the app's calls: a file's last
// change time as text.
package com.zlylib.fileselectorlib.utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils {
    public static String getDateTime(String path) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(new File(path).lastModified()));
    }
}
