/*
 * Buyer settings screen: each row opens another screen, and the logout button asks for
 * confirmation before signing out. onCreate builds the confirmation dialog once. Its confirm
 * button posts the token to an identity-specific log_out endpoint. Only a successful response
 * removes the stored token, clears UserManager, finishes the activities ActivityManager holds and
 * opens SelectActivity. Cancelling only dismisses the dialog, while a failed request shows a toast
 * and leaves the dialog open.
 */
package com.garrotix.app.buyer.me.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.downloadmanager.DownloadManagerActivity;
import com.garrotix.app.manager.ActivityManager;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.me.activity.login.ResetPasswordsActivity;
import com.garrotix.app.supply.me.activity.login.SelectActivity;
import com.garrotix.app.supply.me.activity.myactivity.AboutApp;

public class BuyerSetActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyer_set);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        // The dialog must exist before tv_submit can be clicked, because that case calls
        // customDialog.show() directly.
        DeleteDialog();
    }
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.Return, R.id.ll_service, R.id.ll_carriage, R.id.ll_alter, R.id.ll_app, R.id.tv_submit,R.id.ll_download_management})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.ll_service://客服
                startActivity(BuyerServiceActivity.class);
                break;
            case R.id.ll_carriage:
                startActivity(DownloadActivity.class);
                break;
            case R.id.ll_alter://修改密码
                Intent intent;
                Bundle bundle;
                // Parent buyers get type 3 and child accounts type 6 in the extras for
                // ResetPasswordsActivity. Any other identity makes the click do nothing.
                switch (UserManager.getInstance().getIdentity()) {
                    case "PurchasingChild":
                            intent = new Intent(context, ResetPasswordsActivity.class);
                            bundle = new Bundle();
                            bundle.putInt("type", 6);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        break;
                    case "Purchasing":
                            intent = new Intent(context, ResetPasswordsActivity.class);
                            bundle = new Bundle();
                            bundle.putInt("type", 3);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        break;
                }
                break;
            case R.id.ll_app://关于app
                startActivity(AboutApp.class);
                break;
            case R.id.tv_submit:
                customDialog.show();
                break;
                case R.id.ll_download_management:        // 文件下载管理
                startActivity(DownloadManagerActivity.class);
                break;
        }
    }

    //退出登录
    Dialog customDialog;
    /**
     * The logout confirmation dialog and its two buttons are built once in DeleteDialog and reused
     * on every show.
     */
    View customDialogView;
    TextView tv_affirm;
    TextView tv_dispose;

    private void DeleteDialog() {
        // Inflated without a parent; the Dialog takes the view as its content through
        // setContentView.
        customDialogView = getLayoutInflater().inflate(R.layout.logoff_dialog, null);
        tv_affirm = customDialogView.findViewById(R.id.tv_affirm);
        tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outData();
            }
        });
        tv_dispose = customDialogView.findViewById(R.id.tv_dispose);
        tv_dispose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });


        customDialog = new Dialog(context, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);

        // The width is 80% of the screen, truncated to int: a 1080 px wide screen gives 864 px.
        // The height follows the content.
        WindowManager.LayoutParams params = customDialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        customDialog.getWindow().setAttributes(params);
    }

    /**
     * Built on the first confirm and reused if the user confirms again after a failure.
     */
    StringCallback outCallback;

    private void outData() {
        if (outCallback == null) {
            outCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    ToastUtil.shortshow(context, "已退出");
                    customDialog.dismiss();
                    // commit writes synchronously, so the token is gone from sp before the app
                    // moves on to SelectActivity.
                    SharedPreferences.Editor edit = sp.edit();
                    edit.remove("token");
                    edit.commit();//立即执行
                    UserManager.getInstance().clear();
                    // finishAll closes the screens ActivityManager tracks, and finish closes this
                    // one, leaving SelectActivity as the screen to show.
                    ActivityManager.getInstance().finishAll();
                    startActivity(SelectActivity.class);
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response+"=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        StringBuilder stringBuilder = new StringBuilder();
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                url = "https://mobile.example/test_api/Demander/log_out";
                break;
            case "PurchasingChild":
                url = "https://mobile.example/test_api/DemanderChild/log_out";
                break;
        }
        stringBuilder.append(url);
        // The token is sent as the only parameter. Local state is cleared only after the server
        // answers successfully.
        PostRequest<String> request = OkGo.<String>post(stringBuilder.toString()) // 请求方式和请求url
                .tag(this)
                .params("token", UserManager.getInstance().getToken());


        request.execute(outCallback);
    }
}
