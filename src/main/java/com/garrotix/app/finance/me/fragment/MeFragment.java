/*
 * Backs the finance user's "me" screen. It inflates and binds the layout once, builds the logout
 * confirmation dialog, and on every resume requests the header data: name, phone, project address
 * and unread count. Entry clicks open the message, review, service, download and password screens.
 * The logout button only shows the dialog, and its confirm button calls outData. A successful
 * logout removes the token, clears UserManager, finishes every tracked activity and opens
 * SelectActivity. Both requests take subject_id and token from UserManager and reuse callbacks
 * created on first use.
 */
package com.garrotix.app.finance.me.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseFragment;
import com.garrotix.app.finance.audit.activity.AuditsCompletedActivity;
import com.garrotix.app.finance.audit.activity.PriceChangeActivity;
import com.garrotix.app.finance.audit.activity.ReleaseAuditListActivity;
import com.garrotix.app.finance.audit.activity.money.KnotParagraphListingActivity;
import com.garrotix.app.finance.me.activity.BuyerServiceActivity;
import com.garrotix.app.finance.me.activity.DownloadActivity;
import com.garrotix.app.finance.me.activity.SystemMessagesActivity;
import com.garrotix.app.manager.ActivityManager;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.me.activity.login.ResetPasswordsActivity;
import com.garrotix.app.supply.me.activity.login.SelectActivity;

/**
 * 财务 我的：消息、审核、客服、司机端下载、修改密码、退出登录
 */
public class MeFragment extends BaseFragment {

    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_site)
    TextView tv_site;    // 项目地址
    @BindView(R.id.rl_add)
    RelativeLayout rl_add;

    /**
     * Built once in initDialog and reused for every logout prompt; the cancel button dismisses it,
     * and so does a successful logout.
     */
    Dialog customDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is kept across view recreation, so binding and dialog setup happen only the
        // first time and later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_me_cw, container, false);
            ButterKnife.bind(this, rootView);
            initDialog(inflater);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume updates the unread count after the user returns from the
        // messages screen or any other page.
        getData();
    }

    @OnClick({R.id.ll_message, R.id.ll_download, R.id.ll_completion, R.id.ll_change, R.id.ll_demand,
            R.id.ll_service, R.id.ll_carriage, R.id.ll_alter, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_message://系统消息
                // Started with request code 100; onResume refreshes the unread count when this
                // screen becomes visible again.
                startActivityForResult(new Intent(context, SystemMessagesActivity.class), 100);
                break;
            case R.id.ll_download://需求发布审核
                startActivity(ReleaseAuditListActivity.class);
                break;
            case R.id.ll_completion://需求完成审核
                startActivity(AuditsCompletedActivity.class);
                break;
            case R.id.ll_change://价格变更审核
                startActivity(PriceChangeActivity.class);
                break;
            case R.id.ll_demand://需求结款审核
                startActivity(KnotParagraphListingActivity.class);
                break;
            case R.id.ll_service://客服
                startActivity(BuyerServiceActivity.class);
                break;
            case R.id.ll_carriage://司机端下载
                startActivity(DownloadActivity.class);
                break;
            case R.id.ll_alter://修改密码
                Bundle bundle = new Bundle();
                bundle.putInt("type", 13);
                startActivity(ResetPasswordsActivity.class, bundle);
                break;
            case R.id.tv_submit://退出登录
                // Only shows the confirmation; the logout request itself is sent from the dialog's
                // confirm button.
                customDialog.show();
                break;
        }
    }

    /**
     * Created on the first getData call and reused for every later refresh.
     */
    StringCallback stringCallback;

    // 头部信息
    private void getData() {
        if (stringCallback == null) {
            stringCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject returnObj = JSON.parseObject(response.body());
                    // When onResult returns true the body is not read and the header is left
                    // unchanged.
                    if (onResult(returnObj)) return;
                    JSONObject bodyMap = returnObj.getJSONObject("body");
                    tv_title.setText(bodyMap.getString("finance_name"));
                    tv_phone.setText(bodyMap.getString("finance_phone"));
                    tv_site.setText(bodyMap.getString("subject_address"));
                    // getIntValue yields 0 for a missing key, so an absent count hides the badge;
                    // for example, un_read 3 shows the badge with the text "3".
                    int un_read = bodyMap.getIntValue("un_read");
                    if (un_read == 0) {
                        rl_add.setVisibility(View.GONE);
                    } else {
                        rl_add.setVisibility(View.VISIBLE);
                        // Concatenating with "" turns the count into text; passing the int
                        // directly to setText would be taken as a string resource id.
                        tv_size.setText(un_read + "");
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    // On failure the error is logged and a toast shown, and the header keeps
                    // whatever it displayed before.
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // Sends subject_id in the query string and the token as a form parameter; tag(this) files
        // the request under this fragment so it can be cancelled by that tag.
        OkGo.<String>post("https://mobile.demo.example/test_api/Finance/user_index"
                + "?subject_id=" + UserManager.getInstance().getSubject_id()).tag(this).params("token", UserManager.getInstance().getToken()).execute(stringCallback);
    }

    //退出提示
    private void initDialog(LayoutInflater inflater) {
        // Inflated with no parent because the dialog supplies its own window.
        View customDialogView = inflater.inflate(R.layout.logoff_dialog, null);
        customDialogView.findViewById(R.id.tv_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outData();
            }
        });
        customDialogView.findViewById(R.id.tv_dispose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        // Needs context, which is available here because initDialog runs from onCreateView.
        customDialog = new Dialog(context, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        WindowManager.LayoutParams lp = customDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // Sets the width to 80% of the screen width, so 1080 px gives 864 px; the height wraps the
        // content and the dialog is centred.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        customDialog.getWindow().setAttributes(lp);
    }

    StringCallback outCallback;

    private void outData() {
        if (outCallback == null) {
            outCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Runs on any HTTP success without reading the body, in this order: toast,
                    // dismiss the dialog, remove the stored token, reset UserManager, finish all
                    // tracked activities, then open SelectActivity.
                    ToastUtil.shortshow(context, "已退出");
                    customDialog.dismiss();
                    SharedPreferences.Editor edit = sp.edit();
                    edit.remove("token");
                    // commit writes the removal synchronously, before the session is cleared and
                    // the screens are closed.
                    edit.commit();
                    UserManager.getInstance().clear();
                    // Every activity registered with ActivityManager is finished before
                    // SelectActivity starts, so none of those screens stays behind it.
                    ActivityManager.getInstance().finishAll();
                    startActivity(SelectActivity.class);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // Uses the same subject_id query and token parameter as getData; the callback is created
        // once and reused if the user retries after a failure.
        OkGo.<String>post("https://api.example/test_api/Finance/log_out"
                + "?subject_id=" + UserManager.getInstance().getSubject_id()).tag(this).params("token", UserManager.getInstance().getToken()).execute(outCallback);
    }
}
