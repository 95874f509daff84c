/*
 * Shows the buyer home page: the company name, counts of cases, orders and accounts, an
 * unread-message badge, an optional important system notice, and the company introduction, with a
 * dialog to edit it and a dialog to read it in full. onCreateView inflates and binds the layout
 * only once and builds both dialogs. Each onResume calls getData, and for the PurchasingChild
 * identity it also calls getPermissionData. getData's callback fills the views and caches the
 * introduction and notice fields, which onClick later shows or passes to the notice screen. UpData
 * posts the edited introduction as JSON and calls getData again on success. Each of the three
 * callbacks is built on first use and reused for later requests.
 */
package com.garrotix.app.buyer.home.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseFragment;
import com.garrotix.app.buyer.me.activity.SystemMessagesActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.PermissionUtil;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView tv_title;//系统通知详细
    @BindView(R.id.tv_size)
    TextView tv_size;//未读消息条数
    @BindView(R.id.tv_size1)
    TextView tv_size1;//案件数量
    @BindView(R.id.tv_size2)
    TextView tv_size2;//订单数量
    @BindView(R.id.tv_size3)
    TextView tv_size3;//账户数量
    @BindView(R.id.tv_text)
    TextView tv_text;//公司介绍内容
    @BindView(R.id.ima_icon)
    ImageView ima_icon;//编辑客户信息
    @BindView(R.id.ll_image)
    LinearLayout ll_image;//完善客户信息布局
    @BindView(R.id.tv_perfect)
    TextView tv_perfect;//完善客户信息
    @BindView(R.id.tv_more)
    TextView tv_more;//加载更多公司介绍
    @BindView(R.id.tv_name)
    TextView tv_name;//公司名称
    @BindView(R.id.ll_news)
    LinearLayout ll_news;//系统通知布局

    /**
     * Both dialogs and their inner views are built once when the view is created; onClick only
     * shows them and refills their text.
     */
    Dialog customDialog, customDialog2;//点击公司介绍编辑的弹框、点击更多的弹框
    View customDialogView, customDialogView2;//点击公司介绍编辑的弹框、点击更多的弹框
    TextView tv_dispose, tv_text2, tv_affirm;//参数是取消、内容、确认
    TextView tv_aff;//提交按钮
    EditText et_text;//编辑公司介绍


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is kept across onCreateView calls, so a fragment that comes back reuses the
        // same view, bindings and dialogs instead of inflating and binding again.
        if (rootView == null) {
            /**获取界面**/
            rootView = inflater.inflate(R.layout.fragment_home2, container, false);
            /**绑定控件**/
            ButterKnife.bind(this, rootView);
            /**弹框监听**/
            AlterDialog();
            /**参数是取消、内容、确认**/
            TextDialog();

        }
        return rootView;
    }

    @OnClick({R.id.tv_perfect, R.id.ima_icon, R.id.rl_news, R.id.tv_more, R.id.ll_news})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_news://跳转到系统通知
                // Passes the notice fields cached by the last getData; before any data has loaded
                // they are still 0 and null.
                Intent intent = new Intent(context, SystemMessagesActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);//跳转类型
                bundle.putString("String", message);
                bundle.putInt("message_id", message_id);
                bundle.putInt("info_id", info_id);
                intent.putExtras(bundle);
                startActivityForResult(intent, 100);
                break;

            // The whole-news area opens the same screen with no extras and the same request code.
            // Coming back triggers onResume, which reloads the data.
            case R.id.rl_news://跳转到系统通知
                Intent intent1 = new Intent(context, SystemMessagesActivity.class);
                startActivityForResult(intent1, 100);
                break;

            case R.id.tv_more://点击跳转到dialog
                // The dialog shows company_info as it was at the last successful load, not the
                // text currently on screen.
                customDialog2.show();//参数是取消、内容、确认
                tv_text2.setText(company_info);
                break;

            // Both edit entry points fall through to one path. The edit box is prefilled with the
            // saved introduction, so editing starts from the current text.
            case R.id.ima_icon://主页编辑
            case R.id.tv_perfect://点击跳转到dialog

                if (PermissionUtil.isAuthority(10)) {
                    customDialog.show();
                    et_text.setText(company_info);
                } else {
                    // Without the permission checked above, the user gets only a toast and no
                    // dialog.
                    ToastUtil.shortshow(context, "很抱歉，您没有权限编辑公司信息!");
                }
                break;


        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String identity = UserManager.getInstance().getIdentity();
        // Only the PurchasingChild identity fetches permissions; Purchasing loads the profile
        // alone. Both requests run without waiting for each other.
        switch (identity) {
            case "PurchasingChild":
                /**获取权限信息**/
                getPermissionData();
                break;
            case "Purchasing":
                break;
        }
        /**获取用户资料信息**/
        getData();

    }

    /**
     * These fields are written by getData's callback and read by onClick. type, message,
     * message_id and info_id change only when is_important is nonzero, so a later response without
     * a notice leaves the older values in place.
     */
    String company_info;//公司介绍
    StringCallback stringCallback;
    int type;//跳转类型
    int is_important;//是否有系统通知
    int message_id;
    //表示案件id
    int info_id;

    String message;//系统通知内容

    /**
     * 获取用户（采购人）资料信息
     **/
    public void getData() {

        // The callback is built once and reused by every getData call, both from onResume and
        // after a successful UpData.
        if (stringCallback == null) {
            stringCallback = new StringCallback() {
                public void onSuccess(Response<String> response) {
                    // 一次请求的返回数据
                    JSONObject result = JSON.parseObject(response.body());
                    //判断reponse
                    if (onResult(result)) return;

                    // 采购人资料信息
                    JSONObject body = result.getJSONObject("body");
                    // Values are read as strings and set directly on the views, so a missing key
                    // gives the views null text.
                    String company_name = body.getString("company");
                    //公司名称
                    tv_name.setText(company_name);
                    // 案件数量
                    tv_size1.setText(body.getString("subject_num"));
                    //订单数量
                    tv_size2.setText(body.getString("order_num"));
                    // 账号数量
                    tv_size3.setText(body.getString("user_num"));
                    // 公司介绍
                    company_info = body.getString("company_info");

                    // StringUtils.isEmpty is true for null or "". Both branches set the same five
                    // views, so each state is complete whatever the previous state was.
                    if (StringUtils.isEmpty(company_info)) {//公司内容介绍为空
                        tv_text.setVisibility(View.GONE);//公司内容
                        tv_more.setVisibility(View.GONE);//更多
                        ll_image.setVisibility(View.VISIBLE);//完善客户信息布局
                        ima_icon.setVisibility(View.GONE);//编辑按钮
                        tv_perfect.setVisibility(View.VISIBLE);//完善客户信息

                    } else {
                        tv_text.setVisibility(View.VISIBLE);//公司内容信息
                        tv_text.setText(company_info);
                        tv_more.setVisibility(View.VISIBLE);//加载更多
                        ll_image.setVisibility(View.GONE);//完善客户信息布局
                        ima_icon.setVisibility(View.VISIBLE);//编辑按钮
                        tv_perfect.setVisibility(View.GONE);
                    }
                    // 未读消息条数
                    int un_read = body.getIntValue("un_read");
                    // fastjson's getIntValue returns 0 for a missing key, so a missing un_read
                    // also hides the badge; for example, un_read 3 shows "3".
                    if (un_read == 0) {
                        tv_size.setVisibility(View.GONE);
                    } else {
                        tv_size.setVisibility(View.VISIBLE);
                        tv_size.setText(un_read + "");
                    }

                    // 系统通知
                    is_important = body.getIntValue("is_important");
                    // An is_important of 0, or a missing key, hides the notice area without
                    // clearing the cached notice fields.
                    if (is_important == 0) {
                        ll_news.setVisibility(View.GONE);//系统通知
                    } else {
                        String title = body.getString("title");
                        tv_title.setText(title);
                        message = body.getString("message");
                        message_id = body.getIntValue("message_id");
                        info_id = body.getIntValue("info_id");
                        type = body.getIntValue("type");

                        ll_news.setVisibility(View.VISIBLE);//系统通知

                    }
                }

                public void onError(Response<String> response) {
                    // On failure the views and cached fields keep their previous values; the user
                    // sees only a toast.
                    super.onError(response);
                    // 请求失败
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        // The endpoint depends on the identity; the main account and the sub-account use different
        // paths.
        String url = "";
        String identity = UserManager.getInstance().getIdentity();
        switch (identity) {
            case "PurchasingChild":
                url = "https://mobile.buyer.example/test_api/DemanderChild/index";
                break;
            case "Purchasing":
                url = "https://mobile.buyer.example/test_api/Demander/index";
                break;
        }
        //接口请求
        PostRequest request = OkGo.<String>post(url)
                .tag(this)
                .params("token", UserManager.getInstance().getToken());
        // The token goes as a form parameter here, while UpData sends it inside a JSON body. The
        // request is tagged with this fragment.
        request.execute(stringCallback);
    }

    StringCallback callback;

    /**
     * 编辑公司介绍的弹框
     **/
    private void AlterDialog() {
        // The view is inflated without a parent because the dialog set up below hosts it as its
        // content.
        customDialogView = getLayoutInflater().inflate(R.layout.alter_dialog, null);
        /**编辑内容**/
        et_text = customDialogView.findViewById(R.id.et_text);
        /**提交监听**/
        tv_aff = customDialogView.findViewById(R.id.tv_aff);
        // The listeners read customDialog, which is assigned further down. This works because they
        // run only on a click, after this method has returned.
        tv_aff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only truly empty text is refused; for example, a string of spaces passes and is
                // submitted.
                if (StringUtils.isEmpty(et_text.getText().toString())) {
                    ToastUtil.shortshow(context, "公司介绍不能为空");
                } else {
                    /**请求修改接口**/
                    UpData();
                }
            }
        });
        /**取消按钮**/
        tv_dispose = customDialogView.findViewById(R.id.tv_dispose);
        tv_dispose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        /**dialog样式**/
        customDialog = new Dialog(context, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        WindowManager.LayoutParams Params = customDialog.getWindow().getAttributes();
        Params.gravity = Gravity.CENTER;
        // The dialog is 90% of the screen width; for example, a 1080 px wide screen gives 972 px.
        Params.width = (int) (ScreenUtils.getScreenWidth() * 0.9);
        Params.y = -2;
        customDialog.getWindow().setAttributes(Params);

    }

    /**
     * 请求上传接口
     **/
    private void UpData() {
        // Built once, like getData's callback, and reused for every submit.
        if (callback == null) {
            callback = new StringCallback() {
                public void onSuccess(Response<String> response) {
                    // 一次请求的返回数据
                    JSONObject result = JSON.parseObject(response.body());
                    //判断reponse
                    if (onResult(result)) return;
                    // On success the dialog closes and getData reloads the page, so tv_text and
                    // the cached company_info show the new text.
                    ToastUtil.shortshow(context, "修改成功");
                    customDialog.dismiss();
                    //刷新页面
                    getData();
                }

                public void onError(Response<String> response) {
                    super.onError(response);
                    // 请求失败
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        String url = "";
        String identity = UserManager.getInstance().getIdentity();
        switch (identity) {
            case "PurchasingChild":
                url = "https://mobile.buyer.example/test_api/DemanderChild/update_info";
                break;
            case "Purchasing":
                url = "https://mobile.buyer.example/test_api/Demander/update_info";
                break;
        }

        String token = UserManager.getInstance().getToken();
        // The text is read when the request is sent, so it matches what the user submitted.
        String toString = et_text.getText().toString();

        // The body is built as a JSON object holding the token and the new introduction.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("company_info", toString);
        String postJsonString = jsonObject.toJSONString();

        PostRequest request = OkGo.<String>post(url)
                .tag(this)
                .upJson(postJsonString);
        request.execute(callback);
    }


    /**
     * 获取dialog
     **/
    private void TextDialog() {
        // A read-only dialog; tv_text2 is refilled on every tv_more click.
        customDialogView2 = getLayoutInflater().inflate(R.layout.agreement_matters_dialog, null);
        /**文字内容**/
        tv_text2 = customDialogView2.findViewById(R.id.tv_text2);
        /**确认按钮**/
        tv_affirm = customDialogView2.findViewById(R.id.tv_affirm);
        tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog2.dismiss();
            }
        });
        /**dialog样式**/
        customDialog2 = new Dialog(context, R.style.dialog_transparent);
        customDialog2.setContentView(customDialogView2);
        WindowManager.LayoutParams Params = customDialog2.getWindow().getAttributes();
        Params.gravity = Gravity.CENTER;
        Params.width = (int) (ScreenUtils.getScreenWidth() * 0.9);
        Params.y = -2;
        customDialog2.getWindow().setAttributes(Params);
    }

    StringCallback PermissionCallback;

    private void getPermissionData() {

        if (PermissionCallback == null) {
            // Built once and reused on each onResume for a sub-account.
            PermissionCallback = new StringCallback() {
                public void onSuccess(Response<String> response) {
                    // 一次请求的返回数据
                    JSONObject result = JSON.parseObject(response.body());
                    //判断reponse
                    if (onResult(result)) return;
                    // 响应数据
                    JSONObject body = result.getJSONObject("body");
                    // The stored permission changes only when this response arrives, so anything
                    // reading it before then sees the previous value.
                    String permission = body.getString("permission");
                    /**记录权限**/
                    UserManager.getInstance().setPermission(permission);
                }

                public void onError(Response<String> response) {
                    super.onError(response);
                    // 请求失败
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        // This endpoint is fixed because only the PurchasingChild path calls this method.
        String url = "https://mobile.buyer.example/test_api/DemanderChild/get_permission";
        PostRequest request = OkGo.<String>post(url)
                .tag(this)
                .params("token", UserManager.getInstance().getToken());
        request.execute(PermissionCallback);
    }

}
