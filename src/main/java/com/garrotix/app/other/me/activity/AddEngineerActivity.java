/*
 * Lets a Manage or ManageChild user add an engineer entry or edit an existing one, chosen by the
 * engineer_id extra. A value of 0 means add; any other value means edit, with the level, type and
 * count extras filled in. Tapping submit runs checkData, then UpData or UpAmend, which post the
 * three field values and the user's token as JSON to a path chosen by the user's identity. On
 * success each callback hands the reply to onResult and closes the screen unless onResult returns
 * true. On a network error it logs and shows a failure toast.
 */
package com.garrotix.app.other.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.PhoneUtil;

public class AddEngineerActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_name)
    TextView et_name;
    @BindView(R.id.et_grade)
    TextView et_grade;
    @BindView(R.id.et_number)
    TextView et_number;

    /**
     * A value of 0 selects add mode. Any other value selects edit mode and is sent back as
     * engineer_id when updating.
     */
    int engineer_id;
    String level;
    String type;
    String count;

    /**
     * Each callback is created on the first submit in its mode and reused for later submits from
     * this activity.
     */
    StringCallback amendCallback, UpCallback;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_engineer);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff, true);
        init();
    }

    @OnClick({R.id.Return, R.id.tv_quit})
    public void onClick(View view) {
        switch (view.getId()) {//返回与提交
            case R.id.Return:
                finish();
                break;
            case R.id.tv_quit:
                // Submission stops at the first field that fails validation; checkData has already
                // shown the reason.
                if (!checkData()) {
                    return;
                }
                if (engineer_id == 0) {
                    UpData();
                } else {
                    UpAmend();
                }
                break;
        }
    }

    private void init () {
        // getExtras() must not be null, so the launching intent has to carry extras. A missing
        // engineer_id key reads as 0 and opens add mode.
        engineer_id = getIntent().getExtras().getInt("engineer_id");
        if (engineer_id == 0) {
            tv_title.setText("添加工程师信息");
        } else {
            tv_title.setText("编辑工程师信息");
            level = getIntent().getExtras().getString("level");
            type = getIntent().getExtras().getString("type");
            count = getIntent().getExtras().getString("count");
            // The fields cross over here: level goes into et_grade and type into et_name. This
            // matches the posts, which send et_grade as level and et_name as type.
            et_grade.setText(level);
            et_name.setText(type);
            et_number.setText(count);
        }
    }

    //添加工程师
    private void UpData () {
        if (UpCallback == null) {
            UpCallback = new StringCallback() {
                @Override
                public void onSuccess (Response<String> response) {
                    JSONObject jsonObject = JSONObject.parseObject(response.body());
                    // onResult comes from BaseActivity. When it returns true the method stops
                    // here, and the screen stays open without the success toast.
                    if (AddEngineerActivity.this.onResult(jsonObject)) return;
                    ToastUtil.shortshow(AddEngineerActivity.this.context, "已添加");
                    AddEngineerActivity.this.finish();
                }

                @Override
                public void onError (Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(AddEngineerActivity.this.context, R.string.net_fail);
                }
            };
        }
        String token = UserManager.getInstance().getToken();
        String grade = et_grade.getText().toString();
        String name = et_name.getText().toString();
        String number = et_number.getText().toString();
        String url;

        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("level", grade);
        params.put("type", name);
        // count is sent as the entered text, not as a number.
        params.put("count", number);
        String json = params.toJSONString();
        // Only the ManageChild and Manage identities map to an engineer endpoint, and the two
        // differ only in the path segment.
        switch (UserManager.getInstance().getIdentity()) {
            case "ManageChild"://监理子账号
                url = "https://api.builder.example/test_api/ManageChild/add_engineer";
                break;
            case "Manage"://监理
                url = "https://api.builder.example/test_api/Manage/add_engineer";
                break;
            default:
                url = "";
                break;
        }
        // The activity is used as the request tag, which OkGo uses to group requests so they can
        // be cancelled by tag.
        PostRequest<String> request = OkGo.<String>post(url).tag(this);
        request.upJson(json).execute(UpCallback);

    }

    //检测信息
    public boolean checkData() {
        // Checks run in the order type, level, count, and the first empty field ends the check
        // with its own toast. The count must also pass PhoneUtil.isZero; if it fails, the
        // positive-integer message is shown.
        String name = et_name.getText().toString();
        if (StringUtils.isEmpty(name)) {
            ToastUtil.shortshow(context, "请输入工程师类别");
            return false;
        }
        String grade = et_grade.getText().toString();
        if (StringUtils.isEmpty(grade)) {
            ToastUtil.shortshow(context, "请输入工程师等级");
            return false;
        }

        String number = et_number.getText().toString();
        if (StringUtils.isEmpty(number)) {
            ToastUtil.shortshow(context, "请输入工程师数量");
            return false;
        }
        if (!PhoneUtil.isZero(number)) {
            ToastUtil.shortshow(context, "工程师数量请输入正整数!");
            return false;
        }

        return true;
    }

    //修改信息
    private void UpAmend () {
        // Follows the same flow as UpData, but uses amendCallback and shows the edit message on
        // success.
        if (amendCallback == null) {
            amendCallback = new StringCallback() {
                @Override
                public void onSuccess (Response<String> response) {
                    JSONObject jsonObject = JSONObject.parseObject(response.body());
                    if (AddEngineerActivity.this.onResult(jsonObject)) return;
                    ToastUtil.shortshow(AddEngineerActivity.this.context, "已编辑");
                    AddEngineerActivity.this.finish();
                }

                @Override
                public void onError (Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(AddEngineerActivity.this.context, R.string.net_fail);
                }
            };
        }
        String token = UserManager.getInstance().getToken();
        String grade = et_grade.getText().toString();
        String name = et_name.getText().toString();
        String number = et_number.getText().toString();
        String url;

        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("level", grade);
        params.put("type", name);
        params.put("count", number);
        // Only the update body carries engineer_id; the add body does not.
        params.put("engineer_id", engineer_id);
        String json = params.toJSONString();
        switch (UserManager.getInstance().getIdentity()) {
            case "ManageChild"://监理子账号
                url = "https://api.builder.example/test_api/ManageChild/update_engineer";
                break;
            case "Manage"://监理
                url = "https://api.builder.example/test_api/Manage/update_engineer";
                break;
            default:
                url = "";
                break;
        }
        PostRequest<String> request = OkGo.<String>post(url).tag(this);
        request.upJson(json).execute(amendCallback);
    }
}
