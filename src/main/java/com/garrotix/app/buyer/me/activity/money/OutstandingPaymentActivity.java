/*
 * Shows the detail of one payment order whose id comes from the launching intent. init reads that
 * id and sets up the note list, and every onResume posts the token to a detail endpoint with the
 * id in the query string. The response fills the subject and order names, then picks one of two
 * layouts by pay_type: type 1 shows three dates, a batch label and four amounts, while types 2 and
 * 3 show only the total and paid amounts. Any notes fill the recycler view; if there are none,
 * tv_price is shown in its place.
 */
package com.garrotix.app.buyer.me.activity.money;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.buyer.me.adapter.OutstandingPaymentAdapter;
import com.garrotix.app.buyer.me.bean.OutstandingPaymentAdapterInfo;
import com.garrotix.app.manager.UserManager;

import java.util.List;

public class OutstandingPaymentActivity extends BaseActivity {

    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_money2)
    TextView tv_money2;
    @BindView(R.id.tv_money3)
    TextView tv_money3;
    @BindView(R.id.tv_money4)
    TextView tv_money4;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_time2)
    TextView tv_time2;
    @BindView(R.id.tv_time3)
    TextView tv_time3;
    @BindView(R.id.ll_cash)
    LinearLayout ll_cash;
    @BindView(R.id.tv_batch)
    TextView tv_batch;
    @BindView(R.id.ll_repay)
    LinearLayout ll_repay;
    @BindView(R.id.tv_repay)
    TextView tv_repay;
    @BindView(R.id.tv_repay2)
    TextView tv_repay2;
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.rv_bucket)
    RecyclerView rv_bucket;
    /**
     * Created in init and refilled from each successful response that carries notes.
     */
    OutstandingPaymentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outstanding_payment);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff, true);
        // Runs before the first onResume, so pay_order_id is set before getData builds the
        // request.
        init();
    }

    /**
     * Built on the first getData call and reused on every later resume.
     */
    StringCallback callback;

    @OnClick({R.id.Return})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Return:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Read once in init from the intent, then appended to every detail request.
     */
    int pay_order_id;

    public void init() {
        Bundle bundle = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, which makes this line throw; a
        // missing key yields 0.
        pay_order_id = bundle.getInt("pay_order_id");
        initRecyclerView(rv_bucket);
        adapter = new OutstandingPaymentAdapter(context);
        rv_bucket.setAdapter(adapter);
    }


    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject resp = JSON.parseObject(response.body());
                    // When onResult returns true nothing below runs, and the views keep their
                    // previous contents.
                    if (onResult(resp)) {
                        return;
                    }
                    JSONObject body = resp.getJSONObject("body");
                    tv_subject_name.setText(body.getString("subject_name"));
                    tv_order_name.setText(body.getString("order_name"));
                    String total_amount = body.getString("total_amount");
                    String pay_amount = body.getString("pay_amount");
                    // getIntValue gives 0 when pay_type is absent; 0 or any value other than 1, 2
                    // or 3 matches no case and leaves the section visibility as it was.
                    int pay_type = body.getIntValue("pay_type");
                    switch (pay_type) {
                        case 1:
                            ll_time.setVisibility(View.VISIBLE);
                            ll_cash.setVisibility(View.VISIBLE);
                            ll_repay.setVisibility(View.GONE);
                            String change_time = body.getString("change_time");
                            tv_time.setText(change_time);
                            String appoint_time = body.getString("appoint_time");
                            tv_time2.setText(appoint_time);
                            String late_time = body.getString("late_time");
                            tv_time3.setText(late_time);
                            int batch = body.getIntValue("batch");
                            // Only batch 1 gets the first label; 2, 0 or a missing batch all take
                            // the else branch.
                            if (batch == 1) {
                                tv_batch.setText("第一批次支付");
                            } else {
                                tv_batch.setText("第二批次支付");
                            }
                            // A missing amount field is concatenated as the text null after the
                            // currency sign.
                            tv_money.setText("¥ " + total_amount);
                            tv_money2.setText("¥ " + pay_amount);
                            tv_money3.setText("¥ " + body.getString("late_money"));
                            tv_money4.setText("¥ " + body.getString("pay_late"));
                            break;
                        case 2:
                        // Types 2 and 3 share one layout with just the total and the paid amount.
                        case 3:
                            ll_time.setVisibility(View.GONE);
                            ll_cash.setVisibility(View.GONE);
                            ll_repay.setVisibility(View.VISIBLE);
                            tv_repay.setText("¥ " + total_amount);
                            tv_repay2.setText("¥ " + pay_amount);
                            break;
                    }
                    // The notes arrive as a JSON string field and are parsed into bean objects.
                    List<OutstandingPaymentAdapterInfo> list = JSON.parseArray(body.getString("pay_order_note"), OutstandingPaymentAdapterInfo.class);
                    // In this branch the adapter is not cleared, so notes from an earlier response
                    // stay in it, only hidden.
                    if (ListUtil.isEmpty(list)) {
                        tv_price.setVisibility(View.VISIBLE);
                        rv_bucket.setVisibility(View.GONE);
                    } else {
                        tv_price.setVisibility(View.GONE);
                        rv_bucket.setVisibility(View.VISIBLE);
                        // Clearing first stops repeated resumes from appending the same notes
                        // again.
                        adapter.clear();
                        adapter.addDataList(list);
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Logs the response and its message before the toast; the screen keeps what it
                    // last showed.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                url = "https://mobile.shop.example/test_api/Demander/pay_order_detail";
                break;
            case "PurchasingChild":
                url = "https://mobile.shop.example/test_api/DemanderChild/pay_order_detail";
                break;
        }
        // The order id goes in the query string, while the token is sent as a form parameter
        // below.
        url += "?pay_order_id=" + pay_order_id;

        OkGo.<String>post(url)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }
}
