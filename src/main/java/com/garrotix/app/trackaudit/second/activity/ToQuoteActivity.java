/*
 * Loads one subject's detail from the server, fills the screen with it and counts down to its
 * quote deadline. onCreate binds the views, init reads subject_id from the launching extras and
 * sets up the image adapter, and getData posts the request with the user's token. On success, the
 * callback fills the labels, shows or hides rows by pay_type and by which optional names are
 * present, stores the coordinates in UserManager, loads the image list and starts the countdown. A
 * Timer task lowers subtractionTime once a second on its own thread and messages handler, which
 * formats the value into tv_subtrancion_time; onDestroy cancels the timer.
 */
package com.garrotix.app.trackaudit.second.activity;

import android.annotation.SuppressLint;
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
 * The annotation silences the lint warning raised by the anonymous Handler subclass assigned to
 * handler below.
 */
@SuppressLint("HandlerLeak")
public class ToQuoteActivity extends BaseActivity {
    @BindView(R.id.tv_subject_name)TextView tv_subject_name;
    @BindView(R.id.tv_way)TextView tv_way;
    @BindView(R.id.tv_rates)TextView tv_rates;
    @BindView(R.id.tv_aging)TextView tv_aging;
    @BindView(R.id.tv_compe)TextView tv_compe;
    @BindView(R.id.tv_quit)TextView tv_quit;
    @BindView(R.id.tv_with_aging)TextView tv_with_aging;
    @BindView(R.id.tv_compensate)TextView tv_compensate;
    @BindView(R.id.tv_with_rates)TextView tv_with_rates;
    @BindView(R.id.tv_explain)TextView tv_explain;
    @BindView(R.id.tv_comp)TextView tv_comp;
    @BindView(R.id.ll_name)LinearLayout ll_name;
    @BindView(R.id.ll_name2)LinearLayout ll_name2;
    @BindView(R.id.ll_name3)LinearLayout ll_name3;
    @BindView(R.id.tv_name1)TextView tv_name1;
    @BindView(R.id.tv_name2)TextView tv_name2;
    @BindView(R.id.tv_name3)TextView tv_name3;
    @BindView(R.id.tv_expect_total)TextView tv_expect_total;
    @BindView(R.id.tv_developer)TextView tv_developer;
    @BindView(R.id.tv_subject_address)TextView tv_subject_address;
    @BindView(R.id.tv_subject_type)TextView tv_subject_type;
    @BindView(R.id.tv_model)TextView tv_model;
    @BindView(R.id.tv_start_time)TextView tv_start_time ;
    @BindView(R.id.tv_end_time)TextView tv_end_time;
    @BindView(R.id.tv_quote_time_limit)TextView tv_quote_time_limit;
    @BindView(R.id.rv)RecyclerView rv;
        /**
         * Image URLs parsed from the response's "img" field; null until the first successful
         * response, and read by position in the image click listener.
         */
        List<String> list;
    private Image_Icon_Adapter adapter;

    @BindView(R.id.tv_subtrancion_time) TextView tv_subtrancion_time;

    @BindView(R.id.ll_project)LinearLayout ll_project;
    @BindView(R.id.ll_with_rates)LinearLayout ll_with_rates;
    @BindView(R.id.ll_with_aging)LinearLayout ll_with_aging;
    @BindView(R.id.ll_compensate)LinearLayout ll_compensate;
    @BindView(R.id.ll_comp)LinearLayout ll_comp;
    @BindView(R.id.ll_explain)LinearLayout ll_explain;

    /**
     * view to view3 are hidden and shown together with the three optional name rows; view4 to
     * view7 are switched per pay_type.
     */
    @BindView(R.id.view)View view;
    @BindView(R.id.view2)View view2;
    @BindView(R.id.view3)View view3;
    @BindView(R.id.view4)View view4;
    @BindView(R.id.view5)View view5;
    @BindView(R.id.view6)View view6;
    @BindView(R.id.view7)View view7;
    /**
     * Built once on the first getData call and reused by every later call.
     */
    StringCallback callback;
    /**
     * Set back to null when the countdown reaches zero or the activity is destroyed, so the next
     * startTimer creates a fresh Timer.
     */
    Timer timer ;//定时器
    /**
     * Read from the extras in init, then sent in the request query and forwarded to
     * QuoteInformationActivity under the same key.
     */
    int subject_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_quote_gzsj);
        // Binding must come before init and getData, because both use the bound views such as rv
        // and the text fields.
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        initRecyclerView(rv, 0);
        init();
        // Runs after init so that subject_id and adapter are set before the request and its
        // callback use them.
        getData();

    }
    @OnClick({R.id.Return,R.id.ll_offer,R.id.ll_site})
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.ll_offer://报价信息
                Bundle bundle = new Bundle();
                bundle.putInt("subject_id",subject_id);
                // The quote screen receives only the subject id and loads its own data from it.
                startActivity(QuoteInformationActivity.class,bundle);
                break;
            case R.id.ll_site://位置
                // No extras are passed; the subject's coordinates were already stored in
                // UserManager when the response arrived.
                startActivity(MapActivity.class);
                break;
        }

    }

    private void init() {
        //获取上一页的值
        Bundle bundle = getIntent().getExtras();
       // getExtras returns null when the launching intent has no extras, so callers must always
       // supply them; a missing "subject_id" key gives 0.
       subject_id = bundle.getInt("subject_id");

        adapter = new Image_Icon_Adapter(context);
        rv.setAdapter(adapter);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int pos) {
                switch (view.getId()) {
                    case R.id.image://图片预览
                        // Positions line up with list because the adapter is filled from that same
                        // list in the success callback.
                        XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, list.get(position), true);
                        break;
                }
            }
        });
        }
        private void getData(){
        if (callback==null){
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    // When onResult returns true, the handler stops and none of the fields are
                    // filled.
                    if (onResult(object)) {
                        return;
                    }
                    JSONObject body = object.getJSONObject("body");
                    tv_subject_name.setText(body.getString("subject_name"));
                    // fastjson's getDoubleValue gives 0 for a missing field, so absent coordinates
                    // are stored as 0.
                    double longitude = body.getDoubleValue("longitude");//经度
                    UserManager.getInstance().setLongitude(longitude);
                    double latitude = body.getDoubleValue("latitude");//纬度
                    UserManager.getInstance().setLatitude(latitude);
                    int pay_type = body.getIntValue("pay_type");
                    // 1 is cash, 2 is property compensation and 3 is both; for example, pay_type 1
                    // hides the compensate, comp and explain rows and shows only view5 of view4 to
                    // view7. Case 3 changes no visibility, and any other value leaves the layout's
                    // defaults.
                    switch (pay_type){
                        case 1://现金
                            tv_way.setText("现金");
                            tv_with_rates.setText(body.getString("pay_rate")+" %");
                            tv_with_aging.setText(body.getString("pay_way")+"(结款时限开始时间为结款申请通过后开始计算)");
                            tv_rates.setText("结款比例");
                            tv_aging.setText("结款时限");
                            ll_compensate.setVisibility(View.GONE);
                            ll_comp.setVisibility(View.GONE);
                            ll_explain.setVisibility(View.GONE);
                            view4.setVisibility(View.GONE);
                            view5.setVisibility(View.VISIBLE);
                            view6.setVisibility(View.GONE);
                            view7.setVisibility(View.GONE);
                            break;
                        case 2://房产抵偿
                            tv_way.setText("房产抵偿");
                            tv_comp.setText(body.getString("house_price")+" %");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            tv_explain.setText(body.getString("pay_type_dec"));
                            ll_with_rates.setVisibility(View.GONE);
                            ll_with_aging.setVisibility(View.GONE);
                            ll_compensate.setVisibility(View.GONE);
                            view4.setVisibility(View.GONE);
                            view5.setVisibility(View.GONE);
                            view6.setVisibility(View.GONE);
                            view7.setVisibility(View.VISIBLE);
                            break;
                        case 3://现金加房产抵偿
                            tv_way.setText("现金加房产抵偿");
                            tv_rates.setText("时限内现金部分结款比例");
                            tv_aging.setText("现金部分结款时限");
                            tv_compe.setText("房产抵偿比例");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                        tv_compensate.setText(body.getString("house_rate")+" %");
                        tv_comp.setText(body.getString("house_price")+" %");
                            tv_with_aging.setText(body.getString("pay_way")+"(结款时限开始时间为结款申请通过后开始计算)");
                            tv_with_rates.setText(body.getString("pay_rate")+" %");
                            tv_explain.setText(body.getString("pay_type_dec"));
                            break;
                    }
                    // Each optional name hides its row and matching view when empty, and otherwise
                    // shows them with the text.
                    String other_name1 = body.getString("other_name1");
                    if(StringUtil.isEmpty(other_name1)){
                        ll_name.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                    }else {
                        tv_name1.setText(other_name1);
                        ll_name.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                    }

                    String other_name2 = body.getString("other_name2");
                    if(StringUtil.isEmpty(other_name2)){
                        ll_name2.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                    }else {
                        tv_name2.setText(other_name2);
                        ll_name2.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.VISIBLE);
                    }

                    String other_name3 = body.getString("other_name3");
                    if(StringUtil.isEmpty(other_name3)){
                        ll_name3.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                    }else {
                        tv_name3.setText(other_name3);
                        ll_name3.setVisibility(View.VISIBLE);
                        view3.setVisibility(View.VISIBLE);
                    }

                    // getFloatValue gives 0 for a missing field; float concatenation shows 1200 as
                    // "1200.0  立方".
                    float expect_total = body.getFloatValue("expect_total");

                    tv_expect_total.setText(expect_total+"  立方");
                    tv_developer.setText(body.getString("demander"));
                    tv_subject_address.setText(body.getString("subject_address"));
                    tv_subject_type.setText(body.getString("subject_type"));
                    String model = body.getString("model");
                    tv_model.setText(model);
                    tv_start_time.setText(body.getString("start_time"));
                    tv_end_time.setText(body.getString("end_time"));
                    String quotetime_limit = body.getString("quotetime_limit");
                    tv_quote_time_limit.setText(quotetime_limit);
                    // The deadline string must be in "yyyy-MM-dd HH:mm:ss" form for
                    // getSubtractionTime to parse it.
                    startTimer(quotetime_limit);
                    String img = body.getString("img");
                    list = JSON.parseArray(img, String.class);
                    // An empty list hides the project section; otherwise the adapter's contents
                    // are replaced with the new list.
                    if (ListUtil.isEmpty(list)){
                        ll_project.setVisibility(View.GONE);
                    }else {
                        ll_project.setVisibility(View.VISIBLE);
                        adapter.clear();
                        adapter.addDataList(list);
                        adapter.notifyDataSetChanged();
                    }
                }
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // On failure the screen keeps whatever it showed before; only a log line and a
                    // toast are produced.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // subject_id travels in the query string and the token as a form parameter; the request is
        // tagged with this activity.
        OkGo.<String>post("https://mobile.example/test_api/AuditFollow/subject_detail?subject_id=" + subject_id).tag(this).params("token", UserManager.getInstance().getToken()).execute(callback);

        }






    /**
     * 到倒计时的时间差(毫秒)
     */
    long subtractionTime = 0;

    /**
     * 获取倒计时的时间差
     *
     * @param nextTime 未来时间
     * @return 时间差(毫秒)
     */
    public long getSubtractionTime(String nextTime) {
        //判断时间是否为空
        if (StringUtils.isEmpty(nextTime)) {
            // A return of -1 makes the first timer tick compute -1001, which clamps to 0, shows
            // zero and cancels at once.
            LogUtil.e(tag, "时间为空");
            return -1;
        }
        //未来时间
        Date nextDate = DateUtils.parseDate(nextTime, "yyyy-MM-dd HH:mm:ss");
        //判断时间是否格式正确
        if (nextDate == null) {
            LogUtil.e(tag, "日期转换异常,字符串日期不合法");
            return -1;
        }

        //当前时间
        Date nowDate = new Date();
        //获取时间差(毫秒)
        long difference = nextDate.getTime() - nowDate.getTime();
        return difference;
    }

    /**
     * 开始倒计时
     *
     * @param nextTime 倒计时未来的时间
     */
    public void startTimer(String nextTime) {
        // The value is shared: the timer thread writes it and the handler reads it on the thread
        // whose looper handler uses.
        subtractionTime = getSubtractionTime(nextTime);
        if (timer == null) {
            timer = new Timer();
        }
        // Captured locally so the task cancels the Timer it runs on even after the timer field is
        // reassigned or set to null.
        final Timer currentTimer = timer;
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The first run has no delay, so 3,600,000 is shown straight away as 3,599,000.
                subtractionTime = subtractionTime - 1000;
                if (subtractionTime <= 0) {
                    subtractionTime = 0;
                }

                // The timer thread must not touch views, so the display is updated by messaging
                // handler instead.
                handler.sendEmptyMessage(0);

                // The cancel follows the send, so the zero value is still displayed before the
                // countdown stops.
                if (subtractionTime <= 0) {
                    currentTimer.cancel();
                    timer = null;
                }
            }
        };
        // Zero delay with a one second period gives one tick per second.
        timer.schedule(task, 0, 1000);
    }

    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Built without an explicit Looper, handler uses the looper of the thread running the
            // field initializer, the thread the activity is constructed on.
            DateUtil.TimeSubtractionBean timeSubtractionBean = DateUtil.getDatePoor(subtractionTime);
            String timeString = "";
            // Whole days are left out of the text when the day count is zero.
            if (timeSubtractionBean.getDay() == 0) {

                timeString = timeSubtractionBean.getHour() + "小时" + timeSubtractionBean.getMinute() + "分"
                        + timeSubtractionBean.getSecond() + "秒";
            } else {
                timeString = timeSubtractionBean.getDay() + "天" + +timeSubtractionBean.getHour() + "小时" + timeSubtractionBean.getMinute() + "分"
                        + timeSubtractionBean.getSecond() + "秒";

            }
            tv_subtrancion_time.setText(timeString);

        };
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks; a message already queued to handler can still update the
        // label once.
        Timer t = timer;
        if (t != null) {
            t.cancel();
            timer = null;
        }
    }
}
