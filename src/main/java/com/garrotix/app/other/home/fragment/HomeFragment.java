/*
 * Renders the home dashboard for a manager account: it fetches a summary over HTTP and fills in
 * the name, the company introduction, an unread count, an optional important notice and four
 * counters. onResume drives the refresh. When the identity is ManageChild it first requests the
 * permission string, then it calls getData, and both requests run asynchronously through OkGo. Two
 * dialogs are built once with the root view: one edits the introduction and posts it through
 * UpData, which refetches on success, and the other shows the full text read-only. The last
 * response's manage_info and notice fields are kept on the fragment and reused by the click
 * handling.
 */
package com.garrotix.app.other.home.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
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
import com.garrotix.app.other.me.activity.SystemMessagesActivity;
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

    /**
     * Edit dialog state, built in AlterDialog; callback is created lazily in UpData and reused for
     * every save.
     */
    Dialog customDialog;
    View customDialogView;
    EditText et_text;
    TextView tv_aff;
    TextView tv_dispose;
    StringCallback callback;
    /**
     * Introduction text from the latest getData response; null until one arrives, it prefills the
     * edit dialog and fills the read-only one.
     */
    String manage_info;

    /**
     * Read-only dialog state, built in TextDialog.
     */
    Dialog customDialog2;
    View customDialogView2;
    TextView tv_text2;
    /**
     * Important-notice fields set by getData only when is_important is non-zero, and forwarded as
     * extras when ll_news is tapped; until then they hold their defaults of null and 0.
     */
    String message;
    TextView tv_affirm;
    StringCallback stringCallback;
    int message_id;
    int info_id;
    int type;
    int is_important;
    StringCallback PermissionCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView survives view recreation, so inflation, binding and both dialogs happen once
        // per fragment instance, and later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home_jl, container, false);
            ButterKnife.bind(this, rootView);
            AlterDialog();
            TextDialog();
        }
        return rootView;
    }

    @OnClick({R.id.rl_news, R.id.ima_icon, R.id.tv_more, R.id.tv_perfect, R.id.ll_news})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_news:
                startActivityForResult(new Intent(context, SystemMessagesActivity.class), 100);
                break;
            case R.id.ima_icon:
            case R.id.tv_perfect:
                // Editing is gated by PermissionUtil; without authority only a toast is shown and
                // the dialog stays closed.
                boolean isAuthority = PermissionUtil.isAuthority(5);
                if (!isAuthority) {
                    ToastUtil.shortshow(context, "很抱歉，您没有权限编辑公司信息!");
                } else {
                    customDialog.show();
                    // The text is set on every opening from whatever manage_info the last response
                    // held, so unsaved edits from an earlier opening are discarded.
                    et_text.setText(manage_info);
                }
                break;
            case R.id.tv_more:
                customDialog2.show();
                tv_text2.setText(manage_info);
                break;
            case R.id.ll_news:
                Intent mIntent = new Intent(context, SystemMessagesActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putString("String", message);
                bundle.putInt("message_id", message_id);
                bundle.putInt("info_id", info_id);
                mIntent.putExtras(bundle);
                startActivity(mIntent);
                break;
            default:
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the ManageChild identity refreshes its permission string; that request is not
        // awaited, so getData runs alongside it and an edit tap may still see the previously
        // stored permission.
        switch (UserManager.getInstance().getIdentity()) {
            case "ManageChild":
                getPermissionData();
                break;
            default:
        }
        getData();
    }

    public void getData() {
        // The callback is created on the first call and reused, so repeated onResume refreshes
        // share one handler.
        if (stringCallback == null) {
            stringCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject info = JSON.parseObject(response.body());
                    // When onResult returns true, the header's rspMsg is toasted and the body is
                    // not read, leaving the screen as it was.
                    if (onResult(info, false)) {
                        JSONObject header = info.getJSONObject("header");
                        ToastUtil.shortshow(context, header.getString("rspMsg"));
                        return;
                    }
                    JSONObject body = info.getJSONObject("body");
                    String manage_name = body.getString("manage_name");
                    tv_name.setText(manage_name);
                    // Stored on the fragment as well as shown, since both dialogs read it later.
                    manage_info = body.getString("manage_info");
                    tv_text.setText(manage_info);
                    // An empty or null introduction swaps the text, the more link and the edit
                    // icon for the ll_image and tv_perfect views; for example, manage_info ""
                    // shows ll_image and tv_perfect and hides the other three.
                    if (StringUtils.isEmpty(manage_info)) {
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
                    // getIntValue yields 0 when the key is absent, so a missing un_read hides the
                    // badge; un_read 3 shows the text 3.
                    int un_read = body.getIntValue("un_read");
                    if (un_read == 0) {
                        tv_size.setVisibility(View.GONE);
                    } else {
                        tv_size.setVisibility(View.VISIBLE);
                        tv_size.setText(un_read + "");
                    }
                    is_important = body.getIntValue("is_important");
                    // A zero flag hides the notice row but leaves the earlier notice fields in
                    // place, so they keep what the last important notice set.
                    if (is_important == 0) {
                        ll_news.setVisibility(View.GONE);
                    } else {
                        String title = body.getString("title");
                        tv_title.setText(title);
                        message = body.getString("message");
                        message_id = body.getIntValue("message_id");
                        info_id = body.getIntValue("info_id");
                        type = body.getIntValue("type");
                        ll_news.setVisibility(View.VISIBLE);
                    }
                    // Counters are shown as plain decimal text, and absent keys show 0.
                    int subject_num = body.getIntValue("subject_num");
                    tv_items.setText(subject_num + "");
                    int order_num = body.getIntValue("order_num");
                    tv_need.setText(order_num + "");
                    int car_num = body.getIntValue("car_num");
                    tv_train.setText(car_num + "");
                    int user_num = body.getIntValue("user_num");
                    tv_number.setText(user_num + "");
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // The token is sent as a form parameter; ManageChild also passes its subject_id in the
        // query string.
        String token = UserManager.getInstance().getToken();
        int subject_id = UserManager.getInstance().getSubject_id();
        String url = "";
        // Identities other than Manage and ManageChild send no request, so the view keeps whatever
        // it showed before.
        switch (UserManager.getInstance().getIdentity()) {
            case "Manage":
                url = "https://api.example/test_api/Manage/index";
                // tag(this) groups the request under this fragment so OkGo can cancel it by tag.
                OkGo.<String>post(url).tag(this).params("token", token).execute(stringCallback);
                break;
            case "ManageChild":
                url = "https://api.example/test_api/ManageChild/index?subject_id=" + subject_id;
                OkGo.<String>post(url).tag(this).params("token", token).execute(stringCallback);
                break;
            default:
                break;
        }
    }
    /**
     * Builds the edit dialog once; its confirm button validates the input, while cancel only
     * dismisses and leaves the fragment's manage_info untouched.
     */
    private void AlterDialog() {
        customDialogView = getLayoutInflater().inflate(R.layout.alter_dialog, null);
        et_text = customDialogView.findViewById(R.id.et_text);
        tv_aff = customDialogView.findViewById(R.id.tv_aff);
        tv_aff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String info = et_text.getText().toString();
                // Empty input is rejected with a toast and the dialog stays open; any non-empty
                // text goes to UpData, which reads et_text again.
                if (StringUtils.isEmpty(info)) {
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
                customDialog.dismiss();
            }
        });
        customDialog = new Dialog(context, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        WindowManager.LayoutParams lp = customDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // The width is 90 percent of the screen width, truncated to an int: a 1080 px wide screen
        // gives 972 px.
        int xp = (int) (ScreenUtils.getScreenWidth() * 0.9);
        lp.width = xp;
        lp.y = -2;
        customDialog.getWindow().setAttributes(lp);
    }

    /**
     * Saves the edited introduction; on success it closes the dialog and calls getData, which is
     * what updates the manage_info field and the screen.
     */
    private void UpData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject info = JSON.parseObject(response.body());
                    // When onResult returns true the dialog stays open and nothing is refetched.
                    if (onResult(info)) {
                        return;
                    }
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
        // This local shadows the field, which only the refetch in getData replaces.
        String manage_info = et_text.getText().toString();
        String token = UserManager.getInstance().getToken();
        String url = "";
        // Uri.encode percent-escapes the text for the query string, so a space becomes %20.
        switch (UserManager.getInstance().getIdentity()) {
            case "Manage":
                url = "https://api.example/test_api/Manage/update_info?manage_info=" + Uri.encode(manage_info);
                break;
            case "ManageChild":
                url = "https://api.example/test_api/ManageChild/update_info?manage_info=" + Uri.encode(manage_info);
                break;
            default:
                break;
        }
        // The same text also goes in the JSON body alongside the token, which upJson posts.
        JSONObject sup = new JSONObject();
        sup.put("token", token);
        sup.put("manage_info", manage_info);
        String json = sup.toJSONString();
        OkGo.<String>post(url).tag(this).upJson(json).execute(callback);
    }
    /**
     * Builds the read-only dialog once; tv_more fills tv_text2 each time it opens, and the affirm
     * button only dismisses it.
     */
    private void TextDialog() {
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
        WindowManager.LayoutParams lp = customDialog2.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        int xp = (int) (ScreenUtils.getScreenWidth() * 0.9);
        lp.width = xp;
        lp.y = -2;
        customDialog2.getWindow().setAttributes(lp);
    }

    /**
     * Fetches the ManageChild permission string and stores it in UserManager; only onResume calls
     * this, and only for that identity.
     */
    private void getPermissionData() {
        if (PermissionCallback == null) {
            PermissionCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject info = JSON.parseObject(response.body());
                    if (onResult(info)) {
                        return;
                    }
                    JSONObject body = info.getJSONObject("body");
                    String permission = body.getString("permission");
                    // Replaces the stored permission without redrawing anything here.
                    UserManager.getInstance().setPermission(permission);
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
        String url = "https://api.example/test_api/ManageChild/get_permission";
        OkGo.<String>post(url).tag(this).params("token", token).execute(PermissionCallback);
    }
}
