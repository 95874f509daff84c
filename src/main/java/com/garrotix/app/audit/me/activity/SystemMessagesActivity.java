/*
 * Shows the audit system messages as a paged list loaded from the server, and lets the user delete
 * a message or mark it read and then open the record it refers to. getData posts the current
 * pageNo, and its callback fills or extends InformationAdapter. A row click stores message_id,
 * Type and info_id in fields that both dialogs and every follow-up request read, so those requests
 * always act on the last chosen message. The read dialog's check button branches on Type: some
 * cases start a screen directly, and others first fetch a detail whose status decides the screen.
 * Launch extras can open the read dialog at once, and every request sends the user token as a
 * parameter.
 */
package com.garrotix.app.audit.me.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.audit.home.activity.AuditActivity;
import com.garrotix.app.audit.second.activity.CancelActivity;
import com.garrotix.app.audit.second.activity.CompleteActivity;
import com.garrotix.app.audit.second.activity.OfferActivityActivity;
import com.garrotix.app.audit.second.activity.Shortlist2Activity;
import com.garrotix.app.audit.second.activity.ToQuoteActivity;
import com.garrotix.app.audit.second.activity.UnderwayActivity;
import com.garrotix.app.audit.second.activity.demand.CompletedActivity;
import com.garrotix.app.audit.second.activity.demand.DemandActivity;
import com.garrotix.app.audit.second.activity.demand.RefuseActivity;
import com.garrotix.app.audit.second.activity.demand.RunningActivity;
import com.garrotix.app.audit.second.activity.demand.ShippingDetails;
import com.garrotix.app.audit.second.activity.demand.TrainNumberInformationActivity;
import com.garrotix.app.audit.second.activity.demand.UnconfirmedActivity;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.me.adapter.InformationAdapter;
import com.garrotix.app.supply.me.bean.InformationAdapterInfo;
import com.garrotix.app.view.SwipeItemLayout;

import java.util.List;

/**
 * 系统消息
 */
public class SystemMessagesActivity extends BaseActivity {

    /**
     * Bound from the layout by SystemMessagesActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate, so it is null before that call.
     */
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    /**
     * Starts at 1. Load-more raises it before the request, and the callbacks lower it again when a
     * later page fails, returns an error result or comes back empty.
     */
    private int pageNo = 1;//当前的页码
    /**
     * Set by a row click or by the launch extras; the delete and read requests send it as
     * message_id.
     */
    private int message_id;//当前消息的id
    /**
     * Id of the record a message points to; it is sent as subject_id, order_id or car_id in the
     * detail requests and passed as an extra to some screens.
     */
    private int info_id;//当前信息的Id
    //rv的适配器
    private InformationAdapter adapter;
    //删除对话框
    Dialog customDialog;
    //删除的取消按钮
    TextView tv_dispose;
    //删除的确定按钮
    TextView tv_affirm;
    /**
     * Root of the delete dialog, inflated in DeleteDialog.
     */
    View customDialogView;
    //知道啦的对话
    Dialog customDialog2;
    //对话框的布局
    View customDialogView2;
    //审核的文字描述
    TextView tv_text2;
    /**
     * Area in the read dialog that holds the check button; it is hidden when Type is 0 and shown
     * for any other type.
     */
    LinearLayout ll_reject;
    //关闭
    TextView tv_close;
    //查看
    TextView tv_check;
    //判断当前时那一个模块
    int Type;

    /**
     * The order matters: views are bound before init uses xrv, and initReadDialog must run before
     * autoShowDialog, which uses tv_text2, ll_reject and customDialog2.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_messages);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        initRecyclerView(xrv);
        init();
        getData();
        // Both dialogs are built once here and reused for every message; only the stored ids and
        // the text change between uses.
        DeleteDialog();
        initReadDialog();
        // Runs last because it may show customDialog2 and call SignData straight away.
        autoShowDialog();
    }

    /**
     * ButterKnife点击监听
     *
     * @param view view
     */
    @OnClick({R.id.Return})
    public void onClick(View view) {
        // Only R.id.Return is wired to this method, by the binding class.
        switch (view.getId()) {
            case R.id.Return: {//返回键
                finish();
            }
            break;
        }
    }

    /**
     * 对Recyc的相关操作
     */
    private void init() {
        // Builds the adapter, routes row clicks to the dialogs, and maps pull-to-refresh and
        // load-more onto getData through pageNo.
        adapter = new InformationAdapter(this.context);
        //开启上拉加载更多
        xrv.setLoadingMoreEnabled(true);

        //点击的监听
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, final int position, int extra) {

                // The ids are stored on every click, before the view check, so the dialog buttons
                // and requests that run later use this row's values.
                InformationAdapterInfo listItem = adapter.getItem(position);
                //取出当前消息的id
                message_id = listItem.getMessage_id();
                //取出当前的模块
                Type = adapter.getItem(position).getType();
                //取出当前信息的id
                info_id = listItem.getInfo_id();
                switch (view.getId()) {
                    case R.id.delete://删除
                        // The dialog stays open until a delete succeeds; the confirm button calls
                        // DeleteList with the message_id stored above.
                        customDialog.show();
                        break;
                    case R.id.tv_but://知道啦
                        //已读
                        SignData();
                        // The read request is sent before the dialog appears, and when it succeeds
                        // it reloads the list from page 1.
                        customDialog2.show();
                        // Type 0 hides the check area, so such a message can only be closed.
                        if (Type == 0) {//类型为0时隐藏ll_reject
                            ll_reject.setVisibility(View.GONE);
                        } else {
                            ll_reject.setVisibility(View.VISIBLE);
                        }
                        tv_text2.setText(listItem.getContent());
                        break;
                }
            }
        });
        xrv.setAdapter(adapter);
        xrv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this.context));
        // 设置下拉刷新和上拉加载的监听
        XRecyclerView.LoadingListener listener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {//下拉刷新
                // With pageNo back at 1, the success callback clears the adapter before adding the
                // new rows.
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {//上拉加载更多

                // Raised before the request is sent. For example, if page 3 comes back empty, the
                // callback sets pageNo back to 2, so the next pull asks for page 3 again.
                pageNo++;
                getData();
            }

        };
        xrv.setLoadingListener(listener);
    }

    /**
     * 加载数据
     */
    StringCallback callback;

    /**
     * Creates the shared callback on first use and posts pageNo in the query string. The callback
     * later compares that query value with pageNo to spot stale replies.
     */
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Reads the page number back from the request that produced this reply. If
                    // pageNo has changed in the meantime, for example a refresh set it to 1 while
                    // page 2 was loading, the reply is dropped and only the loading state is
                    // ended.
                    String page = response.getRawResponse().request().url().queryParameter("page");
                    if (!String.valueOf(pageNo).equals(page)) {
                        xrv.autoComplete(Integer.parseInt(page));
                        return;
                    }
                    xrv.autoComplete(pageNo);
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true, the reply is not used; a load-more page number
                    // is rolled back so the same page can be requested again.
                    if (onResult(jsonObject)) {
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        return;
                    }
                    // A first page replaces the list instead of adding to it, which is how refresh
                    // and the reloads after delete and read show fresh data.
                    if (pageNo == 1) {//如果是第一次加载，刷新需要清空原先的数据
                        xrv.autoComplete(pageNo);
                        adapter.clear();
                    }
                    JSONObject body = jsonObject.getJSONObject("body");
                    List<InformationAdapterInfo> informationAdapterInfo = JSON.parseArray(body.getString("list"), InformationAdapterInfo.class);
                    // The empty hint appears only when page 1 has no rows. An empty later page
                    // leaves the list already shown in place.
                    if (pageNo == 1 && ListUtil.isEmpty(informationAdapterInfo)) {
                        tv_hint.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);
                    } else {
                        tv_hint.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }
                    // An empty later page shows a nothing-more toast and lowers pageNo; an empty
                    // first page just ends loading.
                    if (ListUtil.isEmpty(informationAdapterInfo)) {
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        return;
                    }
                    //获取请求的列表数据
                    adapter.addDataList(informationAdapterInfo);
                    // Rows are appended, so later pages add to the list in page order.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                    // Ends the loading indicator and rolls back a load-more page number; page 1
                    // stays at 1.
                    xrv.autoComplete(pageNo);
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
            };
        }
        // The page value in this URL is the one read back in onSuccess.
        OkGo.<String>post("https://mobile.app.example/test_api/Audit/message_list?page=" + pageNo).tag(this).params("token", UserManager.getInstance().getToken()).execute(callback);
    }

    /**
     * 删除消息的对话框
     */
    private void DeleteDialog() {
        // Inflated once; the confirm and cancel buttons found in this view get their listeners
        // below.
        customDialogView = getLayoutInflater().inflate(R.layout.engineering_show_dialog, null);
        //确认删除
        tv_affirm = customDialogView.findViewById(R.id.tv_affirm);
        tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here; deleteCallback dismisses it only after the
                // server reports success.
                DeleteList();
            }
        });
        //取消删除
        tv_dispose = customDialogView.findViewById(R.id.tv_dispose);
        tv_dispose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling also reloads page 1, which resets any load-more position.
                customDialog.dismiss();
                pageNo = 1;
                getData();//重新获取首页的数据
            }
        });
        //创建一个dialog
        customDialog = new Dialog(this, R.style.dialog_transparent);
        //设置对话框样式
        customDialog.setContentView(customDialogView);
        WindowManager.LayoutParams windowParams = customDialog.getWindow().getAttributes();
        windowParams.gravity = Gravity.CENTER;// 显示在中间
        // The dialog width is 80 % of the screen width, so on a 1080-pixel-wide screen it is 864
        // pixels wide.
        windowParams.width = (int) (ScreenUtils.getScreenWidth() * 0.80);// 宽度为屏幕宽度的80%
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        customDialog.getWindow().setAttributes(windowParams);
    }

    /**
     * 系统消息审的对话框
     */
    private void initReadDialog() {
        // One listener serves both buttons of the read dialog and tells them apart by view id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_check://查看
                        customDialog2.dismiss();
                        // Type 1 opens AuditActivity with code 3. Types 3 and 5 pass info_id
                        // straight to their screens. Types 2, 4 and 6 first fetch a detail whose
                        // status picks the screen. Type 9 opens MyInformationActivity. Any other
                        // value, including 0, only closes the dialog.
                        switch (Type) {
                            case 1://资质审核：1、设计师
                                Bundle bundle = new Bundle();
                                bundle.putInt("code", 3);
                                startActivity(AuditActivity.class, bundle);
                                break;
                            case 2://审核：2、审合同
                                getContract();
                                break;
                            case 3://审核：3、设计需求
                                Bundle bundle1 = new Bundle();
                                bundle1.putInt("subject_id", info_id);
                                startActivity(DemandActivity.class, bundle1);
                                break;
                            case 4://审核：4、设计需求单
                                getDemandData();
                                break;
                            case 5://审核：5、车次需求
                                Bundle bundle2 = new Bundle();
                                bundle2.putInt("order_id", info_id);
                                startActivity(TrainNumberInformationActivity.class, bundle2);
                                break;
                            case 6://审核：6、车次需求单
                                getTrainData();
                                break;
                            case 9:
                                startActivity(MyInformationActivity.class);//跳转到信息页面
                                break;
                        }
                        break;
                    case R.id.tv_close://退出
                        customDialog2.dismiss();
                        // Clears the text so the next message's content does not mix with old
                        // text.
                        tv_text2.setText(null);//清空原先的数据
                        break;
                }
            }
        };
        customDialogView2 = getLayoutInflater().inflate(R.layout.information_text_dialog, null);
        tv_text2 = customDialogView2.findViewById(R.id.tv_text2);
        ll_reject = customDialogView2.findViewById(R.id.ll_reject);
        //查看
        tv_check = customDialogView2.findViewById(R.id.tv_check);
        tv_check.setOnClickListener(listener);
        //退出
        tv_close = customDialogView2.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(listener);
        //创建一个dialog
        customDialog2 = new Dialog(context, R.style.dialog_transparent);
        //设置对话框样式
        customDialog2.setContentView(customDialogView2);
        WindowManager.LayoutParams windowParams = customDialog2.getWindow().getAttributes();
        windowParams.gravity = Gravity.CENTER;// 显示在中间
        // The dialog width is 90 % of the screen width, so on a 1080-pixel-wide screen it is 972
        // pixels wide.
        windowParams.width = (int) (ScreenUtils.getScreenWidth() * 0.90);// 宽度为屏幕宽度的90%
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        customDialog2.getWindow().setAttributes(windowParams);
    }

    /**
     * 根据启动参数自动弹出消息对话框
     */
    public void autoShowDialog() {
        // Without launch extras the list is shown with no dialog.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        //默认弹出:1、设计师审核;2、审合同;3、设计需求;4、设计需求单;5、车次需求;6、车次需求单
        Type = bundle.getInt("type");
        if (Type != 0) {
            ll_reject.setVisibility(View.VISIBLE);//显示含有“驳回”的布局
            //取出当前消息的id
            message_id = bundle.getInt("message_id");
            info_id = bundle.getInt("info_id");
            // The dialog text comes from the extra keyed "String"; a missing key gives null, which
            // leaves the text empty.
            tv_text2.setText(getIntent().getExtras().getString("String"));
            // Marks the message as read at once, the same way a row's read button does.
            SignData();
            customDialog2.show();
        }
    }

    /**
     * 删除
     */
    StringCallback deleteCallback;

    /**
     * Sends the stored message_id. On success it closes the delete dialog and reloads page 1; on
     * failure the dialog stays open for another try or a cancel.
     */
    private void DeleteList() {
        if (deleteCallback == null) {
            deleteCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // Uses the two-argument onResult; a true result counts as a failed delete and
                    // shows a failure toast.
                    if (onResult(jsonObject, false)) {
                        ToastUtil.shortshow(context, "删除失败");
                        return;
                    }
                    ToastUtil.shortshow(context, "删除成功");
                    customDialog.dismiss();
                    // Reloading from page 1 rebuilds the list so the deleted row is removed.
                    pageNo = 1;
                    getData();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        OkGo.<String>post("https://mobile.app.example/test_api/Audit/delete_message?message_id=" + message_id).tag(this).params("token", UserManager.getInstance().getToken()).execute(deleteCallback);
    }

    /**
     * 已读
     */
    StringCallback signCallback;

    /**
     * Tells the server that the stored message_id has been read. The success path reloads the
     * list, while errors only show a toast.
     */
    private void SignData() {
        if (signCallback == null) {
            signCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
                    // Reloads from page 1, which clears any load-more position along with the
                    // list.
                    pageNo = 1;
                    getData();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        OkGo.<String>post("https://mobile.app.example/test_api/Audit/read_message?message_id=" + message_id).tag(this).params("token", UserManager.getInstance().getToken()).execute(signCallback);
    }

    /**
     * Created once in getContract and reused for every contract lookup.
     */
    StringCallback contractCallback;
    //审合同

    private void getContract() {
        if (contractCallback == null) {
            contractCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
                    JSONObject body = jsonObject.getJSONObject("body");
                    // Status 1 to 6 each open a different screen with subject_id set to info_id;
                    // any other status, including 0 when the key is absent, opens nothing.
                    int status = body.getIntValue("status");
                    switch (status) {
                        case 1:
                            Bundle bundle = new Bundle();
                            bundle.putInt("subject_id", info_id);
                            startActivity(UnderwayActivity.class, bundle);
                            break;
                        case 2:
                            Bundle bundle2 = new Bundle();
                            bundle2.putInt("subject_id", info_id);
                            startActivity(Shortlist2Activity.class, bundle2);
                            break;
                        case 3:
                            Bundle bundle1 = new Bundle();
                            bundle1.putInt("subject_id", info_id);
                            startActivity(ToQuoteActivity.class, bundle1);
                            break;
                        case 4:
                            Bundle bundle3 = new Bundle();
                            bundle3.putInt("subject_id", info_id);
                            startActivity(OfferActivityActivity.class, bundle3);
                            break;
                        case 5://已完成
                            Bundle bundle4 = new Bundle();
                            bundle4.putInt("subject_id", info_id);
                            startActivity(CompleteActivity.class, bundle4);
                            break;
                        case 6://已取消
                            Bundle bundle5 = new Bundle();
                            bundle5.putInt("subject_id", info_id);
                            startActivity(CancelActivity.class, bundle5);
                            break;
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
        OkGo.<String>post("https://mobile.app.example/test_api/Audit/subject_detail?subject_id=" + info_id).tag(this).params("token", UserManager.getInstance().getToken()).execute(contractCallback);
    }

    StringCallback demandCallback;

    /**
     * 根据设计需求单ID获取数据
     */
    private void getDemandData() {
        // Looks up the demand order by info_id, then opens a screen chosen by the reply's status
        // and passes the order_id taken from the reply.
        if (demandCallback == null) {
            demandCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Also ends the list's loading state, although this request does not load list
                    // data.
                    xrv.autoComplete(pageNo);
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
                    JSONObject body = jsonObject.getJSONObject("body");
                    int order_id = body.getIntValue("order_id");
                    int status = body.getIntValue("status");
                    // Status 1 to 4 map to the unconfirmed, running, completed and rejected
                    // screens; other values open nothing.
                    switch (status) {
                        case 1://待确认
                            Bundle bundle = new Bundle();
                            bundle.putInt("order_id", order_id);
                            startActivity(UnconfirmedActivity.class, bundle);
                            break;
                        case 2://进行中
                            Bundle bundle1 = new Bundle();
                            bundle1.putInt("order_id", order_id);
                            startActivity(RunningActivity.class, bundle1);
                            break;
                        case 3://完成
                            Bundle bundle2 = new Bundle();
                            bundle2.putInt("order_id", order_id);
                            startActivity(CompletedActivity.class, bundle2);
                            break;
                        case 4://驳回
                            Bundle bundle3 = new Bundle();
                            bundle3.putInt("order_id", order_id);
                            startActivity(RefuseActivity.class, bundle3);
                            break;
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        OkGo.<String>post("https://mobile.app.example/test_api/Audit/order_detail?order_id=" + info_id).tag(this).params("token", UserManager.getInstance().getToken()).execute(demandCallback);
    }

    StringCallback trainCallback;

    /**
     * 根据车次单ID获取数据
     */
    private void getTrainData() {
        if (trainCallback == null) {
            trainCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
                    JSONObject body = jsonObject.getJSONObject("body");
                    // The car_id forwarded to ShippingDetails comes from the reply body, not from
                    // info_id, which is only used to query.
                    int car_Id = body.getIntValue("car_id");
                    Bundle bundle = new Bundle();
                    bundle.putInt("car_id", car_Id);
                    startActivity(ShippingDetails.class, bundle);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // The stored info_id is sent as car_id in the query string.
        OkGo.<String>post("https://mobile.app.example/test_api/Audit/car_detail?car_id=" + info_id).tag(this).params("token", UserManager.getInstance().getToken()).execute(trainCallback);
    }
}
