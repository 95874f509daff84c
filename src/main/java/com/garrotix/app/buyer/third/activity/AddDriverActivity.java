/*
 * Adds a construction-side contact by reusing AddFinanceActivity's form and sending it to an
 * add_develop endpoint once the licence photo upload ends. onCreate lets the parent build the form
 * first, then installs a photo manager whose upload callback closes the loading state and, unless
 * the status is 2, calls addDevelop. addDevelop builds its response callback only once, picks the
 * URL from the user's identity, and posts the token, form fields and the first grid photo's
 * network path as JSON.
 */
package com.garrotix.app.buyer.third.activity;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.photo.GridPhotoManager;
import com.garrotix.app.utils.ProjectUtil;

/**
 * 添加施工方：与添加财务同一表单（手机号、公司名、负责人、身份证号、营业执照），提交到 add_develop
 */
public class AddDriverActivity extends AddFinanceActivity {
    StringCallback developCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate, so this manager, whose callback submits to add_develop,
        // is the one left in photoManager.
        photoManager = new GridPhotoManager(this, adapter, new GridPhotoManager.GridPhotoLisener() {
            @Override
            public void uplodCallBack(int status, String fileKey) {
                // Runs for every status, failure included, so the uploading flag and dialog never
                // stay stuck.
                isUploadingFile = false;
                loadingDialog.close();
                // 2 表示上传失败
                if (status != 2) {
                    addDevelop();
                }
            }
        }, 1);
    }

    private void addDevelop() {
        // Built on the first submission and reused afterwards, so repeated submits share one
        // callback.
        if (developCallback == null) {
            developCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // When onResult returns true, handling stops here: no success toast and the
                    // screen stays open.
                    if (onResult(JSON.parseObject(response.body()))) return;
                    ToastUtil.shortshow(context, "提交成功");
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // An identity other than the two cases leaves url as the empty string.
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                url = "https://api.example/test_api/Demander/add_develop";
                break;
            case "PurchasingChild":
                url = "https://api.example/test_api/DemanderChild/add_develop";
                break;
        }
        JSONObject o = new JSONObject();
        o.put("token", UserManager.getInstance().getToken());
        o.put("phone", et_phone.getText().toString());
        o.put("develop_name", et_name.getText().toString());
        o.put("name", et_person_name.getText().toString());
        o.put("id_num", et_number.getText().toString());
        // Only the adapter's first item supplies the licence, passed through
        // ProjectUtil.getNormalString before sending.
        o.put("business_license", ProjectUtil.getNormalString(adapter.getItem(0).getNetImgPath()));
        OkGo.<String>post(url).tag(this).upJson(o.toJSONString()).execute(developCallback);
    }
}
