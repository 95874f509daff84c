/*
 * Uploads local files one at a time on a new background thread, each as a PUT to a URL built from
 * bucket, OssConfigInfo.ENDPOINT, dir and the file name. Each upload goes into a success or
 * failure list. When the loop ends, one OssEvent is posted on the default EventBus, with result 1
 * if nothing failed and 2 otherwise. OssUploadInfo pairs each local path with its remote URL.
 */
package com.garrotix.app.oss;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 阿里云 OSS 上传：文件逐个 PUT 到 bucket 的 dir 下，结束后在 EventBus 上发出 OssEvent
 * （result 1 全部成功，2 有失败）
 */
public class AliYunOssManager {

    private static final AliYunOssManager instance = new AliYunOssManager();

    /**
     * One client serves every upload, so its connection pool is shared across calls.
     */
    private final OkHttpClient client = new OkHttpClient();

    /**
     * The context is not used; both overloads return the same instance.
     */
    public static AliYunOssManager getInstance(Context context) {
        return instance;
    }

    public static AliYunOssManager getInstance() {
        return instance;
    }

    /**
     * Returns at once, and results arrive only through the OssEvent posted from the worker thread;
     * subscribers that touch views need a main-thread subscription.
     */
    public void uploadMultiFile(final String bucket, final String dir, final ArrayList<String> paths) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<OssUploadInfo> successList = new ArrayList<>();
                ArrayList<OssUploadInfo> failList = new ArrayList<>();
                for (String path : paths) {
                    File file = new File(path);
                    // No separator is added between dir and the file name: dir "img/" with a.jpg
                    // ends in "/img/a.jpg", while dir "img" ends in "/imga.jpg".
                    OssUploadInfo info = new OssUploadInfo(path, "https://" + bucket + "." + OssConfigInfo.ENDPOINT + "/" + dir + file.getName());
                    Request request = new Request.Builder().url(info.getNetPath())
                            .put(RequestBody.create(file, MediaType.parse("application/octet-stream"))).build();
                    // try-with-resources closes each response; a non-2xx status or any exception,
                    // such as a missing file, puts the entry in failList.
                    try (Response response = client.newCall(request).execute()) {
                        (response.isSuccessful() ? successList : failList).add(info);
                    } catch (Exception e) {
                        failList.add(info);
                    }
                }
                // An empty paths list still posts one event with result 1 and two empty lists.
                EventBus.getDefault().post(new OssEvent(failList.isEmpty() ? 1 : 2, successList, failList));
            }
        }).start();
    }

    public static class OssUploadInfo {
        private final String filePath;
        private final String netPath;

        public OssUploadInfo(String filePath, String netPath) {
            this.filePath = filePath;
            this.netPath = netPath;
        }

        public String getFilePath() {
            return filePath;
        }

        /**
         * 未压缩，没有压缩图路径
         */
        public String getCompressPath() {
            // Always null, so callers that want an upload path must fall back to getFilePath.
            return null;
        }

        public String getNetPath() {
            return netPath;
        }
    }
}
