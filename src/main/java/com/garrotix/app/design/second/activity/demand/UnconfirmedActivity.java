/*
 * Shows one order that is awaiting confirmation. It fetches the order detail by id, fills the
 * header labels, lists the order's items and counts down the time left to confirm. onCreate binds
 * the views and sets up both the item list and the attribute popup before calling getData, because
 * the response callback fills both adapters. A background Timer ticks the remaining milliseconds
 * down once a second and posts to a main-thread Handler, which writes the label. onDestroy stops
 * the Timer.
 */
package com.garrotix.app.design.second.activity.demand;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.DateUtils;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.me.adapter.PopupWindowAdapter;
import com.garrotix.app.supply.second.adapter.ToAuditAdapter;
import com.garrotix.app.supply.second.bean.ToAuditAdapterInfo;
import com.garrotix.app.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class UnconfirmedActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_time2)
    TextView tv_time2;
    @BindView(R.id.ima_icon)
    ImageView ima_icon;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_special)
    TextView tv_special;
    @BindView(R.id.ll_fourth)
    LinearLayout ll_fourth;
    @BindView(R.id.tv_surplus_time)
    TextView tv_surplus_time;
    @BindView(R.id.rv)
    RecyclerView rv;

    private PopupWindow mPopWindow;
    /**
     * List inside the popup, filled with the deduplicated attributes.
     */
    RecyclerView xrv;

    private int order_id;
    private ToAuditAdapter adapter;
    PopupWindowAdapter adapter2;
    /**
     * Built on the first getData call and reused on any later one.
     */
    StringCallback callback;

    long finalTime;
    /**
     * Created lazily by startTimer and set to null once cancelled, either on reaching zero or in
     * onDestroy.
     */
    Timer timer;
    /**
     * Created while the activity is constructed, so it is tied to the main thread. The timer
     * thread posts here because only that thread may update views. Each message re-reads
     * subtractionTime and formats it, leaving out the day part when the day count is zero.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            DateUtil.TimeSubtractionBean datePoor = DateUtil.getDatePoor(subtractionTime);

            String format = null;

            if (datePoor.getDay() == 0) {
                format = datePoor.getHour() + "小时" + datePoor.getMinute() + "分" + datePoor.getSecond() + "秒";
            } else {
                format = datePoor.getDay() + "天" + datePoor.getHour() + "小时" + datePoor.getMinute() + "分" + datePoor.getSecond() + "秒";
            }

            tv_surplus_time.setText("剩余确认时间：" + format);

        }
    };
    /**
     * Remaining milliseconds, written by the timer thread and read by the handler.
     */
    long subtractionTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unconfirmed_sjy);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white,true);
        init();
        initPopupWindow();

        getData();
    }

    @OnClick({R.id.Return, R.id.ima_icon})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.Return) {
            finish();
        } else if (id == R.id.ima_icon) {
            // The icon toggles the popup, which is anchored below the icon itself.
            if (mPopWindow.isShowing()) {
                mPopWindow.dismiss();
            } else {
                mPopWindow.showAsDropDown(ima_icon);
            }
        }
    }

    private void init() {
        initRecyclerView(rv);

        // Read here so that it is set before getData builds the request; a missing key gives 0.
        order_id = getIntent().getExtras().getInt("order_id");

        adapter = new ToAuditAdapter(context);
        rv.setAdapter(adapter);


    }

    private void initPopupWindow() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.to_audit_dialog, null);

        mPopWindow = new PopupWindow(inflate);
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setOutsideTouchable(true);   //点击外部可消失
        // A background drawable is set so that touches outside the popup can dismiss it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());

        // Focusable so the popup takes key events, which lets the back key close it.
        mPopWindow.setFocusable(true);

        xrv = inflate.findViewById(R.id.xrv);

        init2();
    }

    public void init2() {
        initRecyclerView(xrv);

        adapter2 = new PopupWindowAdapter(context);
        xrv.setAdapter(adapter2);

    }


    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // onResult from the base class decides whether the reply is handled elsewhere;
                    // when it returns true, nothing on screen is filled.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    JSONObject body = jsonObject.getJSONObject("body");

                    tv_name.setText(body.getString("subject_name"));
                    tv_name2.setText(body.getString("order_name"));
                    tv_time.setText(body.getString("create_time"));

                    String start_time = body.getString("start_time");
                    tv_time2.setText(start_time);

                    // start_time must match yyyy-MM-dd HH:mm:ss, because the deadline is computed
                    // from the parsed date.
                    Date date = DateUtils.parseDate(start_time, "yyyy-MM-dd HH:mm:ss");

                    // 确认期限为开始时间后 72 小时
                    long time = date.getTime() + 72 * 60 * 60 * 1000;

                    long time2 = System.currentTimeMillis();
                    // Example: a start at 10:00 one day and a current time of 10:00 the next day
                    // gives 72h minus 24h, so finalTime = 172800000 ms (48 hours).
                    finalTime = time - time2;

                    // At or past the deadline the label shows zero and no timer is started.
                    if (finalTime <= 0) {
                        tv_surplus_time.setText("剩余确认时间：0 时 0 分 0 秒");
                    } else {
                        startTimer(finalTime);
                    }

                    // amount must be a numeric string; a null or non-numeric value makes
                    // parseFloat throw.
                    float amount = Float.parseFloat(body.getString("amount"));//需求量
                    tv_all.setText("总需求量:  " + amount + " 立方");

                    String special_remark = body.getString("special_remark");
                    // The remark row is shown only when the remark has text.
                    if (StringUtil.isEmpty(special_remark)) {
                        ll_fourth.setVisibility(View.GONE);
                    } else {
                        ll_fourth.setVisibility(View.VISIBLE);
                        tv_special.setText(special_remark);
                    }

                    String model = body.getString("model");
                    // objects may be null, and the loop below checks for that.
                    List<ToAuditAdapterInfo> objects = JSON.parseArray(model, ToAuditAdapterInfo.class);
                    if (ListUtil.isEmpty(objects)) {
                        ToastUtil.shortshow(context, R.string.tip_nothing);
                    } else {
                        adapter.addDataList(objects);
                        adapter.notifyDataSetChanged();
                    }

                    // Gathers every item's attributes into one list for the popup. If none are
                    // found, the icon is hidden and the popup stays empty.
                    List<ToAuditAdapterInfo.ORDER_ATTR> list = new ArrayList<>();

                    for (int i = 0; objects != null && i < objects.size(); i++) {
                        ToAuditAdapterInfo bean = objects.get(i);
                        List<ToAuditAdapterInfo.ORDER_ATTR> order_attr = bean.getOrder_attr();
                        if (!ListUtil.isEmpty(order_attr)) {
                            list.addAll(order_attr);
                        }
                    }

                    if (ListUtil.isEmpty(list)) {
                        ima_icon.setVisibility(View.GONE);
                    } else {
                        // The popup list is cleared first so that it holds only this response's
                        // attributes.
                        adapter2.clear();
                        adapter2.addDataList(buildListWayFourth(list));
                        adapter2.notifyDataSetChanged();
                    }
                }
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        // The order id goes in the query and the token as a form parameter. The tag lets requests
        // from this activity be cancelled by tag.
        OkGo.<String>post("https://mobile.example/test_api/Design/order_detail?order_id=" + order_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }

    /**
     * 按 attr_name 去重，保留首次出现的项
     */
    public static List<ToAuditAdapterInfo.ORDER_ATTR> buildListWayFourth(List<ToAuditAdapterInfo.ORDER_ATTR> list) {
        // Works in place on the given list and returns that same list. For each i, the inner loop
        // walks from the end down to i + 1, so a removal at j never shifts an index still to be
        // visited. Example with names A, B, A, C, B: i = 0 removes the A at index 2, leaving A, B,
        // C, B; i = 1 removes the last B, giving A, B, C. Attribute names must be non-null.
        for (int i = 0; i < list.size(); i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getAttr_name().equals(list.get(i).getAttr_name())) {
                    list.remove(j);
                }
            }
        }

        return list;
    }

    /**
     * 开启定时任务
     */
    public void startTimer(long finalTime) {
        subtractionTime = finalTime;
        /**
         * 判断时间差值是否是合法数据
         */
        if (subtractionTime < 0) {
            LogUtil.e(tag, "时间差值小于0");
            tv_surplus_time.setText("当前报价已结束");
            return;
        }
        if (timer == null) {
            timer = new Timer();
        }
        TimerTask tt = new TimerTask() {
            @Override
            public void run() {
                // The task runs with no initial delay, so the first tick takes off a second before
                // the first redraw. Example: with 2500 ms left the label shows 1500, then 500,
                // then the value clamps to 0, a last message is posted and the timer cancels.
                subtractionTime = subtractionTime - 1000;

                if (subtractionTime <= 0) {
                    subtractionTime = 0;
                }

                handler.sendEmptyMessage(0);

                // Cancelling from inside the task stops further runs. timer is nulled so that a
                // later startTimer creates a fresh one.
                if (subtractionTime <= 0) {
                    Timer t = timer;
                    if (t != null) {
                        t.cancel();
                    }
                    timer = null;
                }
            }
        };
        // Runs every 1000 ms with a fixed delay, on the Timer's own thread.
        timer.schedule(tt, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the ticks from posting updates after the screen is destroyed.
        Timer t = timer;
        if (t != null) {
            t.cancel();
            timer = null;
        }
    }
}
