/*
 * Loads one subject's details for a manager or manager-child account and fills this screen with
 * them. It also keeps a once-per-second countdown to the quote deadline. onCreate binds the views,
 * prepares the image adapter and calls getData. getData posts to the endpoint for the user's
 * identity, and the shared callback then fills the text fields, hides sections the response leaves
 * empty, refreshes the image list and calls startTimer. Each tick updates subtractionTime on the
 * Timer's thread and then messages the handler, which formats that value on the main thread. The
 * image list is shared with the click listener, and the timer is shared with onDestroy.
 */
package com.garrotix.app.other.demand.activity;

import android.content.Intent;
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
import com.lzy.okgo.request.PostRequest;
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
import com.garrotix.app.buyer.second.bean.AwaitOfferInAdapterInfo;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.DateUtil;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ToQuoteActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_develop_name)
    TextView tv_develop_name;
    @BindView(R.id.tv_design_name)
    TextView tv_design_name;
    @BindView(R.id.tv_design_phone)
    TextView tv_design_phone;
    @BindView(R.id.tv_audit_name)
    TextView tv_audit_name;
    @BindView(R.id.tv_audit_phone)
    TextView tv_audit_phone;
    @BindView(R.id.tv_af_name)
    TextView tv_af_name;
    @BindView(R.id.tv_af_phone)
    TextView tv_af_phone;
    @BindView(R.id.tv_finance_name)
    TextView tv_finance_name;
    @BindView(R.id.tv_finance_company)
    TextView tv_finance_company;
    @BindView(R.id.tv_finance_phone)
    TextView tv_finance_phone;
    @BindView(R.id.tv_manage_name)
    TextView tv_manage_name;
    @BindView(R.id.tv_manage_company)
    TextView tv_manage_company;
    @BindView(R.id.tv_manage_phone)
    TextView tv_manage_phone;
    @BindView(R.id.develop_phone)
    TextView develop_phone;
    @BindView(R.id.tv_developer_company)
    TextView tv_developer_company;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    @BindView(R.id.ll_up_data)
    LinearLayout ll_up_data;
    @BindView(R.id.ll_design)
    LinearLayout ll_design;
    @BindView(R.id.ll_af)
    LinearLayout ll_af;
    @BindView(R.id.ll_audit)
    LinearLayout ll_audit;
    @BindView(R.id.ll_finance)
    LinearLayout ll_finance;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.ll_name2)
    LinearLayout ll_name2;
    @BindView(R.id.ll_name3)
    LinearLayout ll_name3;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.tv_name3)
    TextView tv_name3;
    @BindView(R.id.tv_subject_address)
    TextView tv_subject_address;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.ll_offer)
    LinearLayout ll_offer;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_quote_time_limit)
    TextView tv_quote_time_limit;
    @BindView(R.id.tv_subtrancion_time)
    TextView tv_subtrancion_time;
    @BindView(R.id.ll_project)
    LinearLayout ll_project;
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_developer)
    TextView tv_developer;
    @BindView(R.id.tv_expect_total)
    TextView tv_expect_total;
    @BindView(R.id.tv_subject_type)
    TextView tv_subject_type;
    @BindView(R.id.tv_model)
    TextView tv_model;

    /**
     * Created once in init and refilled by each successful response.
     */
    private Image_Icon_Adapter adapter;
    /**
     * Image entries parsed from the response's img array; the preview listener indexes it by
     * adapter position, so it must hold the same items, in the same order, as the adapter.
     */
    List<String> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, or the bound views cannot be found.
        setContentView(R.layout.activity_to_quote_jl);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        initRecyclerView(rv, 0);
        // init runs before getData so the adapter and its listener already exist when the response
        // arrives.
        init();
        getData();
    }


    @OnClick({R.id.Return,
            R.id.ll_offer,
            R.id.ll_site
    })
    public void onClick(View v) {
        // Return closes the screen; the other two ids open new screens without passing any extras.
        switch (v.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.ll_offer:
                //其他报价
                Intent intent = new Intent(context, QuoteInformationActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_site:
                //查看位置
                startActivity(MapActivity.class);
                break;
            default:
                break;
        }
    }


    private void init() {
        adapter = new Image_Icon_Adapter(context);
        rv.setAdapter(adapter);
        // The listener is set once here, but it reads the list field only at click time, so it
        // always sees the most recent response.
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int subPosition) {
                switch (view.getId()) {
                    case R.id.image:
                        // position comes from the adapter, whose data was filled from this same
                        // list in onSuccess.
                        XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, list.get(position), true);
                        break;
                }
            }
        });
    }

    /**
     * Built lazily on the first getData call and reused after that, so repeated loads share one
     * set of handlers.
     */
    StringCallback callback;

    private void getData() {
        // 创建网络请求对象
        if (callback == null) {
            // OkGo delivers onSuccess and onError to this callback, and both write to views.
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When the base class's onResult returns true, the body is never read and no
                    // view changes.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    // Every field read below comes from the nested body object, not from the top
                    // level.
                    jsonObject = jsonObject.getJSONObject("body");
                    tv_subject_name.setText(jsonObject.getString("subject_name"));
                    // fastjson's getDoubleValue gives 0 for a missing key, so absent coordinates
                    // are stored as 0.
                    double longitude = jsonObject.getDoubleValue("longitude");
                    // The coordinates are kept on the UserManager singleton, not in an intent.
                    UserManager.getInstance().setLongitude(longitude);
                    double latitude = jsonObject.getDoubleValue("latitude");
                    UserManager.getInstance().setLatitude(latitude);
                    // Each optional name row is shown or hidden together with its divider view, so
                    // a missing name leaves no stray line.
                    String other_name1 = jsonObject.getString("other_name1");
                    if (StringUtil.isEmpty(other_name1)) {
                        ll_name.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                    } else {
                        tv_name1.setText(other_name1);
                        ll_name.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                    }
                    String other_name2 = jsonObject.getString("other_name2");
                    if (StringUtil.isEmpty(other_name2)) {
                        ll_name2.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                    } else {
                        tv_name2.setText(other_name2);
                        ll_name2.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.VISIBLE);
                    }
                    String other_name3 = jsonObject.getString("other_name3");
                    if (StringUtil.isEmpty(other_name3)) {
                        ll_name3.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                    } else {
                        tv_name3.setText(other_name3);
                        ll_name3.setVisibility(View.VISIBLE);
                        view3.setVisibility(View.VISIBLE);
                    }
                    // A missing value reads as 0; the float is concatenated as written, so 120
                    // shows as "120.0  立方".
                    float expect_total = jsonObject.getFloatValue("expect_total");
                    tv_expect_total.setText(expect_total + "  立方");
                    tv_developer.setText(jsonObject.getString("demander"));
                    tv_subject_address.setText(jsonObject.getString("subject_address"));
                    tv_subject_type.setText(jsonObject.getString("subject_type"));
                    String model = jsonObject.getString("model");
                    tv_model.setText(model);
                    // all_quote is parsed only to decide whether the other-quotes entry is
                    // visible; the parsed list is not kept.
                    String allQuote = jsonObject.getString("all_quote");
                    List<AwaitOfferInAdapterInfo> awaitOfferInAdapterInfos = JSON.parseArray(allQuote, AwaitOfferInAdapterInfo.class);
                    if (ListUtil.isEmpty(awaitOfferInAdapterInfos)) {
                        ll_offer.setVisibility(View.GONE);
                    } else {
                        ll_offer.setVisibility(View.VISIBLE);
                    }
                    tv_start_time.setText(jsonObject.getString("start_time"));
                    tv_end_time.setText(jsonObject.getString("end_time"));
                    // The deadline string is shown as text and also drives the countdown, which
                    // expects the yyyy-MM-dd HH:mm:ss format.
                    String quotetime_limit = jsonObject.getString("quotetime_limit");
                    tv_quote_time_limit.setText(quotetime_limit);
                    startTimer(quotetime_limit);
                    String imgs = jsonObject.getString("img");
                    // Reassigning the shared list here keeps the click listener's lookups aligned
                    // with the adapter's data.
                    list = JSON.parseArray(imgs, String.class);
                    if (ListUtil.isEmpty(list)) {
                        ll_project.setVisibility(View.GONE);
                    } else {
                        ll_project.setVisibility(View.VISIBLE);
                        // Clearing first stops a reload from appending a second copy of the
                        // images.
                        adapter.clear();
                        adapter.addDataList(list);
                        adapter.notifyDataSetChanged();
                    }
                    // getIntValue gives 0 for a missing key, so an id of 0, or no id at all, hides
                    // that contact section; the same rule holds for each id check below.
                    int manage_id = jsonObject.getIntValue("manage_id");
                    if (manage_id == 0) {
                        ll_add.setVisibility(View.GONE);
                    } else {
                        ll_add.setVisibility(View.VISIBLE);
                        tv_manage_name.setText(jsonObject.getString("manage_name"));
                        tv_manage_company.setText(jsonObject.getString("manage_company"));
                        tv_manage_phone.setText(jsonObject.getString("manage_phone"));
                    }
                    int develop_id = jsonObject.getIntValue("develop_id");
                    if (develop_id == 0) {
                        ll_up_data.setVisibility(View.GONE);
                    } else {
                        ll_up_data.setVisibility(View.VISIBLE);
                        tv_developer_company.setText(jsonObject.getString("develop_company"));
                        develop_phone.setText(jsonObject.getString("develop_phone"));
                        tv_develop_name.setText(jsonObject.getString("develop_name"));
                    }
                    int design_id = jsonObject.getIntValue("design_id");
                    if (design_id == 0) {
                        ll_design.setVisibility(View.GONE);
                    } else {
                        ll_design.setVisibility(View.VISIBLE);
                        tv_design_name.setText(jsonObject.getString("design_name"));
                        tv_design_phone.setText(jsonObject.getString("design_phone"));
                    }
                    int audit_id = jsonObject.getIntValue("audit_id");
                    if (audit_id == 0) {
                        ll_audit.setVisibility(View.GONE);
                    } else {
                        ll_audit.setVisibility(View.VISIBLE);
                        tv_audit_name.setText(jsonObject.getString("audit_name"));
                        tv_audit_phone.setText(jsonObject.getString("audit_phone"));
                    }
                    int af_id = jsonObject.getIntValue("af_id");
                    if (af_id == 0) {
                        ll_af.setVisibility(View.GONE);
                    } else {
                        ll_af.setVisibility(View.VISIBLE);
                        tv_af_name.setText(jsonObject.getString("af_name"));
                        tv_af_phone.setText(jsonObject.getString("af_phone"));
                    }
                    int finance_id = jsonObject.getIntValue("finance_id");
                    if (finance_id == 0) {
                        ll_finance.setVisibility(View.GONE);
                    } else {
                        ll_finance.setVisibility(View.VISIBLE);
                        tv_finance_name.setText(jsonObject.getString("finance_name"));
                        tv_finance_company.setText(jsonObject.getString("finance_company"));
                        tv_finance_phone.setText(jsonObject.getString("finance_phone"));
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // The subject id goes into the query string, and the token is sent as a POST parameter.
        int subject_id = UserManager.getInstance().getSubject_id();
        String token = UserManager.getInstance().getToken();
        String identity = UserManager.getInstance().getIdentity();
        // The identity picks the endpoint path; any identity other than these two sends no
        // request, and the screen keeps its layout defaults.
        switch (identity) {
            case "Manage":
                ((PostRequest) OkGo.post("https://mobile.sample-host.example/test_api/Manage/subject_detail?subject_id=" + subject_id)
                        .tag(ToQuoteActivity.this)
                        .params("token", token))
                        .execute(callback);
                break;
            case "ManageChild":
                ((PostRequest) OkGo.post("https://mobile.sample-host.example/test_api/ManageChild/subject_detail?subject_id=" + subject_id)
                        .tag(ToQuoteActivity.this)
                        .params("token", token))
                        .execute(callback);
                break;
            default:
                break;
        }
    }


    /**
     * Shared by startTimer, the running task and onDestroy; the task sets it to null when the
     * countdown ends.
     */
    Timer timer;
    /**
     * Milliseconds left until the deadline. The Timer thread writes it and the handler reads it on
     * the main thread.
     */
    long subtractionTime = 0;

    /**
     * Returns the milliseconds from now until stime; a deadline one hour ahead gives about
     * 3,600,000, and a past one gives a negative value.
     */
    public long getSubtractionTime(String stime) {
        if (StringUtils.isEmpty(stime)) {
            LogUtil.e(tag, "时间为空");
            // An empty string and an unparseable one both give -1.
            return -1;
        }
        Date d = DateUtils.parseDate(stime, "yyyy-MM-dd HH:mm:ss");
        if (d == null) {
            LogUtil.e(tag, "日期转换异常,字符串日期不合法");
            return -1;
        }
        // The difference is taken against the current clock at the moment of the call, so it
        // shrinks the later this runs.
        long a = d.getTime() - new Date().getTime();
        return a;
    }

    /**
     * Resets the remaining time from stime and schedules a task that counts it down by 1000 ms a
     * second until it reaches 0.
     */
    public void startTimer(String stime) {
        subtractionTime = getSubtractionTime(stime);
        // A Timer that is still running is reused, so the new task runs alongside any earlier one
        // on the same thread.
        if (timer == null) {
            timer = new Timer();
        }
        // The task cancels the Timer it was scheduled on, even if the timer field has been reset
        // or replaced in the meantime.
        final Timer currentTimer = timer;
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The first run happens right away, so a 90,000 ms value shows 89 seconds at once;
                // a -1 from getSubtractionTime becomes -1001 and is clamped to 0.
                subtractionTime -= 1000;
                if (subtractionTime <= 0) {
                    subtractionTime = 0;
                }
                // The task runs on the Timer's own thread, so it only signals; the view update
                // happens in the handler.
                handler.sendEmptyMessage(0);
                // The zero value is sent to the handler before cancelling, so the display ends on
                // 0 seconds.
                if (subtractionTime <= 0) {
                    currentTimer.cancel();
                    timer = null;
                }
            }
        };
        timer.schedule(task, 0, 1000);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so
     * handleMessage runs on the main thread and may touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The message carries no data; the handler formats the current subtractionTime field
            // every time.
            DateUtil.TimeSubtractionBean timeSubtractionBean = DateUtil.getDatePoor(subtractionTime);
            String time;
            // The day part is left out only when it is 0, so the text reads hours, minutes and
            // seconds.
            if (timeSubtractionBean.getDay() == 0) {
                time = timeSubtractionBean.getHour() + "小时" + timeSubtractionBean.getMinute() + "分" + timeSubtractionBean.getSecond() + "秒";
            } else {
                time = timeSubtractionBean.getDay() + "天" + timeSubtractionBean.getHour() + "小时" + timeSubtractionBean.getMinute() + "分" + timeSubtractionBean.getSecond() + "秒";
            }
            tv_subtrancion_time.setText(time);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A local copy is used because the task may set the field to null from the Timer thread;
        // cancelling stops further ticks once the screen is gone.
        Timer t = timer;
        if (t != null) {
            t.cancel();
            timer = null;
        }
    }
}
