/*
 * Walks shared external storage for office and PDF documents on one background thread and deletes
 * files or folders on request, all through one lazily created shared instance. startSearch starts
 * a thread that calls searchFile(), which clears the result list, raises the searching flag and
 * recurses from the storage root. Each matching path is stored in fielList and passed to
 * SearchListener.searching, and searchFinished fires once, from the root call. stopSearch lowers
 * the flag and interrupts the thread so the walk unwinds. delFile reports each removed entry's
 * size through DelSizeListener, and getFileSize totals a tree without touching it.
 */
package com.garrotix.app.test.searchfile;

import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.satsna.utils.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FileManager {

    public static FileManager manager;
    volatile Thread thread;
    protected String tag = getClass().getSimpleName();
    // 接受的文件格式
    String fielExtension = "xls,xlsx,doc,docx,ppt,pptx,pdf";
    // 手机内存路径
    public String phoneSelf = Environment.getExternalStorageDirectory().getAbsolutePath();
    private FileManager.SearchListener listener;
    private FileManager.DelSizeListener delListener;
    // 搜索到的文件路径
    private List<String> fielList = new CopyOnWriteArrayList<>();
    /**
     * Volatile, because the main thread lowers it while the walk thread reads it on every
     * recursive call.
     */
    private volatile boolean isSearching;

    public interface SearchListener {
        void searching(String path);

        // 搜索完成
        void searchFinished();
    }

    // 删除文件后回调已删除的大小
    public interface DelSizeListener {
        void subSize(long size);
    }

    private FileManager() {
    }

    public static FileManager getManager() {
        if (manager == null) {
            manager = new FileManager();
        }
        return manager;
    }

    public void searchFile() {
        init();
        // Starts from the storage root with isFinish true, so this outermost call alone reports
        // searchFinished.
        manager.searchFile(
                new File(phoneSelf), true);
    }

    private void init() {
        setSearching(true);
        fielList.clear();
    }

    /**
     * 遍历SD卡文件
     *
     * @param file
     */
    public void searchFile(File file, boolean isFinish) {
        // A cleared flag or an interrupted walk thread stops the walk: every nested call returns
        // at once, and only the root call (isFinish true) reports finished.
        if (!isSearching || Thread.currentThread().isInterrupted()) {
            if (isFinish && listener != null) {
                listener.searchFinished();
            }
            return;
        }
        if (file != null && file.exists() && file.canRead()) {
            if (!file.isDirectory()) {
                separateFile(file);
            } else {
                // Skipped folders are neither listed nor reported; only the root call, which
                // carries isFinish, reports searchFinished.
                if (isInterceptor(file)) return;
                File[] files = file.listFiles();
                if (files != null && files.length != 0) {
                    for (File f : files) {
                        searchFile(f, false);
                    }
                } else {
                    // An empty or unlistable folder ends the walk at once; nested calls pass false
                    // and report nothing.
                    if (isFinish && listener != null) {
                        listener.searchFinished();
                    }
                    return;
                }
                if (isFinish && listener != null) {
                    listener.searchFinished();
                }
            }
        } else {
            if (isFinish && listener != null) {
                listener.searchFinished();
            }
        }
    }

    private void separateFile(File file) {
        // Lowercased so an upper-case name such as Report.PDF still matches pdf; a name with no
        // extension returns early.
        String ext = FileUtils.getFileExtension(file).toLowerCase();
        if (StringUtils.isEmpty(ext)) {
            return;
        }
        if (ext.equals("xls") || ext.equals("xlsx") || ext.equals("doc")
                || ext.equals("docx") || ext.equals("ppt") || ext.equals("pptx") || ext.equals("pdf")) {
            fielList.add(file.getAbsolutePath());
            if (listener != null) {
                listener.searching(file.getAbsolutePath());
            }
        }
    }

    /**
     * 根据路径过滤文件
     *
     * @param file
     * @return
     */
    private boolean isInterceptor(File file) {
        String path = file.isDirectory() ? file.getAbsolutePath() : "";
        if (!file.isDirectory()) {
            return false;
        }
        // 腾讯内文档文件
        if (path.contains("tencent")) {
            return false;
        }

        // 手机应用缓存文件
        if (path.contains("Android/data/")) {
            return true;
        }

        // alipay
        if (path.contains("alipay")) {
            return true;
        }

        // xiaomi
        if (path.contains("MIUI")) {
            return true;
        }

        return false;
    }

    public SearchListener getListener() {
        return listener;
    }

    public void setListener(SearchListener listener) {
        this.listener = listener;
    }

    public long getFileSize(File file) {
        long size = 0;
        if (!file.isDirectory()) {
            return file.length();
        }
        File[] files = file.listFiles();
        // An unreadable folder (listFiles returns null) adds 0 instead of failing.
        if (files == null) {
            return size;
        }
        for (File f : files) {
            size += getFileSize(f);
        }
        return size;
    }

    public void delFile(File file) {
        // Read before deleting, because the length of a file that no longer exists reads as 0.
        long size = file.length();
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    // Children are removed first because File.delete cannot remove a non-empty
                    // folder; each child reports its own size through the recursion.
                    delFile(f);
                }
            }
        }
        // The listener hears only about entries that were actually deleted, so a failed delete
        // subtracts nothing.
        if (file.delete() && delListener != null) {
            delListener.subSize(size);
        }
    }


    public List<String> getFielList() {
        return fielList;
    }

    public void setFielList(List<String> fielList) {
        this.fielList = fielList;
    }

    public boolean isSearching() {
        return isSearching;
    }

    public void setSearching(boolean searching) {
        isSearching = searching;
    }

    public void setDelListener(DelSizeListener delListener) {
        this.delListener = delListener;
    }


    public synchronized void startSearch() {
        // A non-null thread means a walk is running or was never stopped, so a second call starts
        // nothing until stopSearch clears it.
        if (thread != null)
            return;
        LogUtil.e(tag, "开始搜索");
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                getManager().searchFile();
            }
        });
        thread.start();
    }

    /**
     * The flag and the interrupt stop the recursion; the interrupt keeps an old walk stopped even
     * after a new search sets the flag again. Clearing thread lets startSearch run again.
     */
    public synchronized void stopSearch() {
        getManager().setSearching(false);
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }
}
