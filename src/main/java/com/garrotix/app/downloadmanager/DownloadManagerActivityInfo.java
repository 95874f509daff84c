/*
 * Holds one File from the download directory, fixed at construction and exposed read-only.
 */
package com.garrotix.app.downloadmanager;

import java.io.File;

/**
 * 下载目录中的一个文件
 */
public class DownloadManagerActivityInfo {

    private final File file;

    public DownloadManagerActivityInfo(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
