// Stand-in for OkGo 3.x com.lzy.okgo.callback.FileCallback, written from the app's calls: saves the body to
// destFileDir/destFileName (name from the URL's last path segment when null) and reports downloadProgress
// on the main thread.
package com.lzy.okgo.callback;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /** Called on the main thread each time another whole percent has arrived. */
    public void downloadProgress(Progress progress) {
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws IOException {
        String fileName = destFileName;
        if (fileName == null) {
            List<String> segments = response.request().url().pathSegments();
            fileName = segments.get(segments.size() - 1);
            if (fileName.isEmpty()) fileName = "download_" + System.currentTimeMillis();
        }
        File dir = new File(destFileDir);
        dir.mkdirs();
        File file = new File(dir, fileName);
        ResponseBody body = response.body();
        long total = body.contentLength();
        long done = 0;
        long lastPercent = -1;
        Handler delivery = OkGo.getInstance().getDelivery();
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (total > 0 && done * 100 / total != lastPercent) {
                    lastPercent = done * 100 / total;
                    final Progress progress = new Progress((float) done / total);
                    delivery.post(() -> downloadProgress(progress));
                }
            }
        }
        return file;
    }
}
