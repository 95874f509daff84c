/*
 * Home tab showing an audit summary card that is reloaded from the server on every resume: a name,
 * three counts, an unread badge, the company text and an optional important-message banner. The
 * company text, kept in company_info, feeds two dialogs built once with the view. A read-only
 * dialog opens from tv_more. An editable dialog opens from tv_perfect or ima_icon, and its confirm
 * button posts the new text through UpData, which then reloads through getData. The banner passes
 * the stored important-message fields to SystemMessagesActivity. Both requests send the user token
 * and reuse callbacks that are created on first use.
 */
package com.garrotix.app.trackaudit.home.fragment;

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
import com.garrotix.app.trackaudit.me.activity.SystemMessagesActivity;

/**
 * 主页fragment
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.ll_news)
    LinearLayout ll_news;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_size1)
    TextView tv_size1;
    @BindView(R.id.tv_size2)
    TextView tv_size2;
    @BindView(R.id.tv_size3)
    TextView tv_size3;
    @BindView(R.id.ll_image)
    LinearLayout ll_image;
    @BindView(R.id.tv_perfect)
    TextView tv_perfect;
    @BindView(R.id.ima_icon)
    ImageView ima_icon;
    /**
     * Fields of the latest important message. They change only when a response has is_important
     * non-zero, so a later response without one keeps the old values.
     */
    String message;
    int message_id;
    int info_id;
    int type;
    int is_important;
    /**
     * Last audit_info received. It is shown on the card and preloaded into both dialogs.
     */
    String company_info;
    TextView tv_text2,tv_affirm;
    TextView tv_aff,tv_dispose;
    EditText et_text;

//弹窗
    View customDialogView,customDialogView2;
    /**
     * Built once in onCreateView and reused each time a dialog is opened.
     */
    Dialog customDialog,customDialog2;

    /**
     * Created on the first request and reused, so repeated loads share one callback object.
     */
    StringCallback callback;
    StringCallback stringCallback;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated and bound, and the dialogs are built, only the first time. A later
        // call returns the cached view, so none of this is rebuilt.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_design_home, container, false);
            ButterKnife.bind(this, rootView);
            AlterDialog();
            TextDialog();

        }
        return rootView;
    }

    @OnClick({R.id.rl_news, R.id.ll_news,R.id.tv_more,R.id.tv_perfect,R.id.ima_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opened with request code 100. The hosting activity switches to the second tab when a
            // result code of 100 comes back.
            case R.id.rl_news:
                Intent intent = new Intent(context, SystemMessagesActivity.class);
                startActivityForResult(intent,100);
                break;
            case R.id.ll_news:
                Intent intent1 = new Intent(context, SystemMessagesActivity.class);
                Bundle bundle = new Bundle();
                // These values come from the last response. Before any important message has
                // arrived they are null and 0.
                bundle.putInt("type", type);
                bundle.putString("String", message);
                bundle.putInt("message_id", message_id);
                bundle.putInt("info_id", info_id);
                intent1.putExtras(bundle);
                startActivity(intent1);
                break;
            case R.id.tv_more:
                customDialog2.show();
                tv_text2.setText(company_info);
                break;
            // No break here: tv_perfect falls through and shares the edit dialog with ima_icon.
            case R.id.tv_perfect:

            case R.id.ima_icon:
                customDialog.show();
                et_text.setText(company_info);
                break;

        }
    }

    /**
     * Reloads every time the fragment resumes, so the card is refreshed whenever the tab comes
     * back to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    public void getData() {
        if (stringCallback == null) {
            stringCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true, nothing is read from the body.
                    if (onResult(jsonObject)) return;
                    JSONObject json = jsonObject.getJSONObject("body");

                    String audit_name = json.getString("audit_name");
                    tv_name.setText(audit_name);
                    tv_size1.setText(json.getString("subject_num"));
                    tv_size2.setText(json.getString("order_num"));
                    tv_size3.setText(json.getString("car_num"));
                     company_info = json.getString("audit_info");
                    // Empty text (null or "") switches to the prompt state: tv_perfect and
                    // ll_image are shown, while tv_text, tv_more and ima_icon are hidden.
                    // Non-empty text reverses all five and fills tv_text.
                    if (StringUtils.isEmpty(company_info)){
                        tv_text.setVisibility(View.GONE);
                        tv_more.setVisibility(View.GONE);
                        ll_image.setVisibility(View.VISIBLE);
                        ima_icon.setVisibility(View.GONE);
                        tv_perfect.setVisibility(View.VISIBLE);
                    }else {
                        tv_text.setVisibility(View.VISIBLE);
                        tv_text.setText(company_info);
                        tv_more.setVisibility(View.VISIBLE);
                        ll_image.setVisibility(View.GONE);
                        ima_icon.setVisibility(View.VISIBLE);
                        tv_perfect.setVisibility(View.GONE);
                    }

                    // fastjson's getIntValue gives 0 for a missing key, which hides the badge. For
                    // example, an un_read of 3 shows "3".
                    int size = json.getIntValue("un_read");
                    if (size==0){
                        tv_size.setVisibility(View.GONE);

                    }else{
                        tv_size.setVisibility(View.VISIBLE);
                        tv_size.setText(size+"");
                    }
                    is_important = json.getIntValue("is_important");
                    // An is_important of 0 hides the banner. Any other value shows it with the
                    // title and stores the message fields used by the ll_news click.
                    if (is_important == 0){
                        ll_news.setVisibility(View.GONE);
                    }else{
                        String title = json.getString("title");
                        tv_title.setText(title);
                         message = json.getString("message");
                         message_id = json.getIntValue("message_id");
                         info_id = json.getIntValue("info_id");
                         type = json.getIntValue("type");
                        ll_news.setVisibility(View.VISIBLE);
                    }
                }


                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response="+response+"=Exception="+response.message());
                    ToastUtil.shortshow(context,R.string.net_fail);
                }
            };
        }
        // The token is sent as a form parameter, and the request is tagged with this fragment.
        String URL = "https://api.example/test_api/AuditFollow/index";
        OkGo.<String>post(URL)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(stringCallback);
    }
    /**
     * Builds the editable company-text dialog. Confirm rejects empty input with a toast and
     * otherwise calls UpData, while the other button only dismisses the dialog.
     */
    private void AlterDialog() {
        customDialogView = getLayoutInflater().inflate(R.layout.alter_dialog,null);
        et_text = customDialogView.findViewById(R.id.et_text);
        tv_aff = customDialogView.findViewById(R.id.tv_aff);
        tv_aff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(et_text.getText().toString())){
                    ToastUtil.shortshow(context,"公司介绍不能为空");
                }else{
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
        customDialog = new Dialog(context, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        WindowManager.LayoutParams layoutParams = customDialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // The dialog is 90% of the screen width, cut to an int. For example, a 1080 px screen
        // gives 972 px.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.9);
        layoutParams.y = -2;
        customDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Sends the edited text as a JSON body, unlike getData, which uses form parameters. On success
     * it shows a toast, closes the dialog and calls getData so the card shows the saved text.
     */
    private void UpData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) return;
                    ToastUtil.shortshow(context,"修改成功");
                    customDialog.dismiss();
                    getData();
                }
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response="+response+"=Exception="+response.message());
                    ToastUtil.shortshow(context,R.string.net_fail);
                }
            };
        }
        String token = UserManager.getInstance().getToken();
        String audit_info = et_text.getText().toString();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("audit_info",audit_info );
        String JsonString = jsonObject.toJSONString();

        String URL = "https://api.example/test_api/AuditFollow/update_info";
        OkGo.<String>post(URL)
                .tag(this)
                .upJson(JsonString)
                .execute(callback);
    }
    /**
     * Builds the read-only dialog for the full company text. tv_more fills tv_text2 just after
     * showing the dialog, and the confirm button only dismisses it.
     */
    private void TextDialog() {
        customDialogView2 = getLayoutInflater().inflate(R.layout.agreement_matters_dialog, null);
        tv_text2 = customDialogView2.findViewById(R.id.tv_text2);
        tv_affirm = customDialogView2.findViewById(R.id.tv_affirm);
        tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog2.dismiss();
            }
        });
        customDialog2 = new Dialog(context, R.style.dialog_transparent);
        customDialog2.setContentView(customDialogView2);
        WindowManager.LayoutParams layoutParams = customDialog2.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.9);
        layoutParams.y = -2;
        customDialog2.getWindow().setAttributes(layoutParams);
    }

}
