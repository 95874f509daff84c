/*
 * Shows one subject's details fetched from the server and counts down to its quote deadline.
 * onCreate binds the views and attaches the image adapter, then getData posts the stored subject
 * id and token to an endpoint chosen by the user's identity. The response callback fills the
 * labels, hides or shows the optional sections, stores the coordinates in UserManager and starts
 * the countdown. startTimer computes the remaining milliseconds once; a Timer task then subtracts
 * a second on each tick and messages the handler, which formats subtractionTime into text on the
 * main thread. onDestroy cancels whatever timer is still running.
 */
package com.garrotix.app.build.demand.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.DateUtils;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.adapter.Image_Icon_Adapter;
import com.garrotix.app.baidumap.MapActivity;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.DateUtil;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Every bound view is injected by ButterKnife in onCreate, so none of these fields may be touched
 * before bind has run.
 */
public class ToQuoteActivity extends BaseActivity {

    /**
     * Hidden and shown together with ll_name in the response callback; view2 and view3 pair with
     * ll_name2 and ll_name3 the same way.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.tv_name3)
    TextView tv_name3;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.ll_name2)
    LinearLayout ll_name2;
    @BindView(R.id.ll_name3)
    LinearLayout ll_name3;

    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_expect_total)
    TextView tv_expect_total;
    @BindView(R.id.tv_developer)
    TextView tv_developer;
    @BindView(R.id.tv_subject_address)
    TextView tv_subject_address;
    @BindView(R.id.tv_subject_type)
    TextView tv_subject_type;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_quote_time_limit)
    TextView tv_quote_time_limit;
    @BindView(R.id.tv_subtrancion_time)
    TextView tv_subtrancion_time;
    @BindView(R.id.rv)
    RecyclerView rv;
    private Image_Icon_Adapter adapter;
    /**
     * Image entries parsed from the response; the image click listener indexes it by adapter
     * position, so it must hold the same entries, in the same order, that were handed to the
     * adapter.
     */
    List<String> list;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    @BindView(R.id.tv_manage_name)
    TextView tv_manage_name;
    @BindView(R.id.tv_manage_company)
    TextView tv_manage_company;
    @BindView(R.id.tv_manage_phone)
    TextView tv_manage_phone;

    @BindView(R.id.ll_up_data)
    LinearLayout ll_up_data;
    @BindView(R.id.tv_developer_company)
    TextView tv_developer_company;
    @BindView(R.id.develop_phone)
    TextView develop_phone;
    @BindView(R.id.tv_develop_name)
    TextView tv_develop_name;
    @BindView(R.id.ll_design)
    LinearLayout ll_design;
    @BindView(R.id.tv_design_name)
    TextView tv_design_name;
    @BindView(R.id.tv_design_phone)
    TextView tv_design_phone;
    @BindView(R.id.ll_audit)
    LinearLayout ll_audit;
    @BindView(R.id.tv_audit_name)
    TextView tv_audit_name;
    @BindView(R.id.tv_audit_phone)
    TextView tv_audit_phone;
    @BindView(R.id.ll_af)
    LinearLayout ll_af;
    @BindView(R.id.tv_af_name)
    TextView tv_af_name;
    @BindView(R.id.tv_af_phone)
    TextView tv_af_phone;
    @BindView(R.id.ll_finance)
    LinearLayout ll_finance;
    @BindView(R.id.tv_finance_company)
    TextView tv_finance_company;
    @BindView(R.id.tv_finance_name)
    TextView tv_finance_name;
    @BindView(R.id.tv_finance_phone)
    TextView tv_finance_phone;
    @BindView(R.id.ll_project)
    LinearLayout ll_project;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_quote_sgf);
        // Must run before init and getData, since both read bound views.
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        initRecyclerView(rv, 0);

        init();
        getData();
    }

    /**
     * Return closes the screen; ll_site opens MapActivity with no extras, and the only coordinates
     * this screen publishes are the ones getData stored in UserManager.
     */
    @OnClick({R.id.Return, R.id.ll_site})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.ll_site:
                startActivity(MapActivity.class);
                break;
        }

    }

    private void init() {
        adapter = new Image_Icon_Adapter(context);
        rv.setAdapter(adapter);
        // Only clicks on the child with id image are handled; position picks that image's entry
        // from list for the preview popup.
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int childPos) {
                switch (view.getId()) {
                    case R.id.image:
                        XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, list.get(position), true);
                        break;
                }
            }
        });
    }

    /**
     * The callback is built once and reused by later calls; each request is tagged with this
     * activity.
     */
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true, the handler stops here, before body is read.
                    if (onResult(jsonObject)) return;
                    JSONObject body = jsonObject.getJSONObject("body");

                    String subject_name = body.getString("subject_name");
                    tv_subject_name.setText(subject_name);
                    // getDoubleValue yields 0 for a missing key, so a subject without coordinates
                    // stores 0.0 for both values.
                    double longitude = body.getDoubleValue("longitude");
                    UserManager.getInstance().setLongitude(longitude);
                    double latitude = body.getDoubleValue("latitude");
                    UserManager.getInstance().setLatitude(latitude);

                    // The three optional names follow one rule: a null or empty value hides the
                    // row and its paired view; otherwise the text is set and both are made
                    // visible.
                    String other_name1 = body.getString("other_name1");
                    if (StringUtil.isEmpty(other_name1)) {
                        ll_name.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                    } else {
                        tv_name1.setText(other_name1);
                        ll_name.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                    }

                    String other_name2 = body.getString("other_name2");
                    if (StringUtil.isEmpty(other_name2)) {
                        ll_name2.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                    } else {
                        tv_name2.setText(other_name2);
                        ll_name2.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.VISIBLE);
                    }

                    String other_name3 = body.getString("other_name3");
                    if (StringUtil.isEmpty(other_name3)) {
                        ll_name3.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                    } else {
                        tv_name3.setText(other_name3);
                        ll_name3.setVisibility(View.VISIBLE);
                        view3.setVisibility(View.VISIBLE);

                    }

                    // A missing value reads as 0, and a float prints with its decimal part, so
                    // 12.5 shows as "12.5  立方" and an absent value as "0.0  立方".
                    float expect_total = body.getFloatValue("expect_total");
                    tv_expect_total.setText((expect_total + "  立方"));


                    String demander = body.getString("demander");
                    tv_developer.setText(demander);

                    String subject_address = body.getString("subject_address");
                    tv_subject_address.setText(subject_address);

                    String subject_type = body.getString("subject_type");
                    tv_subject_type.setText(subject_type);

                    String model = body.getString("model");
                    tv_model.setText(model);

                    String start_time = body.getString("start_time");
                    tv_start_time.setText(start_time);

                    String end_time = body.getString("end_time");
                    tv_end_time.setText(end_time);

                    // The same string is displayed and used as the countdown target, so it must
                    // match yyyy-MM-dd HH:mm:ss; otherwise getSubtractionTime returns -1 and the
                    // first tick shows zero.
                    String quotetime_limit = body.getString("quotetime_limit");
                    tv_quote_time_limit.setText(quotetime_limit);
                    //开始计算时间
                    startTimer(quotetime_limit);

                    // img holds a JSON array string; an empty or absent list hides ll_project,
                    // otherwise the adapter's contents are replaced with the new list before the
                    // refresh.
                    String img = body.getString("img");
                    list = JSON.parseArray(img, String.class);
                    if (ListUtil.isEmpty(list)) {
                        ll_project.setVisibility(View.GONE);
                    } else {
                        ll_project.setVisibility(View.VISIBLE);
                        adapter.clear();
                        adapter.addDataList(list);
                        adapter.notifyDataSetChanged();
                    }
                    //项目经理
                    int manage_id = body.getIntValue("manage_id");
                    // getIntValue returns 0 for a missing key, so an id of 0 means the party is
                    // absent and its block is hidden; the develop, design, audit, af and finance
                    // sections below follow the same rule.
                    if (manage_id == 0) {
                        ll_add.setVisibility(View.GONE);
                    } else {
                        ll_add.setVisibility(View.VISIBLE);
                        String manage_name = body.getString("manage_name");
                        tv_manage_name.setText(manage_name);
                        String manage_company = body.getString("manage_company");
                        tv_manage_company.setText(manage_company);
                        String manage_phone = body.getString("manage_phone");
                        tv_manage_phone.setText(manage_phone);
                    }
                    //上传资料
                    int develop_id = body.getIntValue("develop_id");
                    if (develop_id == 0) {
                        ll_up_data.setVisibility(View.GONE);
                    } else {
                        ll_up_data.setVisibility(View.VISIBLE);
                        tv_developer_company.setText(body.getString("develop_company"));
                        develop_phone.setText(body.getString("develop_phone"));
                        tv_develop_name.setText(body.getString("develop_name"));
                    }
                    //设计
                    int design_id = body.getIntValue("design_id");
                    if (design_id == 0) {
                        ll_design.setVisibility(View.GONE);
                    } else {
                        ll_design.setVisibility(View.VISIBLE);
                        tv_design_name.setText(body.getString("design_name"));
                        tv_design_phone.setText(body.getString("design_phone"));
                    }
                    //审核公司
                    int audit_id = body.getIntValue("audit_id");
                    if (audit_id == 0) {
                        ll_audit.setVisibility(View.GONE);
                    } else {
                        ll_audit.setVisibility(View.VISIBLE);
                        tv_audit_name.setText(body.getString("audit_name"));
                        tv_audit_phone.setText(body.getString("audit_phone"));
                    }
                    // Same zero-id rule, filling only a name and a phone.
                    int af_id = body.getIntValue("af_id");
                    if (af_id == 0) {
                        ll_af.setVisibility(View.GONE);
                    } else {
                        ll_af.setVisibility(View.VISIBLE);
                        tv_af_name.setText(body.getString("af_name"));
                        tv_af_phone.setText(body.getString("af_phone"));
                    }

                    //金融公司
                    int finance_id = body.getIntValue("finance_id");
                    // Unlike the sections above it, this one fills three fields: name, company and
                    // phone.
                    if (finance_id == 0) {
                        ll_finance.setVisibility(View.GONE);
                    } else {
                        ll_finance.setVisibility(View.VISIBLE);
                        tv_finance_name.setText(body.getString("finance_name"));
                        tv_finance_company.setText(body.getString("finance_company"));
                        tv_finance_phone.setText(body.getString("finance_phone"));
                    }
                }

                // Logs the response and toasts the network failure text; views keep whatever they
                // showed before.
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        // Subject id, token and identity are all read from UserManager, so they must be set before
        // this screen opens.
        int id = UserManager.getInstance().getSubject_id();
        String token = UserManager.getInstance().getToken();
        String user_identity = UserManager.getInstance().getIdentity();
        // Only the two listed identities send a request; any other value leaves the screen with
        // its layout defaults.
        switch (user_identity) {
            case "Construction":
                // Both endpoints take subject_id in the query string and the token as a form
                // parameter.
                OkGo.<String>post("https://mobile.app-host.example/test_api/Developer/subject_detail"
                        + "?subject_id=" + id).tag(this).params("token", token).execute(callback);
                break;
            case "CustomConstruction":
                OkGo.<String>post("https://mobile.app-host.example/test_api/DeveloperChild/subject_detail"
                        + "?subject_id=" + id).tag(this).params("token", token).execute(callback);
                break;
        }
    }

    /**
     * Created without a Looper argument, so it binds to the thread that builds the activity, and
     * the label is updated there, never on the timer thread. It splits subtractionTime via
     * DateUtil into fields; with 0 days, 2 hours, 5 minutes and 9 seconds it shows "2小时5分9秒", and
     * with 1 day it adds "1天" in front.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            DateUtil.TimeSubtractionBean timeSubtraction = DateUtil.getDatePoor(subtractionTime);
            String time =
                    timeSubtraction.getDay() == 0 ?
                            timeSubtraction.getHour() + "小时" + timeSubtraction.getMinute() + "分" + timeSubtraction.getSecond() + "秒"
                            : timeSubtraction.getDay() + "天" + timeSubtraction.getHour() + "小时" + timeSubtraction.getMinute() + "分" + timeSubtraction.getSecond() + "秒";
            tv_subtrancion_time.setText(time);
        }
    };
    /**
     * Milliseconds left until the deadline; written by startTimer and the timer thread, read by
     * the handler.
     */
    long subtractionTime = 0;

    /**
     * 获得当前时间与指定时间的时间差
     */
    public long getSubtractionTime(String millions) {
        // Returns -1 for empty or unparsable input; otherwise the deadline minus now, which is
        // negative once the deadline has passed. Example: deadline 10:00:00, now 09:59:30 gives
        // 30000.
        if (StringUtils.isEmpty(millions)) {
            LogUtil.e(tag, "时间为空");
            return -1;
        } else {
            Date parseDate = DateUtils.parseDate(millions, "yyyy-MM-dd HH:mm:ss");
            if (parseDate == null) {
                LogUtil.e(tag, "日期转换异常,字符串日期不合法");
                return -1;
            } else {
                // Both values are epoch milliseconds, so the difference is in milliseconds too.
                long stettleTime = parseDate.getTime();
                long lastTime = new Date().getTime();
                return (stettleTime - lastTime);
            }
        }
    }

    /**
     * Shared by startTimer, its task and onDestroy; it is set back to null whenever the countdown
     * stops.
     */
    Timer timer;

    public void startTimer(String millions) {
        // A -1 or negative result is clamped to zero on the first tick, which then stops the
        // timer.
        subtractionTime = getSubtractionTime(millions);
        if (timer == null) {
            timer = new Timer();
        }
        // The task cancels the Timer it actually runs on, even if the field has since been cleared
        // or replaced.
        final Timer currentTimer = timer;
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Each tick removes one second and clamps at zero. With 30000 left, the first tick
                // runs at once and shows 29 seconds, and zero is reached on the thirtieth tick,
                // about 29 seconds later.
                subtractionTime -= 1000;
                if (subtractionTime <= 0)
                    subtractionTime = 0;
                // The message is sent before the stop check, so the label shows zero on the final
                // tick before the timer is cancelled.
                handler.sendEmptyMessage(0);
                if (subtractionTime <= 0) {
                    currentTimer.cancel();
                    timer = null;
                }
            }
        };
        // No initial delay and a one-second period, so the label updates right away.
        timer.schedule(timerTask, 0, 1000);
    }


    /**
     * Built lazily on the first getData call and reused afterwards.
     */
    StringCallback callback;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A local copy makes the null check and cancel act on one instance, even if the timer
        // thread clears the field meanwhile.
        Timer t = timer;
        if (t != null) {
            t.cancel();
            timer = null;
        }
    }
}
