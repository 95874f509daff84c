/*
 * A settings screen whose rows open other screens, and whose tv_submit button opens a centred
 * confirmation dialog for logging out. onCreate binds the views and then builds the dialog once,
 * so customDialog exists before the first tap. Confirming calls outData, which posts the stored
 * token. On success it removes the token from preferences, clears UserManager, finishes every
 * activity ActivityManager tracks and opens SelectActivity. One StringCallback is created lazily
 * and reused for repeated confirmations.
 */
package com.garrotix.app.trackaudit.me.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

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


    /**
     * Confirm and cancel buttons inside the inflated dialog layout, found by id in DeleteDialog.
     */
    TextView tv_affirm,tv_dispose;
    View customDialogView;
    /**
     * Built once in DeleteDialog and shown or dismissed from the click handlers and the log-out
     * callback.
     */
    Dialog customDialog;
    /**
     * Null until the first confirmation; after that it is kept and reused.
     */
    StringCallback outCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyer_set);
        ButterKnife.bind(this);

        initSystemBar(R.color.background_white, true);
        // This must run during onCreate: the tv_submit case calls customDialog.show() with no null
        // check.
        DeleteDialog();
    }

    /**
     * The generated binding sends clicks on all seven ids to this one method, which tells them
     * apart by view id.
     */
    @OnClick({R.id.Return, R.id.ll_service, R.id.ll_carriage, R.id.ll_alter, R.id.ll_app,R.id.tv_submit,R.id.ll_download_management})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.ll_download_management:
                startActivity(DownloadManagerActivity.class);
                break;
            case R.id.ll_service:
                startActivity(BuyerServiceActivity.class);
                break;
            case R.id.ll_carriage:
                startActivity(DownloadActivity.class);
                break;
            case R.id.ll_alter:
                Bundle bundle = new Bundle();
                // ResetPasswordsActivity receives the integer extra "type" set to 12. That screen
                // decides what the value means.
                bundle.putInt("type",12);
                startActivity(ResetPasswordsActivity.class,bundle);
                break;
            case R.id.ll_app:
                startActivity(AboutApp.class);
                break;
            case R.id.tv_submit:
                customDialog.show();
        }
    }


    /**
     * Inflates logoff_dialog and wires confirm to outData and cancel to dismiss. It then sets the
     * window's width and position.
     */
    private void DeleteDialog() {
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
        // 创建自定义样式dialog
        customDialog = new Dialog(context, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        Window dialogWindow = customDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Width is 80% of the screen width, truncated to int; for example, 1080 px gives 864 px.
        // Height follows the content.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Posts the current token to the log-out endpoint. The dialog stays open until the reply
     * arrives.
     */
    private void outData() {
        if (outCallback == null) {
            outCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    customDialog.dismiss();
                    ToastUtil.shortshow(context,"已退出");
                    // commit() writes synchronously, so the token is removed from the preferences
                    // file before the other screens are torn down.
                    SharedPreferences.Editor editor = sp.edit();
                    editor.remove("token");
                    editor.commit();
                    UserManager.getInstance().clear();
                    // Every tracked activity is finished before SelectActivity starts, so the back
                    // stack holds no logged-in screens. This activity also finishes itself.
                    ActivityManager.getInstance().finishAll();
                    startActivity(SelectActivity.class);
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    // On failure only a log line and a toast appear. The dialog stays open, so the
                    // user can confirm again or cancel.
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        String url = "https://api.example/test_api/AuditFollow/log_out";
        // Tagging the request with this activity lets OkGo cancel it by tag. The token goes as a
        // form parameter.
        PostRequest request = OkGo.post(url).tag(this)
                .params("token", UserManager.getInstance().getToken());
        request.execute(outCallback);
    }
}
