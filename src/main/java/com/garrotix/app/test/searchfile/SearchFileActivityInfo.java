/*
 * Pairs a found file with a selection flag; the file is fixed at construction, while the flag can
 * change.
 */
package com.garrotix.app.test.searchfile;

import java.io.File;
import java.io.Serializable;

/**
 * 搜索到的文件及其是否选中
 */
public class SearchFileActivityInfo implements Serializable {

    private final File file;
    /**
     * Starts false until setCheck is called.
     */
    private boolean check;

    public SearchFileActivityInfo(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
