/*
 * Shows the detail of one price-change audit record. onCreate binds the views and calls getData.
 * getData builds a StringCallback, reads record_id from the launching intent and posts to an
 * endpoint chosen by the user's identity. On success the callback fills the text views from the
 * reply's "body" object. On failure it logs the response and shows the network-failure toast.
 */
package com.garrotix.app.other.audit.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.other.audit.bean.PublishToAuditAdapterInfo;

import java.util.List;

public class HaveBeenChangedActivity extends BaseActivity {

    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_supplier)
    TextView tv_supplier;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_change)
    TextView tv_change;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_deadline)
    TextView tv_deadline;
    @BindView(R.id.tv_auditor)
    TextView tv_auditor;

    /**
     * Created on the first getData call and reused by any later call, so each request shares one
     * callback instance.
     */
    StringCallback callback;
    /**
     * Read from the "record_id" extra on every getData call; Bundle.getInt yields 0 when the key
     * is absent.
     */
    int record_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_have_been_changed);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);

        getData();
    }

    @OnClick({R.id.Return})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.Return) {
            finish();
        }
    }

    private void getData() {
        if (callback == null)
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    // onResult judges the parsed reply first; when it returns true, none of the
                    // views are changed.
                    if (onResult(json)) return;

                    JSONObject object = json.getJSONObject("body");

                    tv_subject_name.setText(object.getString("subject_name"));
                    tv_supplier.setText(object.getString("supplier"));
                    String create_time = object.getString("create_time");
                    tv_start_time.setText(create_time);
                    String time_limit = object.getString("time_limit");
                    String time_limit_end = object.getString("time_limit_end");
                    // An end date equal to this fixed value is shown as open-ended. For example, a
                    // start "A" gives "A ～ 长期" (long-term), while any other end "B" gives "A～B"
                    // with no spaces.
                    if (time_limit_end.equals("2100-01-01")){
                        tv_deadline.setText(time_limit+" ～ 长期");
                    }else {
                        tv_deadline.setText(time_limit+"～"+time_limit_end);
                    }

                    // fastjson's getIntValue returns 0 for a missing key, so an absent status
                    // lands in the 已通过 (approved) branch.
                    int status = object.getIntValue("status");

                    //状态三种：已通过、待审核、已驳回
                    switch (status) {
                        case 0://已通过
                            tv_type.setText("已通过");
                            break;
                        case 1://待审核
                            tv_type.setText("待审核");
                            break;
                        case 2://已驳回
                            tv_type.setText("已驳回");
                            break;
                    }
                    String model = object.getString("model");
                    tv_all.setText(model);
                    String demander_percent = object.getString("demander_percent");
                    int demander_rise = object.getIntValue("demander_rise");
                    // 0 selects a downward (下浮) and 1 an upward (上浮) adjustment of the site guide
                    // price, and the percent string is inserted as received. For example, rise 1
                    // and percent "5" give "按施工地信息指导价上浮5%". Other values leave tv_change
                    // unchanged.
                    switch (demander_rise){
                        case 0:
                            tv_change.setText("按施工地信息指导价下浮"+demander_percent+"%");
                            break;
                        case 1:
                            tv_change.setText("按施工地信息指导价上浮"+demander_percent+"%");
                            break;
                    }
                    String check_user = object.getString("check_user");
                    // check_user holds a JSON array of auditor entries as a string, and only each
                    // entry's role name is shown.
                    List<PublishToAuditAdapterInfo> dataList = JSON.parseArray(check_user, PublishToAuditAdapterInfo.class);
                    // With a null or empty list the loop is skipped and tv_auditor keeps its
                    // earlier text.
                    if(!ListUtil.isEmpty(dataList)){
                        String strInfo = "";
                        for (int j = 0; j < dataList.size(); j++) {
                            PublishToAuditAdapterInfo info = dataList.get(j);
                            strInfo = strInfo + info.getRole_name();
                            // The separator is added only between entries. For example, three
                            // roles A, B and C give "A、B、C", with nothing after the last.
                            if (j < dataList.size() - 1) {
                                strInfo = strInfo + "、";
                            }
                        }
                        tv_auditor.setText(strInfo);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, com.garrotix.app.R.string.net_fail);
                }
            };

        String token = UserManager.getInstance().getToken();
        int subject_id = UserManager.getInstance().getSubject_id();
        Bundle bundle = this.getIntent().getExtras();
        record_id = bundle.getInt("record_id");
        String identity = UserManager.getInstance().getIdentity();
        // A request is sent only for the identities "Manage" and "ManageChild". For any other
        // identity nothing is posted and the screen keeps its layout text.
        switch (identity) {
            case "Manage":
                // tag(this) files the request under this activity, so OkGo can find or cancel it
                // by that tag.
                OkGo.<String>post("https://api.example/test_api/Manage/check_detail?record_id=" + record_id).tag(this).params("token", token).execute(callback);
                break;
            case "ManageChild":
                // The ManageChild endpoint also needs the current subject id in the query string,
                // next to record_id.
                OkGo.<String>post("https://api.example/test_api/ManageChild/check_detail?record_id=" + record_id + "&subject_id=" + subject_id).tag(this).params("token", token).execute(callback);
                break;
        }

    }
}
