/*
 * Adds photos from the camera or the album multi-select to the grid adapter, then uploads them one
 * at a time. startUploadFile picks the first entry that has a local path and no server path and
 * uploads it. The success callback stores the returned path and calls startUploadFile again, so
 * requests run in sequence over the shared adapter list. When no such entry is left, the listener
 * gets code 1. A missing file, a rejected or malformed response, or a network error ends the chain
 * with code 2.
 */
package com.garrotix.app.photo;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.SimpleRxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;

import java.io.File;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 图片格子的选图与上传：拍照或相册选图加入 adapter，startUploadFile() 逐张上传未上传的图片，
 * 网络路径写入 GridPhotoInfo.netImgPath，全部完成回调 1，失败回调 2
 */
public class GridPhotoManager {

    /**
     * Called once per upload run, with the reason text in msg; after code 2, no further upload
     * starts on its own.
     */
    public interface GridPhotoLisener {
        // 上传结果回调：1 成功，2 失败
        void uplodCallBack(int code, String msg);
    }

    private final BaseActivity activity;
    private final GridPhotoAdapter adapter;
    private final GridPhotoLisener lisener;
    private final int maxSelect;

    public GridPhotoManager(BaseActivity activity, GridPhotoAdapter adapter, GridPhotoLisener lisener, int maxSelect) {
        this.activity = activity;
        this.adapter = adapter;
        this.lisener = lisener;
        this.maxSelect = maxSelect;
    }

    /**
     * Skips empty paths, appends a new entry holding only the local path, and redraws the whole
     * grid.
     */
    private void addPhoto(String path) {
        if (StringUtils.isEmpty(path)) {
            return;
        }
        GridPhotoInfo info = new GridPhotoInfo();
        info.setLocalImgPah(path);
        adapter.addData(info);
        adapter.notifyDataSetChanged();
    }

    /**
     * 拍照，需已授予相机与存储权限；结果经页面 onActivityResult 转给 SimpleRxGalleryFinal
     */
    public void showCamera() {
        // Only checks the permissions and does not request them; if either is missing, the camera
        // is not opened.
        if (!EasyPermissions.hasPermissions(activity, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ToastUtil.shortshow(activity, "未授予拍照权限");
            return;
        }
        SimpleRxGalleryFinal.get().init(new SimpleRxGalleryFinal.RxGalleryFinalCropListener() {
            @Override
            public Activity getSimpleActivity() {
                return activity;
            }

            @Override
            public void onCropCancel() {
            }

            @Override
            public void onCropSuccess(Uri uri) {
                // The cropped image's Uri path becomes the local path, so it is uploaded like an
                // album pick.
                addPhoto(uri.getPath());
            }

            @Override
            public void onCropError(String errorMsg) {
                ToastUtil.shortshow(activity, errorMsg);
            }
        }).openCamera();
    }

    /**
     * 相册多选，最多选到 maxSelect 张
     */
    public void openGallery() {
        // Asks only for the room left: with maxSelect 9 and 3 items counted by getValidItemCount,
        // the album allows 6 more.
        RxGalleryFinalApi.openMultiSelectImage(activity, maxSelect - adapter.getValidItemCount(), new RxBusResultDisposable<ImageMultipleResultEvent>() {
            @Override
            protected void onEvent(ImageMultipleResultEvent event) throws Exception {
                for (MediaBean bean : event.getResult()) {
                    addPhoto(bean.getOriginalPath());
                }
            }
        });
    }

    /**
     * 上传下一张未上传的图片，没有则回调成功
     */
    public void startUploadFile() {
        // Scans from the start each time, so uploaded entries are skipped. Example: with three
        // photos, if the second fails, the first stays uploaded and a later call sends the second,
        // then the third.
        for (final GridPhotoInfo info : adapter.getList()) {
            if (!StringUtils.isEmpty(info.getLocalImgPah()) && StringUtils.isEmpty(info.getNetImgPath())) {
                uploadFile(info);
                return;
            }
        }
        // Also reached at once when the list is empty or every photo already has a server path.
        lisener.uplodCallBack(1, "成功");
    }

    private void uploadFile(final GridPhotoInfo info) {
        File file = new File(info.getLocalImgPah());
        // A local file removed since it was picked stops the run here, before any request is sent.
        if (!file.exists()) {
            ToastUtil.shortshow(activity, "文件不存在");
            lisener.uplodCallBack(2, "文件不存在");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("file", file);
        // Tagging with the activity lets OkGo cancel this request by that tag.
        OkGo.<String>post("https://pic.example/test_api/upload/upload_file")
                .tag(activity)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject json = JSON.parseObject(response.body());
                        // When the activity's onResult returns true, the run fails with code 2 and
                        // the entry keeps no server path, so a later run tries it again.
                        if (activity.onResult(json)) {
                            lisener.uplodCallBack(2, "失败");
                            return;
                        }
                        JSONArray path = json.getJSONObject("body").getJSONArray("path");
                        // Only the first element of body.path is used; a null array, an empty
                        // array or an empty first string fails the run.
                        if (path == null || path.isEmpty() || StringUtils.isEmpty(path.getString(0))) {
                            ToastUtil.shortshow(activity, "数据异常");
                            lisener.uplodCallBack(2, "数据异常");
                            return;
                        }
                        info.setNetImgPath(path.getString(0));
                        // Storing the path before calling again is what moves the scan past this
                        // entry.
                        startUploadFile();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.shortshow(activity, R.string.net_fail);
                        // A network failure also leaves the entry without a server path, so a
                        // retry resends it.
                        lisener.uplodCallBack(2, "网络连接异常");
                    }
                });
    }
}
