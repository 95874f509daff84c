/*
 * Lets a screen pick office documents from a file browser, list them in a DocumentAdapter and
 * upload them one at a time, reporting through UploadLisener. showFileActivity opens the picker
 * with request code 101. The host passes the result to onActivityResult, which filters by
 * extension, duplicate path and maxSize before adding items. startUploadFile begins a chain: each
 * successful upload writes the returned server path onto its item, then sends the next item still
 * lacking one, and code 1 is reported when none remain. currentUploadingPath, the shared
 * UpCallback and the cancel flag tie these steps together across callbacks.
 */
package com.garrotix.app.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.supply.second.adapter.DocumentAdapter;
import com.garrotix.app.supply.second.bean.DocumentInfo;
import com.garrotix.app.test.searchfile.SearchFileActivity;
import com.garrotix.app.test.searchfile.SearchFileActivityInfo;
import com.garrotix.app.utils.DialogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileUploadManager {

    private static final String tag = "FileUploadManager";


    private boolean isCancleUpload = false;// 是否取消上传

    private Activity activity;
    /**
     * Upper bound compared with the adapter's valid item count when picked files are added.
     */
    private int maxSize;
    private UploadLisener lisener;
    private DocumentAdapter documentAdapter;


    public interface UploadLisener {

        // 上传结果回调：1 成功，2 失败
        void uplodCallBack(int resultCode, String mgs);

    }


    public FileUploadManager() {
    }

    /**
     * lisener may be null; every report checks it first.
     */
    public FileUploadManager(Activity activity, DocumentAdapter documentAdapter, UploadLisener lisener, int maxSize) {
        this.maxSize = maxSize;
        this.activity = activity;
        this.documentAdapter = documentAdapter;
        this.lisener = lisener;
    }


    public void showFileActivity() {
        Intent intent = new Intent(activity, SearchFileActivity.class);
        // Results arrive at the host activity, which must forward them to onActivityResult here
        // for request code 101 to be handled.
        activity.startActivityForResult(intent, 101);
    }

    public void startUploadFile() {
        // With no valid items there is nothing to send, so success is reported at once; the same
        // happens when every item already has a net path.
        if (documentAdapter.getValidItemCount() == 0) {
            if (lisener != null) {
                lisener.uplodCallBack(1, "成功");
            }
            return;
        }
        DocumentInfo nextUploadInfo = getNextUploadInfo();
        if (nextUploadInfo != null) {
            uploadFile(nextUploadInfo.getLocalPah());
        } else {
            if (lisener != null) {
                lisener.uplodCallBack(1, "成功");
            }
        }
    }


    /**
     * 上传一个文件
     *
     * @param filePath 本地文件路径
     */
    private void uploadFile(final String filePath) {
        // The flag is checked only here, so a request already sent still completes, and any next
        // upload in the chain then returns at once.
        if (isCancleUpload) {
            return;
        }
        // Created on the first upload and reused; it reads currentUploadingPath rather than
        // filePath, because the captured filePath belongs to that first call.
        if (UpCallback == null) {
            UpCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    JSONObject obj = JSON.parseObject(body);
                    // With hint true and code null, handling continues only when rspCode is 0;
                    // otherwise onResult shows its own message and the chain ends here without a
                    // listener callback.
                    if (onResult(obj, true, null)) return;

                    JSONObject jsonObject = obj.getJSONObject("body");
                    JSONArray path = jsonObject.getJSONArray("path");
                    // A missing or empty path array falls through to the data-error toast and a
                    // code 2 report.
                    if (path != null) {
                        if (path.size() != 0) {
                            ToastUtil.shortshow(activity, FileUtils.getFileName(currentUploadingPath) + "上传成功");
                            final String t = path.getString(0);
                            LogUtil.e(tag, "文件上传成功=" + currentUploadingPath + "--->" + t);
                            // An empty path stops the chain and reports failure.
                            if (StringUtils.isEmpty(t)) {
                                if (lisener != null) {
                                    lisener.uplodCallBack(2, "失败");
                                }
                                return;
                            }
                            // Must run before currentUploadingPath is cleared, because items are
                            // matched by that path; once the net path is set, getNextUploadInfo
                            // skips this item. For example, with A and B pending, A's reply marks
                            // A and B is sent next.
                            setCurrentUploadingPath(t);
                            currentUploadingPath = null;
                            DocumentInfo nextUploadInfo = getNextUploadInfo();
                            if (nextUploadInfo != null) {
                                uploadFile(nextUploadInfo.getLocalPah());
                            } else {
                                if (lisener != null) {
                                    lisener.uplodCallBack(1, "成功");
                                }
                                return;
                            }
                            return;
                        }
                    }
                    ToastUtil.shortshow(activity, "数据异常");
                    LogUtil.e(tag, "上传文件后台返回失败=详细信息=" + body);
                    if (lisener != null) {
                        lisener.uplodCallBack(2, "失败");
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // A network error reports code 2 and starts no further upload.
                    super.onError(response);
                    if (lisener != null) {
                        lisener.uplodCallBack(2, "网络连接异常");
                    }
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(activity, R.string.net_fail);
                }
            };
        }
        File file = new File(filePath);
        if (file.exists()) {
            // Recorded before sending, so the shared callback can tell which item the reply
            // belongs to.
            currentUploadingPath = filePath;
            HttpParams params = new HttpParams();
            params.put("file", new File(currentUploadingPath));
            PostRequest request = OkGo.post("https://pic.example/test_api/upload/upload_file");
            request.tag(this);
            request.params(params);
            request.execute(UpCallback);
        } else {
            // A local file that no longer exists reports code 2 and stops the chain without
            // sending any request.
            if (lisener != null) {
                lisener.uplodCallBack(2, "文件不存在");
            }
            ToastUtil.shortshow(activity, "文件不存在");
        }
    }

    /**
     * 设置当前上传文件在服务器上的网络地址
     *
     * @param netPath 网络地址
     */
    private void setCurrentUploadingPath(String netPath) {
        // Every item whose local path equals the current one gets the net path; onActivityResult
        // keeps local paths unique, so normally only one matches.
        List<DocumentInfo> list = documentAdapter.getList();
        for (DocumentInfo documentInfo : list) {
            if (!StringUtils.isEmpty(documentInfo.getLocalPah())) {
                if (currentUploadingPath != null && documentInfo.getLocalPah().equals(currentUploadingPath)) {
                    documentInfo.setNetPath(netPath);
                }
            }
        }
    }

    /**
     * 下一个需要上传的文件，没有则返回 null
     */
    private DocumentInfo getNextUploadInfo() {
        // Adapter order decides upload order: for valid items [A with a net path, B, C], all with
        // local paths, this returns B.
        List<DocumentInfo> validList = documentAdapter.getValidList();
        DocumentInfo nextUpload = null;
        for (DocumentInfo documentInfo : validList) {
            if (!StringUtils.isEmpty(documentInfo.getLocalPah())) {
                if (StringUtils.isEmpty(documentInfo.getNetPath())) {
                    nextUpload = documentInfo;
                    break;
                }
            }
        }
        return nextUpload;
    }


    StringCallback UpCallback;
    String currentUploadingPath;


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 101:
                if (data == null) {
                    return;
                }
                Bundle extras = data.getExtras();
                if (extras == null) {
                    return;
                }
                // The picker returns its selection as a serialized ArrayList under "list"; a
                // missing or empty list changes nothing.
                List<SearchFileActivityInfo> list = (ArrayList<SearchFileActivityInfo>) extras.getSerializable("list");
                if (ListUtil.isEmpty(list)) {
                    return;
                }

                for (int i = 0; i < list.size(); i++) {
                    SearchFileActivityInfo searchFileActivityInfo = list.get(i);
                    String string = searchFileActivityInfo.getFile().getAbsolutePath();
                    String extension = FileUtils.getFileExtension(string);
                    // Matching is exact and lowercase, so a name ending in "PDF" is skipped
                    // without a message.
                    if (extension.equals("xls") || extension.equals("xlsx") || extension.equals("doc") || extension.equals("docx") ||
                            extension.equals("ppt") || extension.equals("pptx") || extension.equals("pdf")) {

                        boolean isExitSave = false;
                        List<DocumentInfo> documentInfos = documentAdapter.getList();
                        for (DocumentInfo documentInfo : documentInfos) {
                            if (string.equals(documentInfo.getLocalPah())) {
                                isExitSave = true;
                                break;
                            }
                        }

                        // Checked before the duplicate test for each accepted file, and reaching
                        // the limit returns from the whole method. With maxSize 3 and 3 valid
                        // items, the first matching file shows the limit toast and no later
                        // selection is added.
                        if (maxSize - documentAdapter.getValidItemCount() <= 0) {
                            ToastUtil.shortshow(activity, "最多只能上传" + maxSize + "个");
                            return;
                        }
                        if (!isExitSave) {

                            DocumentInfo info = new DocumentInfo();
                            info.setLocalPah(string);
                            documentAdapter.addData(info);
                            documentAdapter.notifyDataSetChanged();
                        }
                    }
                }

                break;
        }
    }


    /**
     * Returns true when the caller should stop. With code null only rspCode 0 passes, and with a
     * code given only that value passes. For example, rspCode 0 with code null returns false,
     * while rspCode 5 logs the header message and, if hint is set, shows it as a toast.
     */
    private boolean onResult(JSONObject responseBody, boolean hint, Integer code) {

        if (activity == null) {
            return true;
        }
        if (responseBody == null) {
            if (hint) {
                ToastUtil.shortshow(activity, R.string.err_data);
            }
            return true;
        }

        JSONObject header = responseBody.getJSONObject("header");
        if (header == null) {
            if (hint) {
                ToastUtil.shortshow(activity, R.string.err_data);
            }
            return true;
        }
        Integer rpsCode = header.getInteger("rspCode");

        if (code == null) {
            if (rpsCode != null && rpsCode == 0) {
                return false;
            }
        } else {
            if (rpsCode != null && rpsCode.equals(code)) {
                return false;
            }
        }

        // 1002 is handled apart from other codes: with hint set, a toast appears and
        // DialogUtils.accountOut runs with the activity.
        if (rpsCode != null && rpsCode == 1002) {
            if (hint) {
                ToastUtil.shortshow(activity, "账户已过期，重新登录");
                DialogUtils.accountOut(activity);
            }
            return true;
        }

        String msg = StringUtil.ifNUll(header.getString("rspMsg"), "服务器异常:消息为空");
        LogUtil.e(tag, msg);
        if (hint) {
            // A message containing "Exception" is logged in full, but the user sees only a short
            // generic text.
            if (msg.contains("Exception")) {
                LogUtil.e(tag, "服务器异常=" + msg);
                ToastUtil.shortshow(activity, "服务器异常");
            } else {
                ToastUtil.shortshow(activity, msg);
            }
        }
        return true;
    }



    /**
     * Sets a one-way flag that nothing here clears, so from then on uploadFile returns at once for
     * this manager.
     */
    public void calcleUploadFile() {
        isCancleUpload = true;
    }
}
