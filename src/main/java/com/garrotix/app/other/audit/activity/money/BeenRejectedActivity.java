/*
 * Shows one rejected payment record. The record id comes from the launching intent, and each time
 * the activity resumes it posts a detail request. The JSON reply fills the project, supplier,
 * payment-method, reviewer, amount and rejection fields and the list of child records. The reply's
 * pay_type selects which rows are relabeled, filled or hidden, and the child records both feed a
 * CheckPendingAdapter and are summed into a total. The endpoint and its query depend on the user's
 * identity from UserManager, and init must run before getData because the callback writes to the
 * adapter that init creates.
 */
package com.garrotix.app.other.audit.activity.money;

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
import com.lzy.okgo.request.PostRequest;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.other.audit.adapter.CheckPendingAdapter;
import com.garrotix.app.other.audit.bean.CheckPendingAdapterInfo;
import com.garrotix.app.other.audit.bean.PublishToAuditAdapterInfo;
import com.garrotix.app.manager.UserManager;

import java.math.BigDecimal;
import java.util.List;

public class BeenRejectedActivity extends BaseActivity {

    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;//项目名称
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;//标段名称
    @BindView(R.id.tv_supplier)
    TextView tv_supplier;//拟支付单位
    @BindView(R.id.tv_time)
    TextView tv_time;//提交时间
    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;
    @BindView(R.id.tv_money)
    TextView tv_money;//本次结算金额
    @BindView(R.id.tv_with_aging)
    TextView tv_with_aging;//结款时限
    @BindView(R.id.tv_with_rates)
    TextView tv_with_rates;//结款比例
    @BindView(R.id.ll_with_aging)
    LinearLayout ll_with_aging;//结款时限布局
    @BindView(R.id.tv_way)
    TextView tv_way;//支付方式
    @BindView(R.id.tv_explain)
    TextView tv_explain;//支付说明
    @BindView(R.id.ll_explain)
    LinearLayout ll_explain;//支付说明布局
    @BindView(R.id.tv_rejected_people)
    TextView tv_rejected_people;//驳回人员
    @BindView(R.id.tv_reason)
    TextView tv_reason;//驳回原因
    @BindView(R.id.tv_check_user)
    TextView tv_check_user;//审核人员
    @BindView(R.id.ll_with_rates)
    LinearLayout ll_with_rates;//结款比例布局
    @BindView(R.id.tv_rates)
    TextView tv_rates;//结款比例
    @BindView(R.id.tv_aging)
    TextView tv_aging;//结款时限
    @BindView(R.id.ll_compensate)
    LinearLayout ll_compensate;//房产抵偿比例布局
    @BindView(R.id.tv_compe)
    TextView tv_compe;//房产抵偿比例
    @BindView(R.id.tv_compensate)
    TextView tv_compensate;//房产抵偿比例值
    @BindView(R.id.ll_comp)
    LinearLayout ll_comp;
    @BindView(R.id.tv_quit)
    TextView tv_quit;
    @BindView(R.id.tv_comp)
    TextView tv_comp;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.view7)
    View view7;
    /**
     * Created in init and refilled on each successful reply.
     */
    CheckPendingAdapter checkPendingAdapter;
    /**
     * Built on the first getData call and reused by every later request, so all replies write to
     * this instance's views and adapter.
     */
    StringCallback callback;
    /**
     * Read from the intent extra record_id; Bundle.getInt yields 0 when the key is absent, and
     * that 0 is then sent as the id.
     */
    int record_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_been_rejected);
        // Binding must follow setContentView so the @BindView fields find their views, and it must
        // precede init, which uses rv_list.
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff, true);
        init();
    }

    @OnClick({R.id.Return})
    public void onClick(View view) {
        int viewId = view.getId();
        // Return is the only id routed here; it closes the screen.
        if (viewId == R.id.Return) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the details after the user comes back from another
        // screen; the first resume follows onCreate, so init has already set up the adapter.
        getData();
    }

    public void init() {
        record_id=getIntent().getExtras().getInt("record_id");
        initRecyclerView(rv_list);
        checkPendingAdapter = new CheckPendingAdapter(context);
        rv_list.setAdapter(checkPendingAdapter);
    }

    private void getData() {
        if (callback==null){
            callback=new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject parseObject = JSON.parseObject(response.body());
                    // When onResult returns true, the reply is treated as handled and no view is
                    // touched.
                    if(onResult(parseObject)) return;
                    JSONObject jsonObject=parseObject.getJSONObject("body");
                    tv_subject_name.setText(jsonObject.getString("subject_name"));
                    tv_order_name.setText(jsonObject.getString("order_name"));
                    tv_supplier.setText(jsonObject.getString("supplier"));
                    String create_time = jsonObject.getString("create_time");
                    tv_time.setText(create_time);
                    // getIntValue gives 0 for a missing pay_type, which matches no case, so the
                    // method rows keep the layout's labels and visibility.
                    int type = jsonObject.getIntValue("pay_type");
                    switch (type){
                        // Cash only: the rate and time-limit rows are filled, the
                        // house-compensation rows and the explanation are hidden, and of the
                        // divider views only view5 stays visible.
                        case 1:
                            tv_way.setText("现金");
                            tv_with_rates.setText(jsonObject.getString("pay_rate")+" %");
                            tv_with_aging.setText(jsonObject.getString("pay_way")+"(结款时限开始时间为结款申请通过后开始计算)");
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
                        // House compensation only: the cash rate and time-limit rows are hidden,
                        // the house price percentage and the explanation are shown, and only view7
                        // stays visible.
                        case 2:
                            tv_way.setText("房产抵偿");
                            tv_comp.setText(jsonObject.getString("house_price")+" %");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            tv_explain.setText(jsonObject.getString("pay_type_dec"));
                            ll_with_rates.setVisibility(View.GONE);
                            ll_with_aging.setVisibility(View.GONE);
                            ll_compensate.setVisibility(View.GONE);
                            view4.setVisibility(View.GONE);
                            view5.setVisibility(View.GONE);
                            view6.setVisibility(View.GONE);
                            view7.setVisibility(View.VISIBLE);
                            break;
                        // Cash plus house compensation fills and relabels every row and hides
                        // nothing, so visibility stays as the layout defines it.
                        case 3:
                            tv_way.setText("现金加房产抵偿");
                            tv_rates.setText("时限内现金部分结款比例");
                            tv_aging.setText("现金部分结款时限");
                            tv_compe.setText("房产抵偿比例");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            tv_compensate.setText(jsonObject.getString("house_rate")+" %");
                            tv_comp.setText(jsonObject.getString("house_price")+" %");
                            tv_with_aging.setText(jsonObject.getString("pay_way")+"(结款时限开始时间为结款申请通过后开始计算)");
                            tv_with_rates.setText(jsonObject.getString("pay_rate")+" %");
                           tv_explain.setText(jsonObject.getString("pay_type_dec"));
                            break;
                    }
                    // check_user is a JSON array string of roles; when the parsed list is empty,
                    // tv_check_user keeps its previous text.
                    List<PublishToAuditAdapterInfo> to_check_user = JSON.parseArray(jsonObject.getString("check_user"), PublishToAuditAdapterInfo.class);
                    if (!ListUtil.isEmpty(to_check_user)){
                        String check_user="";
                        // Role names are joined with 、 and no trailing separator, so roles A, B, C
                        // give A、B、C.
                        for (int i = 0; i < to_check_user.size(); i++) {
                            check_user+=to_check_user.get(i).getRole_name();
                            if (i<to_check_user.size()-1){
                                check_user+="、";
                            }
                        }
                        tv_check_user.setText(check_user);
                    }
                    // demander_all is shown as received, wrapped in a currency prefix and a unit
                    // suffix, with no numeric formatting.
                    tv_money.setText("¥ "+jsonObject.getString("demander_all")+" 元");
                    List<CheckPendingAdapterInfo> record_child=JSON.parseArray(jsonObject.getString("record_child"),CheckPendingAdapterInfo.class);
                    if(!ListUtil.isEmpty(record_child)){
                        // The adapter is cleared before the new list is added, so a reload on a
                        // later resume does not append duplicates; with an empty list the old rows
                        // stay.
                        checkPendingAdapter.clear();
                        checkPendingAdapter.addDataList(record_child);
                        checkPendingAdapter.notifyDataSetChanged();
                        // Amounts arrive as strings, and empty ones are skipped.
                        // BigDecimal.valueOf goes through Double.toString, so 0.1 and 0.2 sum to
                        // 0.3 rather than a long binary fraction. A non-numeric amount throws
                        // NumberFormatException.
                        BigDecimal number=BigDecimal.ZERO;
                        for (int i = 0; i < record_child.size(); i++) {
                            if (!StringUtil.isEmpty(record_child.get(i).getAmount()))
                                number=number.add(BigDecimal.valueOf(Double.parseDouble(record_child.get(i).getAmount())));
                        }
                        // For example, amounts 1.5, empty and 2.25 give 3.75 followed by the unit;
                        // toPlainString avoids exponent notation for very large or very small
                        // sums.
                        tv_total_amount.setText(number.toPlainString()+"立方");
                    }
                    // last_view carries the rejecting role and the rejection comment, which fill
                    // the two rejection rows.
                    JSONObject last_view = jsonObject.getJSONObject("last_view");
                    tv_rejected_people.setText(last_view.getString("role"));
                    tv_reason.setText("驳回原因："+last_view.getString("content"));
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // On failure, the response and its message are logged and a network-failure
                    // toast is shown; the views keep their last content.
                    LogUtil.e("response="+response+"="+"Exception="+response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // Token, subject id and identity are read from UserManager on each call, so a change of
        // login takes effect on the next resume.
        String token = UserManager.getInstance().getToken();
        int subject_id = UserManager.getInstance().getSubject_id();
        String identity = UserManager.getInstance().getIdentity();
        // Only the Manage and ManageChild identities send a request; any other value posts nothing
        // and the screen keeps its old content. The token goes in the POST body, while record_id
        // (plus subject_id for ManageChild) goes in the query string.
        switch (identity){
            case "Manage":
                // Tagging with the activity groups this request under it, so it can be cancelled
                // by that tag.
                PostRequest<String> postRequest = OkGo.<String>post("https://api.example/test_api/Manage/pay_detail?record_id="+record_id).tag(this).params("token", token);
                postRequest.execute(callback);
                break;
            case "ManageChild":
                PostRequest<String> customRequest = OkGo.<String>post("https://api.example/test_api/ManageChild/pay_detail?record_id="+record_id+"&subject_id="+subject_id).tag(this).params("token", token);
                customRequest.execute(callback);
                break;
        }
    }
}
