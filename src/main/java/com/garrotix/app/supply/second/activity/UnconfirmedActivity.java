/*
 * Shows one pending order's details and lets a permitted user accept or refuse it before a
 * three-day confirmation window runs out. onCreate binds views, reads order_id, checks the
 * permission, builds the attribute popup and then calls getData, whose callback fills the text
 * views and both lists and starts the countdown. The countdown runs on a Timer thread that takes
 * one second off subtractionTime per tick and posts to handler, which formats the remainder on the
 * main thread. Picking accept or refuse sets is_accept, and the submit button sends it through
 * RefuseData, whose success path closes this screen and, on acceptance, opens RunningActivity.
 */
package com.garrotix.app.supply.second.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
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
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.me.adapter.PopupWindowAdapter;
import com.garrotix.app.supply.second.adapter.ToAuditAdapter;
import com.garrotix.app.supply.second.bean.ToAuditAdapterInfo;
import com.garrotix.app.utils.DateUtil;
import com.garrotix.app.utils.PermissionUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 待确认
 */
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
    @BindView(R.id.rl_editText)
    RelativeLayout rl_editText;
    @BindView(R.id.edit_text)
    EditText edit_text;
    @BindView(R.id.tv_surplus_time)
    TextView tv_surplus_time;
    @BindView(R.id.rb_1)
    RadioButton rb_1;
    @BindView(R.id.ll_change)
    LinearLayout ll_change;
    @BindView(R.id.tv_quit)
    TextView tv_quit;
    @BindView(R.id.rv)
    RecyclerView rv;
    private ToAuditAdapter adapter;
    RecyclerView xrv;
    /**
     * 1 means accept (button rb) and 0 means refuse (rb_1). It starts at 1, so submitting without
     * touching the choice sends an acceptance, and RefuseData's callback reads it again to pick
     * the follow-up screen.
     */
    private int is_accept = 1;
    private PopupWindow mPopWindow;
    private int order_id;
    PopupWindowAdapter adapter2;

    /**
     * Built while the activity is constructed, so handleMessage runs on that thread. The Timer
     * task only posts an empty message, and this code reads the shared subtractionTime and updates
     * tv_surplus_time, which the background thread does not touch directly.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            DateUtil.TimeSubtractionBean datePoor = DateUtil.getDatePoor(subtractionTime);
            String timeString = "";
            // Days are only shown when getDatePoor reports at least one whole day; otherwise the
            // text starts at hours.
            if (datePoor.getDay() == 0) {
                timeString = datePoor.getHour() + "小时" + datePoor.getMinute() + "分" + datePoor.getSecond() + "秒";
            } else {
                timeString = datePoor.getDay() + "天" + datePoor.getHour() + "小时" + datePoor.getMinute() + "分" + datePoor.getSecond() + "秒";
            }
            tv_surplus_time.setText("剩余确认时间：" + timeString);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_unconfirmed);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);

        // Order matters: init reads order_id and creates adapter, and initPopupWindow creates
        // adapter2. getData's request and callback use all three, so getData must come last.
        init();
        initAuthority();
        initPopupWindow();
        getData();

    }

    @OnClick({R.id.Return, R.id.ima_icon, R.id.rb, R.id.rb_1, R.id.tv_quit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.ima_icon:

                // The icon toggles the attribute popup, anchoring it just below the icon.
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                } else {
                    mPopWindow.showAsDropDown(ima_icon);

                }
                break;
            case R.id.rb:
                is_accept = 1;
                rl_editText.setVisibility(View.GONE);
                // Switching back to accept clears any typed reason, so an acceptance sends an
                // empty unaccept_reason.
                edit_text.setText(null);
                break;
            case R.id.rb_1:
                is_accept = 0;
                rl_editText.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_quit:
                // Only a refusal needs a non-empty reason; otherwise the request goes out straight
                // away. Both paths call RefuseData, which sends the current is_accept.
                if (rb_1.isChecked()) {
                    if (StringUtils.isEmpty(edit_text.getText().toString())) {
                        ToastUtil.shortshow(context, "请输入拒绝原因");
                        return;
                    } else {
                        RefuseData();
                    }
                } else {
                    RefuseData();
                }
                break;
        }
    }

    private void init() {

        this.initRecyclerView(rv);
        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 when the key is absent, so order_id is 0 in that case.
        order_id = bundle.getInt("order_id");
        adapter = new ToAuditAdapter(context);

        rv.setAdapter(adapter);

    }

    private void initAuthority() {
        //有权限就显示“接受”或“拒绝”，没有就不显示
        boolean authority = PermissionUtil.isAuthority(6);
        if (authority) {
            ll_change.setVisibility(View.VISIBLE);
            tv_quit.setVisibility(View.VISIBLE);
        } else {
            ll_change.setVisibility(View.GONE);
            tv_quit.setVisibility(View.GONE);
        }
    }

    private void initPopupWindow() {

        // The view is inflated without a parent. xrv must be looked up from it before init2 runs,
        // because init2 attaches adapter2 to xrv.
        View contentView = LayoutInflater.from(context).inflate(R.layout.to_audit_dialog, null);
        mPopWindow = new PopupWindow(contentView);
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        mPopWindow.setOutsideTouchable(true);//点击外部可消失
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());//响应返回键必须的语句
        mPopWindow.setFocusable(true);//响应返回键必须的语句

        xrv = contentView.findViewById(R.id.xrv);

        init2();

    }

    public void init2() {
        this.initRecyclerView(xrv);
        adapter2 = new PopupWindowAdapter(context);
        xrv.setAdapter(adapter2);
    }

    StringCallback callback;

    /**
     * The callback is built once and reused on later calls, so every response writes into the same
     * views and adapters.
     */
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    // onResult comes from BaseActivity; when it returns true the response counts
                    // as handled and nothing below runs.
                    if (onResult(json)) return;
                    JSONObject body = json.getJSONObject("body");
                    tv_name.setText(body.getString("subject_name"));
                    tv_name2.setText(body.getString("order_name"));
                    tv_time.setText(body.getString("create_time"));

                    String start_time = body.getString("start_time");
                    tv_time2.setText(start_time);

                    Date date = DateUtils.parseDate(start_time, "yyyy-MM-dd HH:mm:ss");
                    //起始时间+3天后
                    long currentTimeMillis1 = date.getTime() + 24 * 60 * 60 * 1000 * 3;
                    //确认时间
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // The deadline is start_time plus 3 × 86,400,000 = 259,200,000 ms (this fits
                    // in int arithmetic). A start two days ago leaves 86,400,000 ms, which is
                    // handed to startTimer. A start four days ago gives a negative value, so zero
                    // is shown and no timer starts.
                    finalTime = currentTimeMillis1 - currentTimeMillis2;
                    if (finalTime <= 0) {
                        tv_surplus_time.setText("剩余确认时间：0 时 0 分 0 秒");
                    } else {
                        startTimer(finalTime);
                    }

                    // amount arrives as a string and is shown as a float, so "12" is displayed as
                    // "12.0".
                    float amount = Float.parseFloat(body.getString("amount"));
                    tv_all.setText("总需求量:  " + amount + " 立方");
                    String special_remark = body.getString("special_remark");
                    // The special-remark row is hidden when the remark is empty or missing.
                    if (StringUtil.isEmpty(special_remark)) {
                        ll_fourth.setVisibility(View.GONE);
                    } else {
                        ll_fourth.setVisibility(View.VISIBLE);
                        tv_special.setText(special_remark);
                    }


                    // model is a JSON array of rows. New rows are appended to the adapter's
                    // current list, and an empty or missing array only shows a toast.
                    List<ToAuditAdapterInfo> dataList = JSON.parseArray(body.getString("model"), ToAuditAdapterInfo.class);
                    if (ListUtil.isEmpty(dataList)) {
                        ToastUtil.shortshow(context, R.string.tip_nothing);
                    } else {
                        adapter.addDataList(dataList);
                        adapter.notifyDataSetChanged();
                    }
                    // Gathers the order_attr entries of every row into one list for the popup.
                    // Rows without attributes add nothing, and the dataList null check lets a
                    // missing model skip the loop.
                    List<ToAuditAdapterInfo.ORDER_ATTR> orderAttrs = new ArrayList<>();
                    for (int i = 0; dataList != null && i < dataList.size(); i++) {
                        ToAuditAdapterInfo toAuditAdapterInfo = dataList.get(i);
                        List<ToAuditAdapterInfo.ORDER_ATTR> order_attr = toAuditAdapterInfo.getOrder_attr();
                        if (!ListUtil.isEmpty(order_attr)) {
                            orderAttrs.addAll(order_attr);
                        }
                    }
                    // With no attributes at all, the popup trigger is hidden. Otherwise the popup
                    // list is replaced by the attributes, with duplicate names removed.
                    if (ListUtil.isEmpty(orderAttrs)) {
                        ima_icon.setVisibility(View.GONE);
                    } else {
                        adapter2.clear();
                        adapter2.addDataList(buildListWayFourth(orderAttrs));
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

        // The identity picks the endpoint path. order_id goes in the query string, while the token
        // is sent as a form parameter.
        String token = UserManager.getInstance().getToken();
        String identity = UserManager.getInstance().getIdentity();
        String url = "";
        switch (identity) {
            case "Supplier":
                url = "https://mobile.supply.example/test_api/Supplier/order_detail";
                break;
            case "SupplierChild":
                url = "https://mobile.supply.example/test_api/SupplierChild/order_detail";
                break;
        }

        url = url + "?order_id=" + order_id;

        // tag(this) labels the request with this activity, so it can be cancelled by that tag.
        OkGo.<String>post(url)
                .tag(this)
                .params("token", token)
                .execute(callback);
    }

    /**
     * Removes in place every entry whose attr_name repeats an earlier one, keeping the first
     * occurrence and the original order. result is the same list object as source, so the caller's
     * list is changed and returned. Example with names A,B,A,C,B: i=0 removes index 2, giving
     * A,B,C,B; i=1 removes index 3, giving A,B,C.
     */
    public static List buildListWayFourth(List<ToAuditAdapterInfo.ORDER_ATTR> source) {
        List result = source;;
        for (int i = 0; i < result.size(); i++) { // 外循环是循环的次数
            // j runs from the end down to i+1, so removing index j never shifts an entry the inner
            // loop still has to visit.
            for (int j = result.size()-1 ; j > i; j--)  { // 内循环是 外循环一次比较的次数

                if (((ToAuditAdapterInfo.ORDER_ATTR) result.get(j)).getAttr_name().equals(((ToAuditAdapterInfo.ORDER_ATTR) result.get(i)).getAttr_name())) {

                    result.remove(j);
                }

            }

        }
        return result;
    }

    StringCallback refuseCallback;
    /**
     * Holds the remaining milliseconds computed in getData; subtractionTime below is the copy the
     * countdown actually decrements.
     */
    long finalTime;

    /**
     * Sends either an acceptance or a refusal, depending on is_accept, and builds its callback
     * once for reuse.
     */
    private void RefuseData() {
        if (refuseCallback == null) {
            refuseCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json)) return;
                    // On refusal the screen just closes. On acceptance, order_id is handed to
                    // RunningActivity first, and finish removes this screen so Back does not
                    // return to it.
                    if (is_accept == 0) {
                        ToastUtil.shortshow(context, "已拒绝");
                        finish();
                    } else {
                        ToastUtil.shortshow(context, "已接授");
                        Bundle bundle = new Bundle();
                        bundle.putInt("order_id", order_id);
                        startActivity(RunningActivity.class, bundle);
                        finish();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // This is whatever the edit box holds, which is empty for an acceptance chosen through rb.
        String unaccept_reason = edit_text.getText().toString();
        String token = UserManager.getInstance().getToken();
        String json;
        String identity = UserManager.getInstance().getIdentity();
        String url = "";
        switch (identity) {
            case "Supplier":
                url = "https://mobile.supply.example/test_api/Supplier/accept_order";
                break;
            case "SupplierChild":
                url = "https://mobile.supply.example/test_api/SupplierChild/accept_order";
                break;
        }

        // Unlike getData, the token travels inside a JSON body together with order_id, is_accept
        // and the reason.
        JSONObject data = new JSONObject();
        data.put("token", token);
        data.put("order_id", order_id);
        data.put("is_accept", is_accept);
        data.put("unaccept_reason", unaccept_reason);
        json = data.toJSONString();

        OkGo.<String>post(url)
                .tag(this)
                .upJson(json)
                .execute(refuseCallback);
    }

    /**
     * One Timer is reused across startTimer calls. It is set back to null when the countdown
     * reaches zero or the activity is destroyed.
     */
    Timer timer;
    long subtractionTime = 0;

    public void startTimer(long subtractionTime) {
        this.subtractionTime = subtractionTime;

        // A negative difference shows that the quote has ended and schedules nothing.
        if (subtractionTime < 0) {
            LogUtil.e(tag, "时间差值小于0");
            tv_surplus_time.setText("当前报价已结束");
            return;
        }
        //timer是一个计时器
        if (timer == null) {
            timer = new Timer();
        }
        //yourTask是我们要进行的任务
        TimerTask yourTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's thread. The first run happens at once (delay 0), so the
                // first value shown is already one second less. With 2500 ms, the screen shows
                // 1500, then 500, then the value clamps to 0, zero is shown and the timer is
                // cancelled.
                UnconfirmedActivity.this.subtractionTime -= 1000;
                if (UnconfirmedActivity.this.subtractionTime <= 0) {
                    UnconfirmedActivity.this.subtractionTime = 0;
                }
                handler.sendEmptyMessage(0);
                // The message is posted before cancelling, so the final zero still reaches the
                // screen.
                if (UnconfirmedActivity.this.subtractionTime <= 0) {
                    Timer t = timer;
                    if (t != null) {
                        t.cancel();
                    }
                    timer = null;
                }
            }
        };
        //参数任务，执行任务的延迟时间，循环的时间
        //对这样的任务进行重复执行可以利用Timer的schedule()来实现
        timer.schedule(yourTask, 0, 1000);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the task from posting to handler once the activity is gone.
        Timer t = timer;
        if (t != null) {
            t.cancel();
            timer = null;
        }
    }
}
