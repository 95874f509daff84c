/*
 * Shows the quotes that suppliers sent for one demand, lets the buyer tick suppliers, and posts
 * the chosen set back to the server. onCreate checks a permission to decide whether the submit
 * button shows, sets up the list and its click handler, loads the quotes for the subject_id passed
 * in the intent, then builds the confirm dialog. Ticking a row adds or removes it in
 * AwaitOfferList and rewrites the dialog title, so the dialog always opens with the current
 * selection. Submitting opens the dialog. Its confirm button sends the ticked suppliers and closes
 * the screen on success.
 */
package com.garrotix.app.buyer.second.activity.demand;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.second.adapter.WaitingForAdapter;
import com.garrotix.app.buyer.second.bean.AwaitOfferInAdapterInfo;
import com.garrotix.app.config.ConfigInfo;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.HttpUtils;
import com.garrotix.app.utils.PermissionHelper;
import com.garrotix.app.utils.PermissionUtil;
import com.garrotix.app.view.FullyLinearLayoutManager;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 待报价
 */
public class WaitingForActivity extends BaseActivity {
    /**
     * Opens the confirm dialog, and only while at least one supplier is ticked.
     */
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @BindView(R.id.rv_quote)
    RecyclerView rv_quote;//供应商

    /**
     * Made visible when the server returns no quotes, hidden when it returns some.
     */
    @BindView(R.id.tv_reject)
    TextView tv_reject;//未有供应商报价

    /**
     * Confirm dialog built once in alterDialog and reused for every submit: tv_title holds its
     * message, tv_affirm sends, and tv_dispose only closes it.
     */
    Dialog customDialog3;
    View customDialogView3;
    TextView tv_title, tv_affirm, tv_dispose;

    /**
     * Read from the launching intent's extras in getData and reused by UpData, so getData must run
     * before any submit.
     */
    int subject_id;//需求标识

    FileCallback fileCallBack;
    WaitingForAdapter waitingForAdapter;

    /**
     * Ticked rows, kept in tick order; entries are the adapter's own row objects, and List.remove
     * matches them by equals.
     */
    List<AwaitOfferInAdapterInfo> AwaitOfferList = new ArrayList<>();//指定供应商
    /**
     * Both callbacks are created on first use and kept, so repeated loads or submits reuse one
     * instance each.
     */
    StringCallback callback;
    StringCallback UpCallback;

    /**
     * Comma-joined supplier names of the ticked rows, rebuilt from scratch on every tick.
     */
    String supplierNames = "";
    int size;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting_for_the_quotation);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);

        // Order matters: init creates the adapter that getData's response fills, and alterDialog
        // creates tv_title, which row clicks write to.
        initAuthority();
        init();
        getData();
        alterDialog();
    }

    @OnClick({R.id.Return, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;

            case R.id.tv_submit:
                // With nothing ticked, a toast is shown instead of the dialog.
                if (ListUtil.isEmpty(AwaitOfferList)) {
                    ToastUtil.shortshow(context, "请指定供应商!");
                    return;
                }
                customDialog3.show();
                break;

            default:
                break;
        }
    }

    private void initAuthority() {
        if (PermissionUtil.isAuthority(2)) {
            tv_submit.setVisibility(View.VISIBLE);
        } else {
            tv_submit.setVisibility(View.GONE);
        }
    }

    private void init() {
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_quote.setLayoutManager(linearLayoutManager);
        rv_quote.setHasFixedSize(true);
        rv_quote.setNestedScrollingEnabled(false);
        waitingForAdapter = new WaitingForAdapter(context);

        // One listener serves three child views of a row: the tick box, a quote file name
        // (subPosition indexes the row's file list) and a quote image (subPosition indexes its
        // image list).
        waitingForAdapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int subPosition) {
                AwaitOfferInAdapterInfo awaitOfferInAdapterInfo = waitingForAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_check:
                        // Flips the checked flag and adds or removes the row in AwaitOfferList so
                        // that the two stay in step.
                        if (awaitOfferInAdapterInfo.isChecked()) {
                            awaitOfferInAdapterInfo.setChecked(false);
                            AwaitOfferList.remove(awaitOfferInAdapterInfo);
                        } else {
                            awaitOfferInAdapterInfo.setChecked(true);
                            AwaitOfferList.add(awaitOfferInAdapterInfo);
                        }

                        supplierNames = "";
                        // Example: ticking A then B gives "A,B"; no comma follows the last name.
                        for (int i = 0; i < AwaitOfferList.size(); i++) {
                            supplierNames += AwaitOfferList.get(i).getSupplier();
                            if (i < AwaitOfferList.size() - 1) {
                                supplierNames += ",";
                            }
                        }
                        // The title is written on each tick rather than when the dialog opens, so
                        // it already carries the names and count when tv_submit shows the dialog.
                        tv_title.setText("您将指定“" + supplierNames + "”" + AwaitOfferList.size() + "家供应商为您供货，指定后不可修改，是否确认!");
                        // Redraws all rows so every tick icon follows its row's checked flag.
                        waitingForAdapter.notifyDataSetChanged();
                        break;

                    case R.id.tv_name:
                        String urlAddress = awaitOfferInAdapterInfo.getQuote_file().get(subPosition).getFile_url();//获取文件下载地址

                        downloadFile(urlAddress);
                        break;

                    case R.id.iv_img:
                        String imgUrl = awaitOfferInAdapterInfo.getQuote_img().get(subPosition);
                        XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, imgUrl, true);
                        break;
                }
            }
        });
        rv_quote.setAdapter(waitingForAdapter);
    }

    /**
     * 下载文件
     */
    public void downloadFile(String urlAddress) {
        // Without storage permission the download is dropped after the request is made; the user
        // has to tap again once permission is granted.
        if (!PermissionHelper.hasReadWritePermissions(context)) {//申请权限
            ToastUtil.shortshow(context, "请授予读写权限");
            PermissionHelper.requestReadWritePermissions(context, null);
            return;
        }
        // Subfolder under DOWNLOAD_PATH: "C-" plus the phone number for Purchasing, "CZ-" plus the
        // phone number for PurchasingChild, so each account gets its own folder.
        String userName = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                userName = "C-" + UserManager.getInstance().getPhone();
                break;
            case "PurchasingChild":
                userName = "CZ-" + UserManager.getInstance().getPhone();
                break;
        }

        fileCallBack = new FileCallback(ConfigInfo.DOWNLOAD_PATH + userName, null) {
            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);

            }

            @Override
            public void onError(Response<File> response) {
                LogUtil.e("下载失败");
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<File> response) {
                //获取file文件的路径
                String absolutePath = response.body().getAbsolutePath();
                //获取文件夹后,直到保存文件的目录字符串
                absolutePath = absolutePath.replace(Environment.getExternalStorageDirectory().getAbsolutePath(), "");
                ToastUtil.longshow(context, "下载成功,存储地址\n" + absolutePath);
            }
        };

        // Tagging with the activity groups the request under it in OkGo, so requests can be
        // cancelled by that tag.
        OkGo.<File>get(HttpUtils.getHttpUrl(urlAddress))
                .tag(this)
                .execute(fileCallBack);
    }


    /**
     * 获取数据
     */
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject baseBean = JSON.parseObject(response.body());
                    // When onResult returns true, the response is left to the base class and the
                    // list stays as it was.
                    if (onResult(baseBean)) return;

                    // The quotes arrive as body.all_quote, a JSON array string that is parsed
                    // straight into row objects.
                    String all_quoted = baseBean.getJSONObject("body").getString("all_quote");
                    List<AwaitOfferInAdapterInfo> awaitOfferInAdapterInfos = JSON.parseArray(all_quoted,
                            AwaitOfferInAdapterInfo.class);
                    // An empty or missing list only shows tv_reject and leaves the adapter
                    // untouched.
                    if (ListUtil.isEmpty(awaitOfferInAdapterInfos)) {
                        tv_reject.setVisibility(View.VISIBLE);
                    } else {
                        tv_reject.setVisibility(View.GONE);
                        // Clearing before adding keeps a reload from duplicating rows.
                        waitingForAdapter.clear();
                        waitingForAdapter.addDataList(awaitOfferInAdapterInfos);
                        waitingForAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        String URL = "";
        // Purchasing and PurchasingChild accounts use different endpoint paths for the same
        // request.
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                URL = "https://mobile.shop.example/test_api/Demander/subject_detail";
                break;
            case "PurchasingChild":
                URL = "https://mobile.shop.example/test_api/DemanderChild/subject_detail";
                break;
        }

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The demand id goes in the URL query string, while the token goes as a form parameter.
        subject_id = bundle.getInt("subject_id");
        OkGo.<String>post(URL + "?subject_id=" + subject_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }


    /**
     * 数据上传
     */
    private void UpData() {
        if (UpCallback == null) {
            UpCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject baseBean = JSON.parseObject(response.body());
                    if (onResult(baseBean)) return;

                    ToastUtil.shortshow(context, "绑定成功");
                    // Closes the screen after success; the dialog text warns that the choice
                    // cannot be changed afterwards.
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


        String token = UserManager.getInstance().getToken();

        String URL = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                URL = "https://mobile.shop.example/test_api/Demander/confirm_supplier";
                break;
            case "PurchasingChild":
                URL = "https://mobile.shop.example/test_api/DemanderChild/confirm_supplier";
                break;
        }

        // Each ticked row becomes {sid, supplier}; e.g. two ticked rows give a two-element array.
        JSONArray jsonArray_detail = new JSONArray();

        for (int i = 0; i < AwaitOfferList.size(); i++) {
            AwaitOfferInAdapterInfo awaitOfferInAdapterInfo = AwaitOfferList.get(i);
            JSONObject jsonObj1 = new JSONObject();
            jsonObj1.put("sid", awaitOfferInAdapterInfo.getSid());
            jsonObj1.put("supplier", awaitOfferInAdapterInfo.getSupplier());
            jsonArray_detail.add(jsonObj1);
        }

        /**
         * JSON上传
         */
        JSONObject jsonObj = new JSONObject();//初始化一个json对象
        jsonObj.put("token", token);
        jsonObj.put("subject_id", subject_id);
        // The supplier array is stored as a string, not as a nested array, so the body carries it
        // as JSON text inside JSON.
        jsonObj.put("supplier", jsonArray_detail.toJSONString());//报价单

        String jsonStr = jsonObj.toJSONString();

        // Unlike getData, this request puts the token inside the JSON body.
        OkGo.<String>post(URL).tag(this).upJson(jsonStr)
                .execute(UpCallback);
    }

    /**
     * Built once in onCreate; later code only changes tv_title's text and shows or dismisses the
     * dialog.
     */
    private void alterDialog() {
        customDialogView3 = getLayoutInflater().inflate(R.layout.alter_message_dialog, null);//加载自定义Dialog的xml布局
        tv_title = customDialogView3.findViewById(R.id.tv_title);

        tv_affirm = customDialogView3.findViewById(R.id.tv_affirm);
        tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends first, then dismisses; the request runs asynchronously, so closing the
                // dialog does not stop it.
                UpData();
                customDialog3.dismiss();
            }
        });

        tv_dispose = customDialogView3.findViewById(R.id.tv_dispose);
        tv_dispose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog3.dismiss();
            }
        });

        customDialog3 = new Dialog(this, R.style.dialog_transparent);//自定义的style  背景透明
        customDialog3.setContentView(customDialogView3);
        WindowManager.LayoutParams layoutParams = customDialog3.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // 80% of the screen width, with height fitted to the content; e.g. a 1080px-wide screen
        // gives 864px.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;//自适应
        customDialog3.getWindow().setAttributes(layoutParams);
    }
}
