/*
 * Shows one order, fetched once in onCreate by order_id, with a countdown to a deadline 72 hours
 * after its start_time. A java.util.Timer ticks once a second on a background thread and
 * decrements subtractionTime; the main-thread Handler turns that value into the label text. The
 * response also fills the header, the total amount, the model list, and a popup of order
 * attributes with duplicate attr_name removed. The timer stops itself at zero, and onDestroy also
 * cancels it.
 */
package com.garrotix.app.trackaudit.second.activity.demand;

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
import com.lzy.okgo.request.PostRequest;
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
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

//未确认需求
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
    /**
     * Hidden when special_remark is empty.
     */
    @BindView(R.id.ll_fourth)//特殊说明布局
            LinearLayout ll_fourth;


    @BindView(R.id.tv_surplus_time)
    TextView tv_surplus_time;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Filled from the response's model array, without clearing first.
     */
    private ToAuditAdapter adapter;
    /**
     * Found in the popup's content view in initPopupWindow, not bound from the layout.
     */
    RecyclerView xrv;
    PopupWindowAdapter adapter2;

    /**
     * Shared by startTimer, its task and onDestroy; set back to null whenever it is cancelled, so
     * the next startTimer creates a new one.
     */
    Timer timer;//计时器
    /**
     * Milliseconds from the response time to the deadline; only positive values start the
     * countdown.
     */
    long finalTime; // 初始时间

    /**
     * Created on the main thread as a field initializer, so handleMessage runs there; the timer
     * thread only posts empty messages and never touches views itself.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            DateUtil.TimeSubtractionBean differenceValue = DateUtil.getDatePoor(subtractionTime);
            String time;
            // A zero day part leaves days out: "2小时3分4秒", otherwise "1天2小时3分4秒".
            if (differenceValue.getDay() == 0) {
                time = differenceValue.getHour() + "小时" + differenceValue.getMinute() + "分" + differenceValue.getSecond() + "秒";
            } else {
                time = differenceValue.getDay() + "天" + differenceValue.getHour() + "小时" + differenceValue.getMinute() +
                        "分" + differenceValue.getSecond() + "秒";
            }
            tv_surplus_time.setText("剩余确认时间：" + time);
        }
    };
    /**
     * Written by startTimer, decremented by the timer thread, and read by the handler on the main
     * thread.
     */
    long subtractionTime = 0;
    private int order_id;//上级页面需求单id 查询内容

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unconfirmed_sjy);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        // The popup and adapter2 must exist before getData, because the callback fills adapter2.
        init();
        initPopupWindow();//初始化popupwindow
        getData();
    }

    @OnClick({R.id.Return, R.id.ima_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.ima_icon://输入信息的icon小图标
                // Toggles the attribute popup; since it is focusable and touchable outside, an
                // outside tap or the back key also closes it.
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                } else {
                    mPopWindow.showAsDropDown(ima_icon);
                }
                break;
        }
    }

    private void init() {
        initRecyclerView(rv);
        order_id = getIntent().getExtras().getInt("order_id");//获取上级页面传来的唯一id查询内容
        adapter = new ToAuditAdapter(context);
        rv.setAdapter(adapter);
    }

    private PopupWindow mPopWindow;//popupwindow的弹出窗

    //初始化popupwindow
    private void initPopupWindow() {
        //1,获取到提示窗的布局,并加载到popupWindow
        View view = LayoutInflater.from(context).inflate(R.layout.to_audit_dialog, null);
        //2,指定一些基本属性:宽, 高, 外部可点击
        mPopWindow = new PopupWindow(view);
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //3,设置外部可点击(获取焦点), 并设置背景
        mPopWindow.setOutsideTouchable(true);
        // Together with the outside-touchable and focusable flags, the background lets an outside
        // tap or the back key close the popup.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setFocusable(true);
        //4,加载提示窗上的控件
        xrv = view.findViewById(R.id.xrv);
        init2();
    }

    public void init2() {
        initRecyclerView(xrv);
        adapter2 = new PopupWindowAdapter(context);
        xrv.setAdapter(adapter2);
    }
    StringCallback callback;

    //请求网络接口数据
    private void getData() {
        //访问接口
        if (callback == null) {
            // Built on the first call and kept in the field; getData is called only from onCreate
            // here.
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    // When onResult returns true, nothing on screen is changed.
                    if (onResult(object)) return;
                    JSONObject body = object.getJSONObject("body");
                    tv_name.setText(body.getString("subject_name"));
                    tv_name2.setText(body.getString("order_name"));
                    tv_time.setText(body.getString("create_time"));
                    String start_time = body.getString("start_time");
                    tv_time2.setText(start_time);
                    //设定时间,加上72小时(毫秒)
                    long switchTime = DateUtils.parseDate(start_time, "yyyy-MM-dd HH:mm:ss").getTime() + 3 * 24 * 60 * 60 * 1000L; //MS:毫秒
                    //取得当前时间
                    long timeNow = System.currentTimeMillis();
                    finalTime = switchTime - timeNow;
                    // At or past the deadline the label shows zeros and no timer is started.
                    if (finalTime <= 0) {
                        tv_surplus_time.setText("剩余确认时间：0 时 0 分 0 秒");
                    } else {
                        startTimer(finalTime);
                    }
                    //设置需求量
                    float f = Float.parseFloat(body.getString("amount"));
                    tv_all.setText("总需求量:  " + f + " 立方");
                    //是否开启备注
                    String special_remark = body.getString("special_remark");
                    if (StringUtil.isEmpty(special_remark)) {
                        ll_fourth.setVisibility(View.GONE);
                    } else {
                        ll_fourth.setVisibility(View.VISIBLE);
                        tv_special.setText(special_remark);
                    }
                    //设置动态数据
                    List<ToAuditAdapterInfo> list = JSON.parseArray(body.getString("model"), ToAuditAdapterInfo.class);
                    // An empty or missing model shows a tip toast and leaves the list as it was.
                    if (ListUtil.isEmpty(list)) {
                        ToastUtil.shortshow(context, R.string.tip_nothing);
                    } else {
                        adapter.addDataList(list);
                        adapter.notifyDataSetChanged();
                    }
                    //获取order_attr的值，如果不存在，隐藏角标，否则填充弹出窗
                    List list2 = new ArrayList();
                    // Flattens the order_attr lists of every entry into one raw list; the null
                    // check covers a missing model.
                    for (int i = 0; list != null && i < list.size(); i++) {
                        List<ToAuditAdapterInfo.ORDER_ATTR> order_attr = list.get(i).getOrder_attr();
                        if (!ListUtil.isEmpty(order_attr)) {
                            list2.addAll(order_attr);
                        }
                    }
                    // With no attributes the icon is hidden; otherwise its visibility stays as in
                    // the layout and the popup list is replaced.
                    if (ListUtil.isEmpty(list2)) {
                        ima_icon.setVisibility(View.GONE);
                    } else {
                        adapter2.clear();
                        adapter2.addDataList(buildListWayFourth(list2));//筛掉重复值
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
        // order_id goes in the query string and the token as a form parameter; tag(this) ties the
        // request to this activity.
        PostRequest request = OkGo.post("https://api.example/test_api/AuditFollow/order_detail?order_id=" + order_id).tag(this)
                .params("token", UserManager.getInstance().getToken());
        request.execute(callback);
    }

    //按attr_name过滤重复值
    public static List buildListWayFourth(List<ToAuditAdapterInfo.ORDER_ATTR> list) {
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
     * 开启定时器，隔1秒钟减去1秒钟,直到为0为止
     */
    public void startTimer(long subtractionTime2) {
        // Stored before the check, so the handler always sees the latest value.
        this.subtractionTime = subtractionTime2;
        // getData never reaches this branch, because it handles finalTime <= 0 itself.
        if (subtractionTime2 < 0) {
            LogUtil.e(tag, "时间差值小于0");
            tv_surplus_time.setText("当前报价已结束");
            return;
        }
        // An existing timer is reused, and the new task is scheduled on it.
        if (timer == null) {//计时器定义一次
            timer = new Timer();
        }
        // The task captures the timer it was scheduled on, so it cancels that timer even after the
        // field has been reset.
        final Timer currentTimer = timer;
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Because the first run happens at once, the first label is already one second
                // less than the input: 3,600,000 ms is shown as 59分59秒.
                subtractionTime -= 1000;
                if (subtractionTime <= 0) {
                    // Clamping to zero makes the last message show zero instead of a negative
                    // time.
                    subtractionTime = 0;
                }
                handler.sendEmptyMessage(0);
                // When the countdown reaches zero, the timer is cancelled and the field is
                // cleared.
                if (subtractionTime <= 0) {//取消计时器
                    currentTimer.cancel();
                    timer = null;
                }
            }
        };
        // Delay 0, period 1000 ms.
        timer.schedule(task, 0, 1000);
    }

    /**
     * 销毁后，关闭计时器
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁计时器
        Timer t = timer;
        // Cancelling here stops further ticks, so no more messages are posted after the activity
        // is destroyed.
        if (t != null) {
            t.cancel();
            timer = null;
        }
    }
}
