/*
 * Shows one subject's details with a live countdown to its quote time limit. The details are
 * loaded once in onCreate from the subject_detail endpoint for the intent's subject_id. The
 * response callback fills the fields and the image list, then passes quotetime_limit to
 * startTimer, which turns it into remaining milliseconds in subtractionTime. A Timer task on a
 * background thread lowers that value every second and signals the handler, which formats the
 * remaining days, hours, minutes and seconds into tv_subtrancion_time. The task cancels the timer
 * when the count reaches zero, and onDestroy cancels it if it is still running.
 */
package com.garrotix.app.design.second.activity;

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
 * 待报价
 */
public class ToQuoteActivity extends BaseActivity {
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_model)
    TextView tv_model;

    @BindView(R.id.tv_subtrancion_time)
    TextView tv_subtrancion_time;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.ll_name2)
    LinearLayout ll_name2;
    @BindView(R.id.view2)
    View view2;

    @BindView(R.id.tv_name3)
    TextView tv_name3;
    @BindView(R.id.ll_name3)
    LinearLayout ll_name3;
    @BindView(R.id.view3)
    View view3;

    @BindView(R.id.tv_expect_total)
    TextView tv_expect_total;
    @BindView(R.id.tv_developer)
    TextView tv_developer;
    @BindView(R.id.tv_subject_address)
    TextView tv_subject_address;
    @BindView(R.id.tv_subject_type)
    TextView tv_subject_type;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Created on the single getData call from onCreate.
     */
    StringCallback callback;
    private Image_Icon_Adapter adapter;
    @BindView(R.id.tv_quote_time_limit)
    TextView tv_quote_time_limit;
    @BindView(R.id.ll_project)
    LinearLayout ll_project;
    /**
     * Image strings from the response, used unchanged as preview addresses; null until the first
     * successful response.
     */
    List<String> list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_quote_sjy);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        // The list is configured before init attaches the adapter and click listener to it.
        initRecyclerView(rv,0);
        init();
        // Fetched only once per activity instance; nothing refreshes the data on resume.
        getData();
    }

    @OnClick({R.id.Return,R.id.ll_site})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.Return:
                finish();
                break;
            case R.id.ll_site:
                startActivity(MapActivity.class);
                break;
            default:break;
        }
    }
    
    private void init(){
        adapter = new Image_Icon_Adapter(context);
        rv.setAdapter(adapter);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int type) {
                switch (view.getId()){
                    case R.id.image:
                        // Passes the stored string at the tapped position directly as the preview
                        // address, with no prefix added.
                        XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, list.get(position), true);
                        break;
                    default:break;
                }
            }
        });
    }

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if(onResult(jsonObject)){
                        return;
                    }
                    JSONObject body = jsonObject.getJSONObject("body");
                    tv_subject_name.setText(body.getString("subject_name"));
                    String longitude = body.getString("longitude");
                    String latitude = body.getString("latitude");
                    // Coordinates arrive as strings and are stored only when both are present, so
                    // one missing value leaves the previously stored pair unchanged.
                    if (!StringUtil.isEmpty(longitude) && !StringUtil.isEmpty(latitude)) {
                        UserManager.getInstance().setLongitude(Double.parseDouble(longitude));
                        UserManager.getInstance().setLatitude(Double.parseDouble(latitude));
                    }
                    String other_name1 = body.getString("other_name1");
                    // An empty name hides both its row and the divider after it with GONE, leaving
                    // no blank gap.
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

                    float expect_total = body.getFloatValue("expect_total");
                    // The float is concatenated as Java prints it, so 30 shows as "30.0  立方".
                    tv_expect_total.setText(expect_total+"  立方");
                    tv_developer.setText(body.getString("demander"));
                    tv_subject_address.setText(body.getString("subject_address"));
                    tv_subject_type.setText(body.getString("subject_type"));
                    String model=body.getString("model");
                    tv_model.setText(model);
                    tv_start_time.setText(body.getString("start_time"));
                    tv_end_time.setText(body.getString("end_time"));
                    String quotetime_limit=body.getString("quotetime_limit");
                    // The raw deadline text is shown, and the same string drives the countdown; it
                    // must match the pattern that getSubtractionTime parses.
                    tv_quote_time_limit.setText(quotetime_limit);
                    startTimer(quotetime_limit);

                    String img = body.getString("img");
                    list = JSON.parseArray(img,String.class);
                    if (ListUtil.isEmpty(list)) {
                        ll_project.setVisibility(View.GONE);
                    } else {
                        ll_project.setVisibility(View.VISIBLE);
                        // Replaces any earlier contents of the adapter with the fresh list.
                        adapter.clear();
                        adapter.addDataList(list);
                        adapter.notifyDataSetChanged();
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Logs the failure and shows a short network-failure toast; no countdown
                    // starts because startTimer is reached only on success.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        Bundle extras = getIntent().getExtras();
        // Bundle.getInt returns 0 when the key is absent.
        int subject_id = extras.getInt("subject_id");
        OkGo.<String>post("https://mobile.sample.example/test_api/Design/subject_detail?subject_id="+subject_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }

    /**
     * Non-null only while a countdown is scheduled; startTimer creates it, and the finishing task
     * or onDestroy cancels it and sets it back to null.
     */
    Timer timer;
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may touch views, while subtractionTime is written from the timer thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            DateUtil.TimeSubtractionBean poor = DateUtil.getDatePoor(subtractionTime);
            String str = "";
            // The day segment is left out when it is zero, so a breakdown of 0 days, 2 h, 5 min, 3
            // s reads "2小时5分3秒".
            if (poor.getDay() == 0) {
                str = poor.getHour() + "小时" + poor.getMinute() + "分" + poor.getSecond() + "秒";
            } else {
                str = poor.getDay() + "天" + poor.getHour() + "小时" + poor.getMinute() + "分" + poor.getSecond() + "秒";
            }
            tv_subtrancion_time.setText(str);
        }
    };
    /**
     * Remaining milliseconds until the quote deadline, counted down by the timer task and read by
     * the handler.
     */
    long subtractionTime = 0;

    /**
     * Returns the deadline minus the current time in milliseconds, or -1 when the text is empty or
     * does not parse; a deadline 10 seconds ahead gives about 10000, and a past one gives a
     * negative value.
     */
    public long getSubtractionTime(String endTime) {
        if (StringUtils.isEmpty(endTime)) {
            LogUtil.e(tag, "时间为空");
            return -1;
        }
        Date endDate = DateUtils.parseDate(endTime, "yyyy-MM-dd HH:mm:ss");
        if (endDate == null) {
            LogUtil.e(tag, "日期转换异常,字符串日期不合法");
            return -1;
        }
        Date nowDate = new Date();
        return (endDate.getTime() - nowDate.getTime());
    }

    public void startTimer(String endTime) {
        // Whatever the source, an error result of -1 or a negative value reaches zero on the first
        // tick: -1 minus 1000 is clamped to 0, shown as zero, and the timer cancels.
        subtractionTime = getSubtractionTime(endTime);

        // An existing timer is reused, so a second call would schedule an extra task on it.
        if (timer == null) {
            timer = new Timer();
        }
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // The first run happens immediately and subtracts before displaying, so a count of
                // 10000 first shows 9 seconds.
                subtractionTime -= 1000;
                if (subtractionTime <= 0) {
                    subtractionTime = 0;
                }
                // Views cannot be changed from the timer thread, so the update is handed to the
                // main-thread handler.
                handler.sendEmptyMessage(0);
                if (subtractionTime <= 0) {
                    // Copies the field before cancelling, then clears it so onDestroy finds
                    // nothing left to cancel.
                    Timer t = timer;
                    if (t != null) {
                        t.cancel();
                    }
                    timer = null;
                }
            }
        };
        // Runs with no initial delay, then repeats every 1000 ms, measured from the start of the
        // previous run.
        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops further ticks from posting updates after the activity is
        // destroyed.
        Timer t = timer;
        if (t != null) {
            t.cancel();
            timer = null;
        }
    }

}
