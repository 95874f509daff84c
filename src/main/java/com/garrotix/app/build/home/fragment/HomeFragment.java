/*
 * Drives the home screen. It loads a summary for the signed-in account from the server and fills
 * the company name, company text, unread badge, important-notice strip and four counters from it.
 * The user can view or edit the company introduction through two dialogs, which are built once
 * together with the view. Each onResume requests the summary again, first refreshing permissions
 * for a CustomConstruction account, and a successful edit triggers getData again. The field
 * company_info is shared state: getData writes it, and both dialogs read it when they open.
 */
package com.garrotix.app.build.home.fragment;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.garrotix.app.build.me.activity.SystemMessagesActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.PermissionUtil;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.ima_icon)
    ImageView ima_icon;
    @BindView(R.id.ll_image)
    LinearLayout ll_image;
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
    @BindView(R.id.ll_news)
    LinearLayout ll_news;
    View customDialogView;
    View customDialogView2;
    EditText et_text;
    TextView tv_dispose;
    TextView tv_aff;
    /**
     * Edit dialog built by AlterDialog, holding et_text, the confirm button tv_aff and the cancel
     * button tv_dispose.
     */
    Dialog customDialog;

    TextView tv_text2;
    TextView tv_affirm;
    /**
     * Read-only dialog built by TextDialog, showing the company text in tv_text2.
     */
    Dialog customDialog2;

    /**
     * Created on the first UpData call and reused for every later submit.
     */
    StringCallback callback;//修改公司信息

    /**
     * Created on the first getPermissionData call; on success it stores the returned permission
     * string in UserManager.
     */
    StringCallback PermissionCallback;

    /**
     * Last develop_info value loaded by getData; it seeds the edit box and the read-only dialog,
     * and is null until the first successful load.
     */
    String company_info;


    /**
     * Notice fields from the last summary. They change only when is_important is non-zero, and a
     * tap on ll_news forwards type, message, message_id and info_id to SystemMessagesActivity.
     */
    int is_important;
    String message;
    int type;
    int message_id;
    int info_id;

    /**
     * Created on the first getData call and reused for all later summary requests.
     */
    StringCallback stringCallback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // When rootView is already set it is returned as is, so binding and both dialogs are built
        // only on the call that inflates it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home_sgf, container, false);
            ButterKnife.bind(this, rootView);
            // Both dialogs need the context and an inflater, so they are built right after
            // binding.
            AlterDialog();
            TextDialog();
        }
        return rootView;
    }

    @OnClick({R.id.ima_icon, R.id.tv_perfect, R.id.tv_more,
            R.id.ll_news, R.id.rl_news,})
    public void onClick(View view) {
        // ima_icon and tv_perfect share one branch: the edit dialog opens only when
        // PermissionUtil.isAuthority(7) is true; otherwise a toast refuses.
        switch (view.getId()) {
            //修改公司
            case R.id.ima_icon:
            case R.id.tv_perfect:
                if (PermissionUtil.isAuthority(7)) {
                    customDialog.show();
                    // The edit box is refilled from company_info on every opening, replacing any
                    // unsaved text left from an earlier opening.
                    et_text.setText(company_info);
                } else {
                    ToastUtil.shortshow(context, "很抱歉，您没有权限编辑公司信息!");
                }

                break;
            case R.id.ll_news:
                // Passes the notice values from the last summary that had one, or 0 and null if
                // none has arrived yet.
                Intent intent =  new Intent(context, SystemMessagesActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putString("String",message);
                bundle.putInt("message_id",message_id);
                bundle.putInt("info_id",info_id);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.rl_news://新消息
                // Opens the same screen without extras, as a request for a result with code 100.
                startActivityForResult(new Intent(context, SystemMessagesActivity.class), 100);
                break;
            case R.id.tv_more:
                // Shows the company introduction read-only; the text is set again from
                // company_info on every opening.
                customDialog2.show();
                tv_text2.setText(company_info);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String identity = UserManager.getInstance().getIdentity();
        // 子账号需要先刷新权限
        switch (identity) {
            case "CustomConstruction":
                getPermissionData();
                break;
        }
        // Runs on every resume, so the summary is reloaded each time the fragment comes back to
        // the foreground.
        getData();
    }

    public void getData() {
        if (stringCallback == null) {
            stringCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json2 = JSON.parseObject(response.body());
                    // When onResult(json2, false) returns true, the header's rspMsg is shown as a
                    // toast and the body is left unread.
                    if (onResult(json2, false)) {
                        JSONObject header = json2.getJSONObject("header");
                        ToastUtil.shortshow(context, header.getString("rspMsg"));
                        return;
                    }
                    JSONObject body_json = json2.getJSONObject("body");
                    String develop_name = body_json.getString("develop_name");
                    tv_name.setText(develop_name);
                    company_info = body_json.getString("develop_info");
                    tv_text.setText(company_info);
                    // An empty or null introduction hides the text, the more link and the edit
                    // icon, and shows the ll_image placeholder and the tv_perfect prompt instead.
                    // A non-empty one does the reverse, so only one of the two edit entry points
                    // is visible.
                    if (StringUtils.isEmpty(company_info)) {
                        tv_text.setVisibility(View.GONE);
                        tv_more.setVisibility(View.GONE);
                        ima_icon.setVisibility(View.GONE);
                        ll_image.setVisibility(View.VISIBLE);
                        tv_perfect.setVisibility(View.VISIBLE);
                    } else {
                        tv_text.setVisibility(View.VISIBLE);
                        tv_more.setVisibility(View.VISIBLE);
                        ll_image.setVisibility(View.GONE);
                        ima_icon.setVisibility(View.VISIBLE);
                        tv_perfect.setVisibility(View.GONE);
                    }
                    // getIntValue yields 0 for a missing key, so a missing un_read hides the
                    // badge; a value of 3, for example, shows the badge with the text 3.
                    int un_read = body_json.getIntValue("un_read");
                    if (un_read == 0) {
                        tv_size.setVisibility(View.GONE);
                    } else {
                        tv_size.setVisibility(View.VISIBLE);
                        tv_size.setText("" + un_read);
                    }

                    is_important = body_json.getIntValue("is_important");
                    // With is_important 0 the strip is hidden and the notice fields keep their
                    // previous values; otherwise the title is set, the four fields are refreshed
                    // and the strip is shown.
                    if (is_important == 0) {
                        ll_news.setVisibility(View.GONE);
                    } else {
                        String title = body_json.getString("title");
                        tv_title.setText(title);
                        message = body_json.getString("message");
                        message_id = body_json.getIntValue("message_id");
                        info_id = body_json.getIntValue("info_id");
                        type = body_json.getIntValue("type");
                        ll_news.setVisibility(View.VISIBLE);
                    }

                    // The four counters are written as plain decimal text; a missing key shows 0.
                    int items_number = body_json.getIntValue("subject_num");
                    tv_items.setText("" + items_number);

                    int need_number = body_json.getIntValue("order_num");
                    tv_need.setText("" + need_number);

                    int train_number = body_json.getIntValue("car_num");
                    tv_train.setText("" + train_number);

                    int contact_number = body_json.getIntValue("user_num");
                    tv_number.setText("" + contact_number);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Failed requests are logged with the response's message and reported with the
                    // shared net_fail string.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // The identity picks the endpoint: Construction posts only the token, while
        // CustomConstruction also puts its subject_id in the query string. Any other identity
        // sends no request. The tag ties each request to this fragment.
        String token = UserManager.getInstance().getToken();
        switch (UserManager.getInstance().getIdentity()) {
            case "Construction":
                ((PostRequest) OkGo.post("https://mobile.api-host.example/test_api/Developer/index").tag(this).params("token", token))
                        .execute(stringCallback);
                break;
            case "CustomConstruction":
                ((PostRequest) OkGo.post("https://mobile.api-host.example/test_api/DeveloperChild/index"
                        + "?subject_id=" + UserManager.getInstance().getSubject_id()).tag(this).params("token", token))
                        .execute(stringCallback);
                break;
        }
    }

    private void AlterDialog() {
        // Inflated with no parent because setContentView attaches the view to the dialog window.
        customDialogView = getLayoutInflater().inflate(R.layout.alter_dialog, null);
        et_text = customDialogView.findViewById(R.id.et_text);
        tv_aff = customDialogView.findViewById(R.id.tv_aff);
        tv_aff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text is refused with a toast; anything else, even whitespace only, is
                // submitted through UpData.
                if (StringUtils.isEmpty(et_text.getText().toString())) {
                    ToastUtil.shortshow(context, "公司介绍不能为空");
                } else {
                    UpData();
                }

            }
        });
        tv_dispose = customDialogView.findViewById(R.id.tv_dispose);
        tv_dispose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses the dialog; the typed text stays until the next opening
                // overwrites it from company_info.
                customDialog.dismiss();
            }
        });

        customDialog = new Dialog(context, R.style.dialog_transparent);
        //填充对话框的布局
        customDialog.setContentView(customDialogView);
        // On a 1080-pixel-wide screen the width set below comes to 972 pixels, with the cast
        // dropping any fraction. The changed attributes are written back to the window at the end.
        WindowManager.LayoutParams layoutParams = customDialog.getWindow().getAttributes();
        //对话框的位置
        layoutParams.gravity = Gravity.CENTER;
        //对话框的宽为屏幕宽的90%
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.9);
        layoutParams.y = -2;
        customDialog.getWindow().setAttributes(layoutParams);
    }

    private void UpData() {
        // On success the callback closes the edit dialog and reloads the summary through getData,
        // so company_info and the screen show the saved text.
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json5 = JSON.parseObject(response.body());
                    // When onResult(json5) returns true, nothing else happens and the edit dialog
                    // stays open.
                    if (onResult(json5))
                        return;
                    ToastUtil.shortshow(context, "修改成功");
                    customDialog.dismiss();
                    getData();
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
        String introduce = et_text.getText().toString();
        String url = "";
        // Uses the same identity split as getData; for any other identity url stays empty.
        switch (UserManager.getInstance().getIdentity()) {
            case "Construction":
                url = "https://mobile.api-host.example/test_api/Developer/update_info";
                break;
            case "CustomConstruction":
                url = "https://mobile.api-host.example/test_api/DeveloperChild/update_info";
                break;
        }
        // Here the token and the new text go as a JSON body, not as form parameters as in the
        // other requests.
        JSONObject json = new JSONObject();
        json.put("token", token);
        json.put("develop_info", introduce);
        String params = json.toJSONString();
        ((PostRequest) OkGo.post(url).tag(this))
                .upJson(params)
                .execute(callback);
    }

    private void TextDialog() {
        // Built the same way as the edit dialog, but its one button only dismisses it; its text is
        // filled from company_info when tv_more is tapped.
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
        //填充对话框的布局
        customDialog2.setContentView(customDialogView2);
        WindowManager.LayoutParams layoutParams = customDialog2.getWindow().getAttributes();
        //对话框的位置
        layoutParams.gravity = Gravity.CENTER;
        //对话框的宽为屏幕宽的90%
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.9);
        layoutParams.y = -2;
        customDialog2.getWindow().setAttributes(layoutParams);


    }
    private void getPermissionData() {
        // Called from onResume only for CustomConstruction accounts; the returned permission
        // string replaces the one held by UserManager.
        if (PermissionCallback == null) {
            PermissionCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json6 = JSON.parseObject(response.body());
                    if (onResult(json6))
                        return;
                    JSONObject body_json = json6.getJSONObject("body");
                    String body_json_permission = body_json.getString("permission");
                    UserManager.getInstance().setPermission(body_json_permission);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        ((PostRequest) OkGo.post("https://mobile.api-host.example/test_api/DeveloperChild/get_permission").tag(this).params("token", UserManager.getInstance().getToken()))
                .execute(PermissionCallback);

    }
}
