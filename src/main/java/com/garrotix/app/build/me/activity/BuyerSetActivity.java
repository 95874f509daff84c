/*
 * Settings screen for the buyer side. onClick routes taps to the service, download,
 * password-reset, about and download-management screens, and the submit view opens a logout
 * confirmation dialog. DeleteDialog builds that dialog once in onCreate, so customDialog must
 * exist before any tap reaches onClick. Confirming in the dialog calls outData, which posts the
 * token to a log_out endpoint chosen by the user's identity. On success it clears the stored token
 * and UserManager, finishes the activities tracked by ActivityManager and opens SelectActivity.
 */
package com.garrotix.app.build.me.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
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

    View customDialogView;
    Dialog customDialog;
    TextView tv_affirm;
    TextView tv_dispose;
    /**
     * Built on the first outData call and reused if the user confirms again.
     */
    StringCallback outCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyer_set);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        DeleteDialog();   //弹窗
    }


    @OnClick({R.id.Return, R.id.ll_service, R.id.ll_carriage, R.id.ll_alter, R.id.ll_app, R.id.tv_submit, R.id.ll_download_management})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Return:    //退出
                finish();
                break;
            case R.id.ll_service:  //客服
                startActivity(BuyerServiceActivity.class);
                break;
            case R.id.ll_carriage:
                startActivity(DownloadActivity.class);
                break;
            // Password reset gets type 5 in the bundle for Construction and type 8 for
            // CustomConstruction. Any other identity opens nothing.
            case R.id.ll_alter:   //修改密码
                String identity1 = UserManager.getInstance().getIdentity();
                switch (identity1) {
                    case "Construction":
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 5);
                        startActivity(ResetPasswordsActivity.class, bundle);
                        break;
                    case "CustomConstruction":
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("type", 8);
                        startActivity(ResetPasswordsActivity.class, bundle2);
                        break;
                }

                break;
            case R.id.ll_app:   //关于软件
                startActivity(AboutApp.class);
                break;
            case R.id.tv_submit:  //退出账号
                customDialog.show();
                break;
            case R.id.ll_download_management:
                startActivity(DownloadManagerActivity.class);
                break;
        }
    }

    private void DeleteDialog() {
        // Inflated with no parent because the dialog, not the activity's layout, becomes its
        // owner.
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
                // Cancel only hides the dialog, which is kept for the next logout attempt.
                customDialog.dismiss();
            }
        });
        //使用自定义布局创建一个Dialog
        customDialog = new Dialog(context, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        // Window attributes are set after setContentView: the dialog is centred, 80% of the screen
        // width and as tall as its content. For example, a 1080 px wide screen gives an 864 px
        // wide dialog.
        WindowManager.LayoutParams layoutParams = customDialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        customDialog.getWindow().setAttributes(layoutParams);
    }

    //退出登录账号
    private void outData() {
        if (outCallback == null) {
            outCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Runs on any successful HTTP reply without reading the body, so the local
                    // session is cleared whatever the server answered.
                    customDialog.dismiss();
                    ToastUtil.shortshow(context, "已退出");
                    SharedPreferences.Editor editor = sp.edit();
                    editor.remove("token");
                    // commit writes synchronously, so the token is gone from storage before the
                    // other screens are finished.
                    editor.commit();
                    UserManager.getInstance().clear();
                    // The tracked activities are closed and SelectActivity is started, and
                    // finish() also ends this activity.
                    ActivityManager.getInstance().finishAll();
                    startActivity(SelectActivity.class);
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
        String Url = "";
        String identity = UserManager.getInstance().getIdentity();
        int subject = UserManager.getInstance().getSubject_id();
        // Construction uses Developer log_out with the token alone. CustomConstruction uses
        // DeveloperChild log_out with subject_id in the query. Any other identity sends no
        // request, and the dialog stays open.
        switch (identity) {
            case "Construction":
                Url = "https://mobile.example/test_api/Developer/log_out";
                OkGo.<String>post(Url)
                        .tag(this)
                        .params("token", UserManager.getInstance().getToken())
                        .execute(outCallback);
                break;
            case "CustomConstruction":
                Url = "https://mobile.example/test_api/DeveloperChild/log_out?subject_id=" + subject;
                OkGo.<String>post(Url)
                        .tag(this)
                        .params("token", UserManager.getInstance().getToken())
                        .execute(outCallback);
                break;
        }
    }
}
