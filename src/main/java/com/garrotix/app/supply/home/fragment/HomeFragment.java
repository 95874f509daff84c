/*
 * Shows a supplier's home screen: on each resume it posts the stored token to the index endpoint
 * for the user's identity and fills the company name, company intro, unread badge, an
 * important-message banner and four counts from the response body. A "SupplierChild" user also has
 * a permission request sent in the same resume, and the returned string is stored on UserManager.
 * Two dialogs are built once, when the root view is first inflated. One edits the intro, posts it
 * and then reloads the screen through getData. The other shows the full intro read-only. Callbacks
 * are created on first use and reused for every later request.
 */
package com.garrotix.app.supply.home.fragment;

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
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseFragment;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.me.activity.myactivity.InformationActivity;
import com.garrotix.app.utils.PermissionUtil;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.ll_image)
    LinearLayout ll_image;
    @BindView(R.id.ima_icon)
    ImageView ima_icon;
    @BindView(R.id.tv_perfect)
    TextView tv_perfect;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_items)
    TextView tv_items;
    @BindView(R.id.tv_need)
    TextView tv_need;
    @BindView(R.id.tv_train)
    TextView tv_train;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_set_text)
    TextView tv_set_text;
    @BindView(R.id.ll_news)
    LinearLayout ll_news;
    /**
     * Created on the first getPermissionData call and reused afterwards, like stringCallback and
     * callback.
     */
    StringCallback PermissionCallback;
    StringCallback stringCallback;
    Dialog customDialog;
    Dialog customDialog2;
    EditText et_text;
    TextView tv_aff;
    TextView tv_text2;
    TextView tv_affirm;
    View customDialogView;
    View customDialogView2;
    TextView tv_dispose;
    /**
     * Intro from the latest successful index response; it seeds both the edit box and the
     * read-only dialog each time they open.
     */
    String company_info;
    /**
     * message, message_id, info_id and type are overwritten only when a response has a non-zero
     * is_important; otherwise they keep earlier values, which the ll_news click still forwards.
     */
    String message;
    int message_id;
    int info_id;
    int is_important;
    int type;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView survives across onCreateView calls, so binding and dialog creation run once and
        // the dialogs, et_text and tv_text2 stay the same objects for the fragment's life.
        if (rootView == null){
            rootView = inflater.inflate(R.layout.fragment_home, container,false);
            ButterKnife.bind(this, rootView);
            AlterDialog();
            TextDialog();
        }
        return rootView;
    }

    @OnClick({R.id.ima_icon,R.id.tv_perfect,R.id.rl_news,R.id.tv_more,R.id.ll_news})
    public void onClick(View view){
        // ima_icon and tv_perfect share the edit path; getData makes exactly one of them visible,
        // depending on whether the intro is empty.
        switch (view.getId()){
            case R.id.ima_icon:
            case R.id.tv_perfect:
                // The edit dialog opens only when PermissionUtil.isAuthority(19) is true;
                // otherwise a toast refuses. The box is reset to the last loaded intro, so unsaved
                // edits from a cancelled dialog are discarded.
                if (PermissionUtil.isAuthority(19)){
                    customDialog.show();
                    et_text.setText(company_info);
                }else {
                    ToastUtil.shortshow(context,"很抱歉，您没有权限编辑公司信息!");
                }
                break;

            // Opens InformationActivity with no extras; on return onResume runs getData again,
            // which refreshes the unread badge.
            case R.id.rl_news:
                Intent intent = new Intent(context, InformationActivity.class);
                startActivityForResult(intent,100);
                break;
            case R.id.tv_more:
                customDialog2.show();
                tv_text2.setText(company_info);
                break;
            // Forwards the banner's captured fields; the message text travels under the key
            // "String".
            case R.id.ll_news:
                Intent intent1 = new Intent(context, InformationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type",type);
                bundle.putString("String", message);
                bundle.putInt("message_id",message_id);
                bundle.putInt("info_id",info_id);
                intent1.putExtras(bundle);
                startActivityForResult(intent1, 100);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Identity is read again on every resume. The permission request and getData are both
        // asynchronous, so their responses may arrive in either order.
        String identity = UserManager.getInstance().getIdentity();
        switch (identity) {
            case "SupplierChild":// 供货方子账号
                getPermissionData();//获取权限信息
                break;
        }
        getData();
    }

    public void getData() {
        // Built once and reused, so reloads triggered by UpData go through the same handler.
        if (stringCallback == null) {
            stringCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // 判断为true，直接return，否则向下执行
                    if (onResult(jsonObject)) {
                        return;
                    }
                    JSONObject body = jsonObject.getJSONObject("body");
                    String company = body.getString("company");
                    tv_name.setText(company);
                    company_info = body.getString("company_info");
                    tv_text.setText(company_info);
                    // An empty or missing intro hides the text and the "more" link and shows the
                    // placeholder image with tv_perfect; a non-empty intro shows the text, the
                    // "more" link and ima_icon instead.
                    if (StringUtils.isEmpty(company_info)){//为空
                        tv_text.setVisibility(View.GONE);
                        tv_more.setVisibility(View.GONE);
                        ll_image.setVisibility(View.VISIBLE);
                        ima_icon.setVisibility(View.GONE);
                        tv_perfect.setVisibility(View.VISIBLE);
                    }else {
                        tv_text.setVisibility(View.VISIBLE);
                        tv_more.setVisibility(View.VISIBLE);
                        ima_icon.setVisibility(View.VISIBLE);
                        ll_image.setVisibility(View.GONE);
                        tv_perfect.setVisibility(View.GONE);
                    }
                    // getIntValue yields 0 for a missing key, so an absent count hides the badge;
                    // un_read = 3 shows "3".
                    int un_read = body.getIntValue("un_read");
                    if (un_read == 0){
                        tv_size.setVisibility(View.GONE);
                    }else {
                        tv_size.setVisibility(View.VISIBLE);
                        tv_size.setText(un_read+"");
                    }
                    is_important = body.getIntValue("is_important");
                    // Zero or missing hides the banner without clearing the stored message fields.
                    if (is_important==0) {
                        ll_news.setVisibility(View.GONE);
                    }else {
                        String title = body.getString("title");
                        tv_title.setText(title);
                        message = body.getString("message");
                        message_id = body.getIntValue("message_id");
                        info_id = body.getIntValue("info_id");
                        type = body.getIntValue("type");
                        ll_news.setVisibility(View.VISIBLE);
                    }
                    // Counts are shown as plain integers; a missing key shows "0".
                    int subject_num = body.getIntValue("subject_num");// 项目数量
                    tv_items.setText(subject_num+"");
                    int order_num = body.getIntValue("order_num");// 需求数量
                    tv_need.setText(order_num+"");
                    int car_num = body.getIntValue("car_num");// 车辆数量
                    tv_train.setText(car_num+"");
                    int user_num = body.getIntValue("user_num");// 用户数量
                    tv_number.setText(user_num+"");
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context,R.string.net_fail);
                }
            };
        }
        String token = UserManager.getInstance().getToken();
        String identity = UserManager.getInstance().getIdentity();
        String url = "";
        // Only "Supplier" and "SupplierChild" send a request; for any other identity the screen is
        // not refreshed.
        switch (identity) {
            case "Supplier":// 供货方管理员
                url = "https://mobile.app.example/test_api/Supplier/index";
                OkGo.<String>post(url).tag(this).params("token", token).execute(stringCallback);
                break;
            case "SupplierChild":// 供货方子账号
                url = "https://mobile.app.example/test_api/SupplierChild/index";
                OkGo.<String>post(url).tag(this).params("token", token).execute(stringCallback);
                break;
        }

    }

    //公司介绍编辑dialog
    private void AlterDialog(){
        // Inflated with a null parent because the view becomes the dialog's content, not part of
        // the fragment layout.
        customDialogView = getLayoutInflater().inflate(R.layout.alter_dialog, null);
        et_text = customDialogView.findViewById(R.id.et_text);
        tv_aff = customDialogView.findViewById(R.id.tv_aff);
        tv_aff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank box never reaches the server; the dialog stays open with a toast.
                if (StringUtils.isEmpty(et_text.getText().toString())){
                    ToastUtil.shortshow(context,"公司介绍不能为空");
                }else {
                    UpData();
                }
            }
        });
        tv_dispose = customDialogView.findViewById(R.id.tv_dispose);
        tv_dispose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        // Both dialogs use the same transparent style and centred layout; the width is 90% of the
        // screen, so a 1080 px wide screen gives 972 px.
        customDialog = new Dialog(context, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        //获取window的LayoutParams
        WindowManager.LayoutParams attributes = customDialog.getWindow().getAttributes();
        //一旦设置了LayoutParams，需要重新设置，否则不生效
        attributes.gravity = Gravity.CENTER;
        attributes.width = (int) (ScreenUtils.getScreenWidth() * 0.9);
        attributes.y = -2;
        customDialog.getWindow().setAttributes(attributes);
    }

    StringCallback callback;
    /**
     * Unlike the index request, this sends the token and the edited intro as a JSON body. On
     * success it closes the dialog and calls getData, and only that reload updates the
     * company_info field and the intro views.
     */
    private void UpData() {
        if (callback == null){
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // 判断为true，直接return，否则向下执行
                    if (onResult(jsonObject)) {
                        return;
                    }else {
                        ToastUtil.shortshow(context,"修改成功");
                        customDialog.dismiss();
                        getData();//请求供货方首页数据
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context,R.string.net_fail);
                }
            };
        }

        String token = UserManager.getInstance().getToken();
        // This local shadows the field, so the field keeps the old text until the reload response
        // arrives.
        String company_info = et_text.getText().toString();
        String identity = UserManager.getInstance().getIdentity();
        String url = "";
        switch (identity) {
            case "Supplier":// 供货方管理员
                url = "https://mobile.app.example/test_api/Supplier/update_info";
                break;
            case "SupplierChild":// 供货方子账号
                url = "https://mobile.app.example/test_api/SupplierChild/update_info";
                break;
        }
        JSONObject datas = new JSONObject();
        datas.put("token",token);
        datas.put("company_info",company_info);
        String json = datas.toJSONString();
        OkGo.<String>post(url).tag(this).upJson(json).execute(callback);
    }

    //公司介绍dialog
    private void TextDialog(){
        // Read-only counterpart of the edit dialog; tv_more fills tv_text2 each time it is shown.
        customDialogView2 = getLayoutInflater().inflate(R.layout.agreement_matters_dialog, null);
        tv_text2 = customDialogView2.findViewById(R.id.tv_text2);
        tv_affirm = customDialogView2.findViewById(R.id.tv_affirm);
        tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog2.dismiss();
            }
        });
        customDialog2 = new Dialog(context, R.style.dialog_transparent);
        customDialog2.setContentView(customDialogView2);
        //获取window的LayoutParams
        WindowManager.LayoutParams attributes = customDialog2.getWindow().getAttributes();
        //一旦设置了LayoutParams，需要重新设置，否则不生效
        attributes.gravity = Gravity.CENTER;
        attributes.width = (int) (ScreenUtils.getScreenWidth() * 0.9);
        attributes.y = -2;
        customDialog2.getWindow().setAttributes(attributes);
    }

    //获取供货子账号权限信息
    private void getPermissionData() {
        if (PermissionCallback == null){
            PermissionCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    // 判断为true，直接return，否则向下执行
                    if (onResult(object)) {
                        return;
                    }
                    JSONObject body = object.getJSONObject("body");
                    String permission = body.getString("permission");
                    UserManager.getInstance().setPermission(permission);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context,R.string.net_fail);
                }
            };
        }
        String url = "https://mobile.app.example/test_api/SupplierChild/get_permission";
        OkGo.<String>post(url).tag(this).params("token", UserManager.getInstance().getToken()).execute(PermissionCallback);
    }
}
