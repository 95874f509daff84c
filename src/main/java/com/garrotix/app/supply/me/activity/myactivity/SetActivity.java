/*
 * Settings screen for the signed-in account. Its rows open other screens, and a logout button asks
 * for confirmation before signing out. onCreate binds the click handlers and builds the
 * confirmation dialog once in DeleteDialog, and onClick shows that dialog for tv_submit.
 * Confirming calls outData, which posts the stored token to the identity's log-out endpoint. On
 * success it removes the saved credentials, clears UserManager, finishes the activities
 * ActivityManager holds and opens SelectActivity.
 */
package com.garrotix.app.supply.me.activity.myactivity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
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

public class SetActivity extends BaseActivity {


    /**
     * These buttons belong to the dialog's inflated view, not to the activity layout. They are
     * found with findViewById on that view rather than bound by ButterKnife.
     */
    TextView tv_affirm, tv_dispose;

    View customDialogView;

    Dialog customDialog;

    /**
     * Created on the first confirm tap and reused if the user confirms again after a failed
     * request.
     */
    StringCallback outCallback ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white,true);
        // Building the dialog here makes customDialog non-null before any tv_submit tap calls show
        // on it.
        DeleteDialog();

    }


    @OnClick({R.id.Return, R.id.ll_service,R.id.ll_carriage,R.id.ll_alter,R.id.ll_app, R.id.tv_submit,R.id.ll_download_management})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.ll_service:
                startActivity(ServiceActivity.class);
                break;
            case R.id.ll_carriage:
                startActivity(DownloadActivity.class);
                break;
            // The password screen gets a "type" extra chosen by identity: 1 for "Supplier" and 7
            // for "SupplierChild". For any other identity, no screen is started.
            case R.id.ll_alter:

                String identity = UserManager.getInstance().getIdentity();
                switch (identity){

                    case "Supplier"://管理员
                        Intent intent0 = new Intent(context, ResetPasswordsActivity.class);
                        Bundle bundle0 = new Bundle();
                        bundle0.putInt("type", 1);
                        intent0.putExtras(bundle0);
                        startActivity(intent0);
                        break;
                    case "SupplierChild"://子账号
                        Intent intent = new Intent(context, ResetPasswordsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 7);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }

                break;
            case R.id.ll_app:
                startActivity(AboutApp.class);
                break;
            case R.id.tv_submit:
                customDialog.show();
                break;
            case R.id.ll_download_management:
                startActivity(DownloadManagerActivity.class);
                break;

        }
    }

    private void DeleteDialog(){

        // The view is inflated without a parent because it becomes the dialog's content.
        customDialogView = getLayoutInflater().inflate(R.layout.logoff_dialog, null);

        tv_affirm = customDialogView.findViewById(R.id.tv_affirm);
        tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Confirming does not dismiss the dialog here. It closes only in outData's success
                // handler, so after a failure it stays open behind the error toast.
                outData();
            }
        });
        tv_dispose = customDialogView.findViewById(R.id.tv_dispose);
        tv_dispose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
            }
        });
        customDialog = new Dialog(context,R.style.dialog_transparent);
        //将对话框布局添加都dialog中
        customDialog.setContentView(customDialogView);
        //设置dialog的宽高
        WindowManager.LayoutParams dialogParams = customDialog.getWindow().getAttributes();
        dialogParams.gravity = Gravity.CENTER;
        // The width is 80% of the screen, truncated to an int. For example, a 1080 px wide screen
        // gives (int)(864.0) = 864 px.
        dialogParams.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        dialogParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        customDialog.getWindow().setAttributes(dialogParams);

    }

    private void outData(){
        if (outCallback == null) {
            outCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    ToastUtil.shortshow(context,"已退出");
                    customDialog.dismiss();
                    // The token, phone and password are removed from the inherited preferences.
                    // commit writes them synchronously before the user state is cleared and
                    // screens are closed.
                    SharedPreferences.Editor ed = sp.edit();
                    ed.remove("token");
                    ed.remove("phone");
                    ed.remove("password");
                    ed.commit();
                    UserManager.getInstance().clear();

                    //清除全部
                    ActivityManager.getInstance().finishAll();
                    startActivity(SelectActivity.class);

                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    // On failure the stored credentials and UserManager stay untouched, so the
                    // user remains signed in, and the error is logged and shown as a toast.
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);                }
            };
        }

        String token = UserManager.getInstance().getToken();
        String identity = UserManager.getInstance().getIdentity();
        String url = "";
        // Uses the same identity-to-path choice as the other account requests, here for the
        // log_out endpoint.
        switch (identity){
            case "Supplier":
                url = "https://mobile.supply.example/test_api/Supplier/log_out";
                break;
            case "SupplierChild":
                url = "https://mobile.supply.example/test_api/SupplierChild/log_out";
                break;
        }
        // Tagging with the activity lets OkGo find or cancel this request by that tag.
        OkGo.<String>post(url).tag(this)
                .params("token", token)
                .execute(outCallback);
    }

}
