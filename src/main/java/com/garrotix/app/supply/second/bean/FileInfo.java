/*
 * Pairs a quote file's display name with the address it is fetched from; both are plain strings
 * and are not checked here.
 */
package com.garrotix.app.supply.second.bean;

/**
 * 报价文件
 */
public class FileInfo {
    private String file_name;
    private String file_url;

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }
}
