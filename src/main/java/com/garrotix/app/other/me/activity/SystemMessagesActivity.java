/*
 * Shows the signed-in account's system messages in a paged, pull-to-refresh list, and lets the
 * user delete a message or open it in a detail dialog. Every server call posts the stored token to
 * an endpoint chosen by the account identity. ManageChild requests also carry subject_id, and any
 * other identity sends no request. Tapping an item copies its message_id, info_id and type into
 * shared fields, which the delete, read and detail requests read when they are sent. From the
 * detail dialog the type picks a target screen, either directly or after a detail request whose
 * status field picks it. The activity can also open straight into the detail dialog from intent
 * extras.
 */
package com.garrotix.app.other.me.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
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
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.other.audit.activity.AuditsCompletedActivity;
import com.garrotix.app.other.audit.activity.ChangePendingActivity;
import com.garrotix.app.other.audit.activity.ChangeRejectedActivity;
import com.garrotix.app.other.audit.activity.CompletedAuditActivity;
import com.garrotix.app.other.audit.activity.HaveBeenChangedActivity;
import com.garrotix.app.other.audit.activity.PriceChangeActivity;
import com.garrotix.app.other.audit.activity.PublishToAuditActivity;
import com.garrotix.app.other.audit.activity.ReleaseAuditListActivity;
import com.garrotix.app.other.audit.activity.ShippingDetails;
import com.garrotix.app.other.audit.activity.StatusOfCheckActivity;
import com.garrotix.app.other.audit.activity.StatusTwoCheckActivity;
import com.garrotix.app.other.audit.activity.TrainNumberInformationActivity;
import com.garrotix.app.other.audit.activity.money.AlreadyPassedActivity;
import com.garrotix.app.other.audit.activity.money.BeenRejectedActivity;
import com.garrotix.app.other.audit.activity.money.CheckPendingActivity;
import com.garrotix.app.other.audit.activity.money.KnotParagraphListingActivity;
import com.garrotix.app.other.demand.activity.AbandonActivity;
import com.garrotix.app.other.demand.activity.AccomplishActivity;
import com.garrotix.app.other.demand.activity.ConfirmedActivity;
import com.garrotix.app.other.demand.activity.DemandListActivity;
import com.garrotix.app.other.demand.activity.InProgressActivity;
import com.garrotix.app.other.demand.activity.ToAuditActivity;
import com.garrotix.app.other.home.activity.Main3Activity;
import com.garrotix.app.supply.me.adapter.InformationAdapter;
import com.garrotix.app.supply.me.bean.InformationAdapterInfo;
import com.garrotix.app.view.SwipeItemLayout;

import java.util.List;

/**
 * 类描述：系统消息
 */
public class SystemMessagesActivity extends BaseActivity {

    /**
     * Empty-state hint. getData shows it, and hides the list, only when page 1 comes back with no
     * items.
     */
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    /**
     * Paged list whose refresh and load-more gestures drive pageNo; the request callbacks hand the
     * page number back to it through autoComplete.
     */
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    //消息列表展示
    private InformationAdapter adapter;
    //当前页数
    private int pageNo = 1;
    //消息id
    private int message_id;

    /*
       根据消息类型进入不同页面
    */
    int info_id, ange;

    /**
     * Confirm and cancel buttons of the delete dialog, bound in DeleteDialog.
     */
    TextView tv_affirm, tv_dispose;
    /**
     * customDialog asks to confirm a delete and customDialog2 shows a message's text; each is
     * built once from onCreate and afterwards only shown or dismissed.
     */
    Dialog customDialog, customDialog2;
    View customDialogView, customDialogView2;
    /**
     * Views inside customDialog2, looked up in initReadDialog; autoShowDialog and the item click
     * handler write into tv_text2 before showing the dialog.
     */
    TextView tv_text2, tv_check, tv_close;
    /**
     * Row in the detail dialog that is hidden for type 0 and shown for any other type.
     */
    LinearLayout ll_reject;

    /**
     * Order matters here: DeleteDialog and initReadDialog must build the dialogs and their views
     * before autoShowDialog reads ll_reject, tv_text2 and customDialog2, or it would hit null
     * fields. init's click handler touches the dialogs only later, on a tap.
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
        DeleteDialog();
        initReadDialog();
        autoShowDialog();
    }

    /**
     * Resets to page 1 and reloads, so the list is fetched again each time the screen resumes,
     * such as after returning from a screen opened from the detail dialog.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageNo = 1;
        getData();
    }

    /**
     * Only the back button is bound; it closes the screen.
     */
    @OnClick({R.id.Return,})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Return://返回
                finish();
                break;
        }
    }

    /**
     * Wires the adapter's item clicks to the two dialogs, and the list's refresh and load-more
     * gestures to getData through the shared pageNo.
     */
    private void init() {
        adapter = new InformationAdapter(context);
        xrv.setLoadingMoreEnabled(true);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            //点击查看
            @Override
            public void onViewClick(View view, int position, int id) {
                // The tapped item's ids and type are copied into fields first, because DeleteList,
                // SignUpData and the tv_check routing read them later instead of taking arguments;
                // each new tap overwrites them.
                InformationAdapterInfo informationAdapterInfo = adapter.getItem(position);
                message_id = informationAdapterInfo.getMessage_id();
                info_id = informationAdapterInfo.getInfo_id();
                ange = informationAdapterInfo.getType();
                switch (view.getId()) {
                    /*
                        删除消息
                     */
                    case R.id.delete:
                        // Only opens the confirmation; the delete request is sent by the dialog's
                        // confirm button, using the message_id stored above.
                        customDialog.show();
                        break;
                    /*
                        查看详情
                     */
                    case R.id.tv_but:
                        // The read request is sent as the detail dialog opens, and on success it
                        // reloads page 1 while the dialog stays up.
                        SignUpData();
                        customDialog2.show();
                        if (ange == 0) {
                            ll_reject.setVisibility(View.GONE);
                        } else {
                            ll_reject.setVisibility(View.VISIBLE);
                        }
                        // The text comes from the tapped item, so showing the content needs no
                        // request of its own.
                        tv_text2.setText(informationAdapterInfo.getContent());
                        break;
                }
            }
        });

        xrv.setAdapter(adapter);
        xrv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(context));

        //刷新监听
        XRecyclerView.LoadingListener o = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1; getData's success path clears the adapter
                // before adding that page.
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Load-more advances pageNo before the request; if the page fails or is empty, the
                // callback steps it back so the next load-more asks for the same page again.
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(o);

    }

    /**
     * Opens the detail dialog straight away when the activity was started with a nonzero type
     * extra; with no extras, or with type 0, nothing is shown. The extras supply the same fields
     * an item tap would set, and a read request is sent for that message_id.
     */
    public void autoShowDialog() {
        Bundle b = getIntent().getExtras();
        if (b == null) return;
        ange = b.getInt("type");
        if (ange != 0) {
            ll_reject.setVisibility(View.VISIBLE);
            message_id = b.getInt("message_id");
            info_id = b.getInt("info_id");
            // The dialog text comes from the extra keyed "String" and is not looked up in the
            // list.
            tv_text2.setText(getIntent().getExtras().getString("String"));
            SignUpData();
            customDialog2.show();
        }

    }


    /**
     * Created on the first getData call and reused for every page request, so it reads the current
     * pageNo when a response arrives, not the value the request was sent with.
     */
    StringCallback callback;

    /**
     * 获取数据
     */
    private void getData() {
        if (callback == null)
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The page a response belongs to is read back from its own request URL.
                    // Example: pageNo is 2 and a load-more is in flight, then the user refreshes
                    // and pageNo becomes 1. When the page-2 reply arrives, "2" does not equal "1",
                    // so only autoComplete(2) runs and its items are dropped instead of being
                    // appended after the fresh page 1.
                    String page = response.getRawResponse().request().url().queryParameter("page");
                    if (!String.valueOf(pageNo).equals(page)) {
                        xrv.autoComplete(Integer.parseInt(page));
                        return;
                    }
                    // From here the response is known to belong to the current page.
                    xrv.autoComplete(pageNo);
                    JSONObject json = JSON.parseObject(response.body());
                    // A true result from onResult ends handling; a page above 1 is stepped back so
                    // it can be requested again.
                    if (onResult(json)) {
                        if (pageNo > 1) pageNo--;
                        return;
                    }

                    // Page 1 replaces the list, so old items are cleared before the new ones are
                    // added.
                    if (pageNo == 1) {
                        xrv.autoComplete(pageNo);
                        adapter.clear();
                    }
                    JSONObject body = json.getJSONObject("body");
                    // Items are parsed from the list field of body into the adapter's bean type.
                    List<InformationAdapterInfo> list = JSON.parseArray(body.getString("list"), InformationAdapterInfo.class);

                    // The empty hint replaces the list only for an empty first page; an empty
                    // later page leaves the items already shown visible.
                    if (pageNo == 1 && ListUtil.isEmpty(list)) {
                        tv_hint.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);
                    } else {
                        tv_hint.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }
                    // An empty page past the first ends the list: a toast says so and pageNo goes
                    // back. Example: pages 1 and 2 are loaded, load-more asks for 3 and gets
                    // nothing, pageNo returns to 2, and the next load-more asks for 3 again.
                    if (ListUtil.isEmpty(list)) {
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        if (pageNo > 1) pageNo--;
                        return;
                    }

                    // Non-empty pages are appended, so pages build up in request order while the
                    // page check above holds.
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    xrv.autoComplete(pageNo);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                    // A failed load-more page is rolled back the same way as an empty one; page 1
                    // stays 1.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
            };
        String token = UserManager.getInstance().getToken();

        int subject_id = UserManager.getInstance().getSubject_id();

        String url = "";
        // The endpoint depends on the account identity: Manage sends only the page, and
        // ManageChild also sends subject_id. Any other identity sends nothing, leaving the list
        // and its loading state untouched.
        switch (UserManager.getInstance().getIdentity()) {
            case "Manage":// 主账号
                url = "https://api.example/test_api/" + "Manage/message_list?" +
                        "page=" + pageNo;
                OkGo.<String>post(url).tag(this).params("token", token).execute(callback);
                break;
            case "ManageChild":// 子账号
                url = "https://api.example/test_api/" + "ManageChild/message_list?" +
                        "page=" + pageNo +
                        "&subject_id=" + subject_id;
                OkGo.<String>post(url).tag(this).params("token", token).execute(callback);
                break;
            default:
                break;
        }
    }


    /**
     * Builds the delete confirmation dialog once from its own layout. Confirm sends DeleteList for
     * the stored message_id, and cancel dismisses the dialog and reloads page 1.
     */
    private void DeleteDialog() {
        customDialogView = getLayoutInflater().inflate(R.layout.engineering_show_dialog, null);
        tv_affirm = customDialogView.findViewById(R.id.tv_affirm);
        tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteList();
            }
        });
        tv_dispose = customDialogView.findViewById(R.id.tv_dispose);
        tv_dispose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel also reloads page 1, the same as a successful delete does.
                customDialog.dismiss();
                pageNo = 1;
                getData();
            }
        });
        //初始化视图
        customDialog = new Dialog(this, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        Window dialogWindow = customDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The dialog is 80% of the screen width, truncated to int: on a 1080-pixel-wide screen
        // that is 864, with the height fitting the content.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    StringCallback deleteCallback;

    /**
     * Sends the delete for the message_id last set by an item tap; like the other requests, its
     * callback is made once and reused.
     */
    private void DeleteList() {
        if (deleteCallback == null) {
            deleteCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    xrv.autoComplete(pageNo);
                    JSONObject json = JSON.parseObject(response.body());
                    // onResult is called here with a second argument of false, and a true result
                    // is reported as a failed delete while the dialog stays open.
                    if (onResult(json, false)) {
                        ToastUtil.shortshow(context, "删除失败");
                        return;
                    }
                    ToastUtil.shortshow(context, "删除成功");
                    // Only a successful delete closes the dialog, and the list is then fetched
                    // again from page 1 instead of the row being removed locally.
                    customDialog.dismiss();
                    pageNo = 1;
                    getData();
                }

                @Override
                public void onError(Response<String> response) {
                    // On a network error the dialog stays open, so the user can confirm again or
                    // cancel.
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String token = UserManager.getInstance().getToken();

        int subject_id = UserManager.getInstance().getSubject_id();

        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Manage":// 主账号
                url = "https://api.example/test_api/" + "Manage/delete_message?" +
                        "message_id=" + message_id;
                OkGo.<String>post(url).tag(this).params("token", token).execute(deleteCallback);
                break;
            case "ManageChild":// 子账号
                url = "https://api.example/test_api/" + "ManageChild/delete_message?" +
                        "message_id=" + message_id +
                        "&subject_id=" + subject_id;
                OkGo.<String>post(url).tag(this).params("token", token).execute(deleteCallback);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the message detail dialog once. One listener serves both of its buttons, and tv_check
     * routes by the type stored in ange, using info_id.
     */
    private void initReadDialog() {
        View.OnClickListener o = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    /*
                    去查看
                     */
                    case R.id.tv_check:
                        customDialog2.dismiss();
                        // Types 3, 5, 7, 9, 10, 12 and 14 open a screen directly. Types 4, 6, 8,
                        // 11, 13 and 15 first fetch details whose status picks the screen. Any
                        // other type only closes the dialog.
                        switch (ange) {
                            case 3: {
                                Bundle bundle = new Bundle();
                                // For this type info_id is passed on under the key subject_id.
                                bundle.putInt("subject_id", info_id);
                                startActivity(DemandListActivity.class, bundle);
                                break;
                            }
                            case 4:
                                getDemandData();
                                break;
                            case 5: {
                                // For type 5, info_id goes to the screen as order_id directly,
                                // without the detail request used for type 4.
                                Bundle bundle = new Bundle();
                                bundle.putInt("order_id", info_id);
                                startActivity(TrainNumberInformationActivity.class, bundle);
                                break;
                            }
                            case 6:
                                getTrainData();
                                break;
                            case 7:
                                startActivity(KnotParagraphListingActivity.class);
                                break;
                            case 8:
                                getManageData();
                                break;
                            case 9: {
                                Bundle bundle = new Bundle();
                                // Type 9 opens Main3Activity with code 1 and no message data.
                                bundle.putInt("code", 1);
                                startActivity(Main3Activity.class, bundle);
                                break;
                            }
                            case 10:
                                startActivity(ReleaseAuditListActivity.class);
                                break;
                            case 11:
                                getNeedReviewData();
                                break;
                            case 12:
                                startActivity(PriceChangeActivity.class);
                                break;
                            case 13:
                                getAlterData();
                                break;
                            case 14:
                                startActivity(AuditsCompletedActivity.class);
                                break;
                            case 15:
                                getCheckData();
                                break;
                            default:
                                break;
                        }
                        break;
                    /*
                      关闭
                    */
                    case R.id.tv_close:
                        customDialog2.dismiss();
                        // Closing also clears the shown text; both ways of opening the dialog set
                        // new text before showing it.
                        tv_text2.setText(null);
                        break;
                }
            }
        };

        customDialogView2 = getLayoutInflater().inflate(R.layout.information_text_dialog, null);
        tv_text2 = customDialogView2.findViewById(R.id.tv_text2);

        ll_reject = customDialogView2.findViewById(R.id.ll_reject);
        //去查看
        tv_check = customDialogView2.findViewById(R.id.tv_check);
        tv_check.setOnClickListener(o);
        //关闭
        tv_close = customDialogView2.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(o);

        customDialog2 = new Dialog(context, R.style.dialog_transparent);
        customDialog2.setContentView(customDialogView2);
        Window dialogWindow = customDialog2.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // This dialog is 90% of the screen width: on a 1080-pixel-wide screen, 972 pixels.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.9);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * 变已读
     */
    StringCallback signCallback;


    /**
     * Posts the stored message_id to read_message. On success the list is reloaded from page 1; a
     * true onResult result stops there with no reload.
     */
    private void SignUpData() {
        if (signCallback == null) {
            signCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json)) return;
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
        String token = UserManager.getInstance().getToken();

        int subject_id = UserManager.getInstance().getSubject_id();
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Manage":// 主账号
                url = "https://api.example/test_api/" + "Manage/read_message?" +
                        "message_id=" + message_id;
                OkGo.<String>post(url).tag(this).params("token", token).execute(signCallback);
                break;
            case "ManageChild":// 子账号
                url = "https://api.example/test_api/" + "ManageChild/read_message?" +
                        "message_id=" + message_id +
                        "&subject_id=" + subject_id;
                OkGo.<String>post(url).tag(this).params("token", token).execute(signCallback);
                break;
            default:
                break;
        }
    }

    /**
     * 订单详情
     */
    StringCallback demandCallback;

    /**
     * Fetches order details for info_id and opens the screen matching the returned status, passing
     * on the order_id from the reply.
     */
    private void getDemandData() {
        if (demandCallback == null) {
            demandCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    xrv.autoComplete(pageNo);
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json)) return;

                    JSONObject body = json.getJSONObject("body");
                    final int orderId = body.getIntValue("order_id");
                    final int status = body.getIntValue("status");

                    // Statuses 1 to 5 each map to one screen; any other status opens nothing and
                    // shows no message.
                    switch (status) {
                        case 1:
                            Bundle bundle0 = new Bundle();
                            bundle0.putInt("order_id", orderId);
                            startActivity(ConfirmedActivity.class, bundle0);
                            break;
                        case 2:// 进行中
                            Bundle bundle1 = new Bundle();
                            bundle1.putInt("order_id", orderId);
                            startActivity(InProgressActivity.class, bundle1);
                            break;
                        case 3:// 已完成
                            Bundle bundle2 = new Bundle();
                            bundle2.putInt("order_id", orderId);
                            startActivity(AccomplishActivity.class, bundle2);
                            break;
                        case 4:// 已废弃
                            Bundle bundle3 = new Bundle();
                            bundle3.putInt("order_id", orderId);
                            startActivity(AbandonActivity.class, bundle3);
                            break;
                        case 5:// 待审核
                            Bundle bundle4 = new Bundle();
                            bundle4.putInt("order_id", orderId);
                            startActivity(ToAuditActivity.class, bundle4);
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
        String token = UserManager.getInstance().getToken();
        int subject_id = UserManager.getInstance().getSubject_id();

        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Manage":// 主账号
                // Manage sends only order_id, and ManageChild adds subject_id. With any other
                // identity no request goes out, and tv_check just closes the dialog.
                url = "https://api.example/test_api/" + "Manage/order_detail?" +
                        "order_id=" + info_id;
                OkGo.<String>post(url).tag(this).params("token", token).execute(demandCallback);
                break;
            case "ManageChild":// 子账号
                url = "https://api.example/test_api/" + "ManageChild/order_detail?" +
                        "subject_id=" + subject_id +
                        "&order_id=" + info_id;
                OkGo.<String>post(url).tag(this).params("token", token).execute(demandCallback);
                break;
            default:
                break;
        }
    }

    /**
     * 车辆详情
     */
    StringCallback trainCallback;

    /**
     * Fetches the record for info_id and opens ShippingDetails with the car_id read from the
     * response body rather than with info_id.
     */
    private void getTrainData() {
        if (trainCallback == null) {
            trainCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json)) return;

                    JSONObject body = json.getJSONObject("body");
                    int car_id = body.getIntValue("car_id");
                    Bundle bundle = new Bundle();
                    bundle.putInt("car_id", car_id);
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
        String token = UserManager.getInstance().getToken();
        int subject_id = UserManager.getInstance().getSubject_id();

        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Manage":// 主账号
                url = "https://api.example/test_api/" + "Manage/car_detail?" +
                        "car_id=" + info_id;
                OkGo.<String>post(url).tag(this).params("token", token).execute(trainCallback);
                break;
            case "ManageChild":// 子账号
                url = "https://api.example/test_api/" + "ManageChild/car_detail?" +
                        "car_id=" + info_id +
                        "&subject_id=" + subject_id;
                OkGo.<String>post(url).tag(this).params("token", token).execute(trainCallback);
                break;
            default:
                break;
        }
    }

    /**
     * 待审核结果
     */
    StringCallback needReviewCallback;


    /**
     * Sends the same order_detail request as getDemandData but reads check_status from the reply
     * instead of status, so types 4 and 11 can lead to different screens for the same id.
     */
    private void getNeedReviewData() {
        if (needReviewCallback == null) {
            needReviewCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json)) return;
                    JSONObject body = json.getJSONObject("body");
                    int u_order_id = body.getIntValue("order_id");
                    int check_status = body.getIntValue("check_status");

                    switch (check_status) {
                        case 0://待审核
                            Bundle b0 = new Bundle();
                            b0.putInt("order_id", u_order_id);
                            // Only the pending case passes is_check on, read from the same body.
                            b0.putInt("is_check", body.getIntValue("is_check"));
                            startActivity(PublishToAuditActivity.class, b0);
                            break;
                        case 1://成功
                            Bundle b1 = new Bundle();
                            b1.putInt("order_id", u_order_id);
                            startActivity(AccomplishActivity.class, b1);
                            break;
                        case 2://已拒绝
                            Bundle b2 = new Bundle();
                            b2.putInt("order_id", u_order_id);
                            startActivity(AbandonActivity.class, b2);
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
        String token = UserManager.getInstance().getToken();
        int subject_id = UserManager.getInstance().getSubject_id();

        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Manage":// 主账号
                url = "https://api.example/test_api/" + "Manage/order_detail?" +
                        "order_id=" + info_id;
                OkGo.<String>post(url).tag(this).params("token", token).execute(needReviewCallback);
                break;
            case "ManageChild":// 子账号
                url = "https://api.example/test_api/" + "ManageChild/order_detail?" +
                        "subject_id=" + subject_id +
                        "&order_id=" + info_id;
                OkGo.<String>post(url).tag(this).params("token", token).execute(needReviewCallback);
                break;
            default:
                break;
        }
    }

    /**
     * 改价审核
     */
    StringCallback alterCallback;


    /**
     * Sends info_id as record_id to check_detail and routes on status, passing on the record_id
     * from the reply.
     */
    private void getAlterData() {
        if (alterCallback == null) {
            alterCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json)) return;
                    JSONObject body = json.getJSONObject("body");
                    int status = body.getIntValue("status");// 0.已改价，1.待改价，2.已拒绝
                    int id = body.getIntValue("record_id");
                    // Status 0, 1 and 2 choose one screen each, as the field's note lists; other
                    // values open nothing.
                    switch (status) {
                        case 0:
                            Bundle bundle4 = new Bundle();
                            bundle4.putInt("record_id", id);
                            startActivity(HaveBeenChangedActivity.class, bundle4);
                            break;
                        case 1:
                            Bundle bundle0 = new Bundle();
                            bundle0.putInt("record_id", id);
                            bundle0.putInt("is_check", body.getIntValue("is_check"));
                            startActivity(ChangePendingActivity.class, bundle0);
                            break;
                        case 2:
                            Bundle bundle2 = new Bundle();
                            bundle2.putInt("record_id", id);
                            startActivity(ChangeRejectedActivity.class, bundle2);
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
        String token = UserManager.getInstance().getToken();
        int subject_id = UserManager.getInstance().getSubject_id();

        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Manage":// 主账号
                url = "https://api.example/test_api/" + "Manage/check_detail?" +
                        "record_id=" + info_id;
                OkGo.<String>post(url).tag(this).params("token", token).execute(alterCallback);
                break;
            case "ManageChild":// 子账号
                url = "https://api.example/test_api/" + "ManageChild/check_detail?" +
                        "record_id=" + info_id +
                        "&subject_id=" + subject_id;
                OkGo.<String>post(url).tag(this).params("token", token).execute(alterCallback);
                break;
            default:
                break;
        }
    }

    /**
     * 完成审核详情
     */
    StringCallback checkCallback;


    /**
     * Sends info_id as order_id to complete_detail and routes on check_status; only case 0 passes
     * is_check on.
     */
    private void getCheckData() {
        if (checkCallback == null) {
            checkCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json)) return;
                    JSONObject body = json.getJSONObject("body");
                    int u_order_id = body.getIntValue("order_id");
                    int check_status = body.getIntValue("check_status");

                    switch (check_status) {
                        case 0:
                            Bundle bundle0 = new Bundle();
                            bundle0.putInt("order_id", u_order_id);
                            bundle0.putInt("is_check", body.getIntValue("is_check"));
                            startActivity(CompletedAuditActivity.class, bundle0);
                            break;
                        case 1:
                            Bundle bundle1 = new Bundle();
                            bundle1.putInt("order_id", u_order_id);
                            startActivity(StatusOfCheckActivity.class, bundle1);
                            break;
                        case 2:
                            Bundle bundle2 = new Bundle();
                            bundle2.putInt("order_id", u_order_id);
                            startActivity(StatusTwoCheckActivity.class, bundle2);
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
        String token = UserManager.getInstance().getToken();
        int subject_id = UserManager.getInstance().getSubject_id();

        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Manage":// 主账号
                url = "https://api.example/test_api/" + "Manage/complete_detail?" +
                        "order_id=" + info_id;
                OkGo.<String>post(url).tag(this).params("token", token).execute(checkCallback);
                break;
            case "ManageChild":// 子账号
                url = "https://api.example/test_api/" + "ManageChild/complete_detail?" +
                        "order_id=" + info_id +
                        "&subject_id=" + subject_id;
                OkGo.<String>post(url).tag(this).params("token", token).execute(checkCallback);
                break;
            default:
                break;
        }
    }

    /**
     * 付款详情
     */
    StringCallback manageCallback;

    /**
     * Sends info_id as record_id to pay_detail and routes on check_status, passing on the
     * record_id from the reply.
     */
    private void getManageData() {
        if (manageCallback == null) {
            manageCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json)) return;
                    JSONObject body = json.getJSONObject("body");
                    int record_id = body.getIntValue("record_id");
                    int checkStatus = body.getIntValue("check_status");//  审核情况 0 待审核 1通过 2拒绝
                    // is_check is read for every reply but passed on only to the pending screen in
                    // case 0.
                    int isCheck = body.getIntValue("is_check");
                    // Values other than 0, 1 and 2 open nothing.
                    switch (checkStatus) {
                        case 0:
                            Bundle bundle0 = new Bundle();
                            bundle0.putInt("record_id", record_id);
                            bundle0.putInt("is_check", isCheck);
                            startActivity(CheckPendingActivity.class, bundle0);
                            break;
                        case 1:
                            Bundle bundle1 = new Bundle();
                            bundle1.putInt("record_id", record_id);
                            startActivity(AlreadyPassedActivity.class, bundle1);
                            break;
                        case 2:
                            Bundle bundle2 = new Bundle();
                            bundle2.putInt("record_id", record_id);
                            startActivity(BeenRejectedActivity.class, bundle2);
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
        String token = UserManager.getInstance().getToken();
        int subject_id = UserManager.getInstance().getSubject_id();

        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Manage":// 主账号
                url = "https://api.example/test_api/" + "Manage/pay_detail?" +
                        "record_id=" + info_id;
                OkGo.<String>post(url).tag(this).params("token", token).execute(manageCallback);
                break;
            case "ManageChild":// 子账号
                url = "https://api.example/test_api/" + "ManageChild/pay_detail?" +
                        "record_id=" + info_id +
                        "&subject_id=" + subject_id;
                OkGo.<String>post(url).tag(this).params("token", token).execute(manageCallback);
                break;
            default:
                break;
        }
    }

}
