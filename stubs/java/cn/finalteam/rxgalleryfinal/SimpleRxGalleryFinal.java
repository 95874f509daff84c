// Stand-in for cn.finalteam.rxgalleryfinal.SimpleRxGalleryFinal (RxGalleryFinal, not served here), written from
// the app's calls, on Android's own intents. openCamera() starts MediaStore.ACTION_IMAGE_CAPTURE into a new file
// under the app's external pictures dir (shared through the FileProvider "com.garrotix.app.fileProvider") and
// reports it as a file Uri to onCropSuccess (no cropping step). openGallery (from RxGalleryFinalApi) starts the
// system picker (ACTION_GET_CONTENT image/*, multiple when more than one may be picked); each picked image is
// copied into the cache dir so MediaBean.getOriginalPath() is a real file. Both results come back through the
// screen's onActivityResult, which the app forwards to onActivityResult here.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class SimpleRxGalleryFinal {
    private static final int REQUEST_CAMERA = 19001;
    private static final int REQUEST_GALLERY = 19002;
    private static final String AUTHORITY = "com.garrotix.app.fileProvider";
    private static final SimpleRxGalleryFinal INSTANCE = new SimpleRxGalleryFinal();

    public interface RxGalleryFinalCropListener {
        Activity getSimpleActivity();

        void onCropCancel();

        void onCropSuccess(Uri uri);

        void onCropError(String errorMessage);
    }

    private RxGalleryFinalCropListener listener;
    private File cameraFile;
    private Context galleryContext;
    private int galleryMax;
    private RxBusResultDisposable<ImageMultipleResultEvent> galleryDisposable;

    public static SimpleRxGalleryFinal get() {
        return INSTANCE;
    }

    public SimpleRxGalleryFinal init(RxGalleryFinalCropListener listener) {
        this.listener = listener;
        return this;
    }

    public void openCamera() {
        Activity activity = listener.getSimpleActivity();
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            listener.onCropError("无法创建图片文件");
            return;
        }
        cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, AUTHORITY, cameraFile))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    void openGallery(Activity activity, int maxSize, RxBusResultDisposable<ImageMultipleResultEvent> disposable) {
        galleryContext = activity.getApplicationContext();
        galleryMax = maxSize;
        galleryDisposable = disposable;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSize > 1);
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CAMERA && listener != null) {
            if (resultCode != Activity.RESULT_OK) {
                listener.onCropCancel();
            } else if (cameraFile != null && cameraFile.length() > 0) {
                listener.onCropSuccess(Uri.fromFile(cameraFile));
            } else {
                listener.onCropError("拍照失败");
            }
        } else if (requestCode == REQUEST_GALLERY && galleryDisposable != null) {
            RxBusResultDisposable<ImageMultipleResultEvent> disposable = galleryDisposable;
            galleryDisposable = null;
            if (resultCode != Activity.RESULT_OK || data == null) return;
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            List<MediaBean> beans = new ArrayList<>();
            // The system picker cannot cap how many images are picked, so any beyond maxSize are
            // dropped here; the library's own gallery stops the selection at maxSize instead.
            for (Uri uri : uris.subList(0, Math.min(uris.size(), galleryMax))) {
                String path = toFilePath(uri);
                if (path == null) continue;
                MediaBean bean = new MediaBean();
                bean.setOriginalPath(path);
                beans.add(bean);
            }
            disposable.onNext(new ImageMultipleResultEvent(beans));
        }
    }

    private String toFilePath(Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File out = new File(galleryContext.getCacheDir(), "gallery_" + System.nanoTime() + ".jpg");
        try (InputStream in = galleryContext.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) os.write(buffer, 0, n);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
