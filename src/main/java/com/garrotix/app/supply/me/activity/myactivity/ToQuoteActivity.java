/*
 * Shows one project's quote request and counts down to its quote deadline, letting a supplier move
 * on to submit an offer. onCreate binds the views, prepares the image list and then calls getData,
 * which posts the subject_id from the launching intent to an endpoint chosen by the user's
 * identity. The success callback fills the project, payment and contact rows and passes
 * quotetime_limit to startTimer. startTimer turns that deadline into milliseconds left in
 * subtractionTime, which a Timer thread lowers each second and the main-thread handler shows. The
 * submit click reads the same field to refuse offers once time has run out.
 */
package com.garrotix.app.supply.me.activity.myactivity;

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
import com.garrotix.app.supply.second.activity.MyOfferActivity;
import com.garrotix.app.utils.DateUtil;
import com.garrotix.app.utils.PermissionUtil;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ToQuoteActivity extends BaseActivity {

    @BindView(R.id.view)
    View view;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.view7)
    View view7;
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;//项目名称
    @BindView(R.id.tv_name1)
    TextView tv_name1;//接口人名称
    @BindView(R.id.tv_name2)
    TextView tv_name2;//接口人名称
    @BindView(R.id.tv_name3)
    TextView tv_name3;//接口人名称
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.ll_name2)
    LinearLayout ll_name2;
    @BindView(R.id.ll_name3)
    LinearLayout ll_name3;
    @BindView(R.id.tv_expect_total)
    TextView tv_expect_total;//体量
    @BindView(R.id.tv_developer)
    TextView tv_developer;//开发商
    @BindView(R.id.tv_subject_address)
    TextView tv_subject_address;//项目地点
    @BindView(R.id.tv_subject_type)
    TextView tv_subject_type;//项目类型
    @BindView(R.id.tv_model)
    TextView tv_model;//承载工时量
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;//开标时间
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;//结标时间
    @BindView(R.id.tv_quote_time_limit)
    TextView tv_quote_time_limit;//报价时效
    @BindView(R.id.rv)
    RecyclerView rv;//效果图
    @BindView(R.id.tv_quit)
    TextView tv_quit;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.ll_project)
    LinearLayout ll_project;
    @BindView(R.id.tv_subtrancion_time)
    TextView tv_subtrancion_time;//截至日期

    @BindView(R.id.tv_way)
    TextView tv_way;//支付方式
    @BindView(R.id.tv_with_rates)
    TextView tv_with_rates;//现金
    @BindView(R.id.tv_with_aging)
    TextView tv_with_aging;//现金
    @BindView(R.id.tv_compensate)
    TextView tv_compensate;//抵偿
    @BindView(R.id.tv_comp)
    TextView tv_comp;//抵偿数据
    @BindView(R.id.ll_with_rates)
    LinearLayout ll_with_rates;//现金结款
    @BindView(R.id.ll_with_aging)
    LinearLayout ll_with_aging;//现金时限
    @BindView(R.id.ll_compensate)
    LinearLayout ll_compensate;//抵偿
    @BindView(R.id.ll_comp)
    LinearLayout ll_comp;//抵偿价格
    @BindView(R.id.ll_explain)
    LinearLayout ll_explain;//抵偿说明
    @BindView(R.id.tv_rates)
    TextView tv_rates;//结款比例
    @BindView(R.id.tv_aging)
    TextView tv_aging;//结款时限
    @BindView(R.id.tv_compe)
    TextView tv_compe;//抵偿比例
    @BindView(R.id.tv_explain)
    TextView tv_explain;//抵偿说明
    /**
     * Filled only from list in the success callback, so an adapter position always indexes the
     * same entry in list.
     */
    private Image_Icon_Adapter adapter;
    /**
     * Image URLs parsed from the response's img field; null until the first successful response.
     */
    List<String> list;

    /**
     * Created lazily by startTimer and cancelled and cleared in onDestroy, so countdown ticks stop
     * with the screen.
     */
    Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_quote);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        // The image list must be set up before init attaches its adapter, and init must run before
        // getData so the adapter exists when the response arrives.
        initRecyclerView(rv, 0);
        init();
        getData();
    }

    @OnClick({R.id.Return, R.id.tv_submit, R.id.ll_site})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.ll_site:
                startActivity(MapActivity.class);
                break;
            case R.id.tv_submit:
                // subtractionTime is negative when the deadline is missing, unparseable or past,
                // or after the handler has shown the countdown reaching zero.
                if (subtractionTime < 0) {
                    ToastUtil.shortshow(context, "当前报价已结束!");
                } else {
                    Intent intent = new Intent(context, MyOfferActivity.class);
                    Bundle bundle = new Bundle();
                    // Forwards the same subject_id this screen was opened with, then finish()
                    // drops this screen from the back stack.
                    bundle.putInt("subject_id", getIntent().getExtras().getInt("subject_id"));
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    private void init() {
        // The submit button is shown only when PermissionUtil.isAuthority(1) is true; otherwise
        // users without that right cannot reach the offer screen.
        if (PermissionUtil.isAuthority(1)) {//权限
            tv_submit.setVisibility(View.VISIBLE);
        } else {
            tv_submit.setVisibility(View.GONE);
        }
        adapter = new Image_Icon_Adapter(context);
        rv.setAdapter(adapter);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int type) {
                switch (view.getId()) {
                    case R.id.image:
                        // Previews the URL at the tapped position; list is non-null here because
                        // the adapter only holds items copied from it.
                        XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, list.get(position), true);
                        break;
                }
            }
        });
    }

    /**
     * Built once on the first getData call and reused, so a repeated call does not create a second
     * callback.
     */
    StringCallback callback;

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    // When the base class's onResult returns true, the response is treated as
                    // handled and no views are filled.
                    if (onResult(object)) {
                        return;
                    }
                    JSONObject body = object.getJSONObject("body");
                    tv_subject_name.setText(body.getString("subject_name"));
                    double longitude = body.getDoubleValue("longitude");
                    // The project coordinates are stored on the UserManager singleton; the ll_site
                    // click starts MapActivity without passing them in the intent.
                    UserManager.getInstance().setLongitude(longitude);
                    double latitude = body.getDoubleValue("latitude");
                    UserManager.getInstance().setLatitude(latitude);
                    int pay_type = body.getIntValue("pay_type");
                    // 1 is cash, 2 is property compensation, 3 is both. Case 3 changes no
                    // visibility, so every row keeps its layout default; a missing pay_type reads
                    // as 0 and matches no case, leaving every row as laid out.
                    switch (pay_type) {
                        case 1:
                            tv_way.setText("现金");
                            tv_with_rates.setText(body.getString("pay_rate") + " %");
                            // The suffix notes that the payment time limit is counted from
                            // approval of the payment request.
                            tv_with_aging.setText(body.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");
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
                        case 2:
                            tv_way.setText("房产抵偿");
                            tv_comp.setText(body.getString("house_price") + " %");
                            // tv_quit explains that the compensation price is a percentage of the
                            // opening price.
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
                        case 3:
                            tv_way.setText("现金加房产抵偿");
                            tv_rates.setText("时限内现金部分结款比例");
                            tv_aging.setText("现金部分结款时限");
                            tv_compe.setText("房产抵偿比例");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            tv_compensate.setText(body.getString("house_rate") + " %");
                            tv_comp.setText(body.getString("house_price") + " %");
                            tv_with_aging.setText(body.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");
                            tv_with_rates.setText(body.getString("pay_rate") + " %");
                            tv_explain.setText(body.getString("pay_type_dec"));
                            break;
                    }
                    // Each of the three contact names controls its own row and the divider above
                    // it, so a blank name removes both instead of leaving an empty line.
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
                    float v = body.getFloatValue("expect_total");
                    // Concatenating a float always prints a decimal part: an expect_total of 1200
                    // shows as "1200.0  立方" (cubic metres).
                    tv_expect_total.setText(v + "  立方");
                    tv_developer.setText(body.getString("demander"));
                    tv_subject_address.setText(body.getString("subject_address"));
                    tv_subject_type.setText(body.getString("subject_type"));
                    String model = body.getString("model");
                    tv_model.setText(model);
                    tv_start_time.setText(body.getString("start_time"));
                    tv_end_time.setText(body.getString("end_time"));
                    String quotetime_limit = body.getString("quotetime_limit");
                    tv_quote_time_limit.setText(quotetime_limit);
                    // The countdown starts only after the response arrives; until then
                    // subtractionTime stays 0, so a submit click is still allowed.
                    startTimer(quotetime_limit);
                    String imgList = body.getString("img");
                    // img holds a JSON array of strings; when ListUtil.isEmpty finds nothing, the
                    // effect-image section is hidden.
                    list = JSON.parseArray(imgList, String.class);
                    if (ListUtil.isEmpty(list)) {
                        ll_project.setVisibility(View.GONE);
                    } else {
                        ll_project.setVisibility(View.VISIBLE);
                        // Clearing before adding keeps the adapter in step with the newly parsed
                        // list if data is loaded again.
                        adapter.clear();
                        adapter.addDataList(list);
                        adapter.notifyDataSetChanged();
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
        int intExtra = getIntent().getExtras().getInt("subject_id");
        String token = UserManager.getInstance().getToken();
        String identity = UserManager.getInstance().getIdentity();
        // An identity other than the two supplier kinds matches no case and leaves url empty.
        String url = "";
        switch (identity) {
            case "SupplierChild":
                url = "https://mobile.example/test_api/SupplierChild/quote_subject";
                break;
            case "Supplier":
                url = "https://mobile.example/test_api/Supplier/quote_subject";
                break;
        }
        // subject_id travels in the query string and token as a form parameter; tag(this) lets
        // OkGo cancel this request by the activity tag.
        OkGo.<String>post(url + "?subject_id=" + intExtra).tag(this).params("token", token).execute(callback);
    }

    /**
     * Returns milliseconds from now until the deadline, or -1 when the string is empty or does not
     * parse as "yyyy-MM-dd HH:mm:ss". For a deadline 90 seconds ahead it returns about 90000; for
     * a past deadline it is negative.
     */
    public long getSubtractionTime(String creatTime) {//截止时间到当前时间的对比
        if (StringUtils.isEmpty(creatTime)) {
            LogUtil.e(tag, "时间为空");
            return -1;
        }
        String format = "yyyy-MM-dd HH:mm:ss";
        Date firstTime = DateUtils.parseDate(creatTime, format);//截止日期
        if (firstTime == null) {
            LogUtil.e(tag, "日期转换异常,字符串日期不合法");
            return -1;
        }
        Date today = new Date();//当前日期
        // Can be 0 or negative for a deadline at or before now; startTimer treats only negative
        // values as already ended.
        return firstTime.getTime() - today.getTime();
    }

    /**
     * Created during activity construction on the main thread, so messages sent from the Timer
     * thread are handled where views may be touched.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // DateUtil.getDatePoor splits the remaining milliseconds into day, hour, minute and
            // second fields.
            DateUtil.TimeSubtractionBean timeSubtraction = DateUtil.getDatePoor(subtractionTime);
            String time = "";
            // Under one day the day part is dropped, giving "h小时m分s秒"; otherwise the day count
            // leads.
            if (timeSubtraction.getDay() == 0) {
                time = timeSubtraction.getHour() + "小时" + timeSubtraction.getMinute() + "分" + timeSubtraction.getSecond() + "秒";
            } else {
                time = timeSubtraction.getDay() + "天" + timeSubtraction.getHour() + "小时" + timeSubtraction.getMinute() + "分" + timeSubtraction.getSecond() + "秒";
            }
            tv_subtrancion_time.setText(time);
            // Setting -1 here is what makes the submit click refuse offers after the countdown
            // finishes; the zero-time text is replaced by the ended message.
            if (subtractionTime <= 0) {
                subtractionTime = -1;
                tv_subtrancion_time.setText("当前报价已结束");
                tv_submit.setText("当前报价已结束");
                tv_submit.setBackgroundResource(R.mipmap.bg_withdraw);
            }
        }
    };

    /**
     * Remaining time in milliseconds, written by startTimer and the Timer thread and read by the
     * handler and the submit click.
     */
    long subtractionTime = 0;

    public void startTimer(String time) {
        subtractionTime = getSubtractionTime(time);//剩余时间的毫秒值
        // The button is restyled and the timer never scheduled, so no ticks run for an ended or
        // invalid deadline.
        if (subtractionTime < 0) {
            tv_subtrancion_time.setText("当前报价已结束");
            tv_submit.setText("当前报价已结束");
            tv_submit.setBackgroundResource(R.mipmap.bg_withdraw);
            return;
        }
        // Reuses one Timer so onDestroy can cancel every scheduled task through a single
        // reference.
        if (timer == null) timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Each tick subtracts one second and clamps at 0, e.g. 90000 becomes 89000 on the
                // first tick, which runs at once because the delay is 0.
                subtractionTime = subtractionTime - 1000;
                if (subtractionTime <= 0) subtractionTime = 0;
                handler.sendEmptyMessage(0);
                // The zero value is still posted once before the task cancels itself, so the
                // handler gets the tick that shows the quote as ended.
                if (subtractionTime <= 0) {
                    cancel();
                }
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks; the null check covers screens whose deadline had already
        // passed, where no Timer was created.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }
}
