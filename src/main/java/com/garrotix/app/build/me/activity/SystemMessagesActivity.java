/*
 * Shows a paged list of system messages for the current user and turns a tapped message into a
 * delete, a mark-as-read request, or a jump to the screen that the message concerns. onCreate
 * binds the views, wires up the list, loads page 1, builds the delete and read dialogs, and then
 * may open the read dialog from launch extras. That last step has to come after initReadDialog,
 * because it uses that dialog's views. The fields message_id, info_id and Type carry the selected
 * message from a list click or from the intent to the dialog actions and the detail requests.
 * Every request picks its endpoint by the user's identity, and several detail replies pick the
 * destination screen from a server status.
 */
package com.garrotix.app.build.me.activity;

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
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.build.audit.activity.AuditsCompletedActivity;
import com.garrotix.app.build.audit.activity.ChangePendingActivity;
import com.garrotix.app.build.audit.activity.ChangeRejectedActivity;
import com.garrotix.app.build.audit.activity.CompletedAuditActivity;
import com.garrotix.app.build.audit.activity.HaveBeenChangedActivity;
import com.garrotix.app.build.audit.activity.PriceChangeActivity;
import com.garrotix.app.build.audit.activity.ShippingDetails;
import com.garrotix.app.build.audit.activity.StatusOfCheckActivity;
import com.garrotix.app.build.audit.activity.StatusTwoCheckActivity;
import com.garrotix.app.build.audit.activity.TrainNumberInformationActivity;
import com.garrotix.app.build.audit.activity.money.AlreadyPassedActivity;
import com.garrotix.app.build.audit.activity.money.BeenRejectedActivity;
import com.garrotix.app.build.audit.activity.money.CheckPendingActivity;
import com.garrotix.app.build.audit.activity.money.KnotParagraphListingActivity;
import com.garrotix.app.build.demand.activity.AbandonActivity;
import com.garrotix.app.build.demand.activity.AccomplishActivity;
import com.garrotix.app.build.demand.activity.ConfirmedActivity;
import com.garrotix.app.build.demand.activity.SecondActivity;
import com.garrotix.app.build.demand.activity.InProgressActivity;
import com.garrotix.app.build.demand.activity.ToAuditActivity;
import com.garrotix.app.build.me.adapter.InformationAdapter;
import com.garrotix.app.build.me.bean.InformationAdapterInfo;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.view.SwipeItemLayout;

import java.util.List;

/**
 * 系统消息
 */
public class SystemMessagesActivity extends BaseActivity {
    /**
     * List widget that hosts the adapter. It is hidden, and tv_hint is shown instead, when the
     * first page comes back with no items.
     */
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    /**
     * Empty-state text, visible only while page 1 is empty.
     */
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    /**
     * Id of the selected message, sent to the delete and read endpoints. It is set by an item
     * click or by the message_id launch extra.
     */
    private int message_id;
    /**
     * Id of the record the selected message points to. Depending on Type, it is sent as an order,
     * car or record id, or stored as the user's subject id.
     */
    int info_id;
    /**
     * Page that the next list request asks for, starting at 1. Refresh, resume and each completed
     * action reset it to 1, load-more raises it, and it is stepped back when a later page fails or
     * comes back empty.
     */
    private int pageNo = 1;
    private InformationAdapter adapter;
    //判断是否已读，去往那一页
    int Type;
    //删除弹框
    Dialog customDialog;
    /**
     * Root view of the delete confirmation dialog. Its tv_affirm runs DeleteList and its
     * tv_dispose cancels.
     */
    View customDialogView;
    TextView tv_affirm;
    TextView tv_dispose;
    /**
     * Part of the read dialog that is hidden when Type is 0 and shown for any other Type.
     */
    LinearLayout ll_reject;
    //查看弹框
    Dialog customDialog2;
    /**
     * Root view of the read dialog. tv_text2 shows the message content, and tv_check routes by
     * Type.
     */
    View customDialogView2;
    TextView tv_text2;
    TextView tv_check;
    TextView tv_close;


    /**
     * List-page callback, created on the first getData call and reused for every later page
     * request.
     */
    StringCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_messages);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        // Sets up the list widget before init attaches the adapter and the listeners to it.
        initRecyclerView(xrv);
        init();
        // First load of page 1. onResume then requests page 1 again, and since both replies carry
        // page=1, each one clears and refills the adapter.
        getData();
        // Both dialogs are built before autoShowDialog, which fills in and shows the read dialog
        // and would otherwise find its views unset.
        DeleteDialog();
        initReadDialog();
        autoShowDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        pageNo = 1;
        getData();

    }


    /**
     * Only the back button is bound here, and it closes the screen.
     */
    @OnClick({R.id.Return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
        }
    }

    private void init() {
        // Creates the adapter and its click routing before it is attached, so clicks work as soon
        // as items arrive.
        adapter = new InformationAdapter(context);
        xrv.setLoadingMoreEnabled(true);
        // A click on an item's child view first records that item's message_id, info_id and Type.
        // The delete and read dialogs act on these fields later, so they must be set before either
        // dialog is shown.
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View v, int position, int viewType) {
                InformationAdapterInfo item = adapter.getItem(position);
                message_id = item.getMessage_id();
                info_id = item.getInfo_id();
                Type = adapter.getItem(position).getType();
                switch (v.getId()) {
                    case R.id.delete:
                        customDialog.show();
                        break;
                    case R.id.tv_but:
                        // Opening a message marks it read on the server and shows its content in
                        // the same step. The dialog appears without waiting for the read request
                        // to finish.
                        SignUpData();
                        customDialog2.show();
                        if (Type == 0) {
                            ll_reject.setVisibility(View.GONE);
                        } else {
                            ll_reject.setVisibility(View.VISIBLE);
                        }
                        tv_text2.setText(item.getContent());
                        break;
                }
            }
        });
        xrv.setAdapter(adapter);
        xrv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(context));
        // Pull-to-refresh resets to page 1, and load-more asks for the next page. For example,
        // with pages 1 and 2 shown, load-more sets pageNo to 3 and requests page 3, whose items
        // onSuccess then appends.
        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                pageNo++;
                getData();

            }
        };
        xrv.setLoadingListener(loadingListener);

    }

    /**
     * Opens the read dialog straight from launch extras when the activity is started for a single
     * message. With no extras nothing happens, and a missing type extra reads as 0, which also
     * shows nothing. Otherwise the message id, record id and content text come from the
     * message_id, info_id and String extras, and the message is marked read just as it is after a
     * list tap.
     */
    public void autoShowDialog() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        Type = bundle.getInt("type");
        if (Type != 0) {
            ll_reject.setVisibility(View.VISIBLE);
            message_id=bundle.getInt("message_id");
            info_id=bundle.getInt("info_id");
            tv_text2.setText(getIntent().getExtras().getString("String"));
            SignUpData();
            customDialog2.show();
        }
    }

    /**
     * Requests page pageNo of the message list. For the child-project identity, subject_id is
     * added to the query. The reply goes to the shared callback, which replaces, appends or rolls
     * back the page.
     */
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The page number is read back from the request URL, so a reply for any page
                    // other than the current pageNo is discarded. Example: pageNo is 2, and a
                    // refresh sets it to 1 before the page-2 reply arrives. That reply carries
                    // page=2, which differs from "1", so it is dropped without touching the
                    // adapter.
                    String page = response.getRawResponse().request().url().queryParameter("page");
                    if (!String.valueOf(pageNo).equals(page)) {
                        xrv.autoComplete(Integer.parseInt(page));
                        return;
                    }
                    xrv.autoComplete(pageNo);

                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true, the data is not used. For a later page, pageNo
                    // also steps back so the next load-more asks for the same page again.
                    if (onResult(jsonObject)) {
                        if (pageNo > 1) pageNo--;
                        return;
                    }
                    // Page 1 replaces the whole list instead of adding to it.
                    if (pageNo == 1) {
                        xrv.autoComplete(pageNo);
                        adapter.clear();
                    }
                    // Items are parsed from the list string inside the body object.
                    List<InformationAdapterInfo> info = JSON.parseArray(jsonObject.getJSONObject("body").getString("list"), InformationAdapterInfo.class);
                    // Only an empty first page swaps the list for the hint text. Any non-empty
                    // page, and any later page, keeps the list visible.
                    if (pageNo == 1 && ListUtil.isEmpty(info)) {
                        tv_hint.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);
                    } else {
                        tv_hint.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }
                    // An empty later page means there is no more data, so a toast says so and
                    // pageNo steps back. Example: with pages 1 and 2 loaded, load-more requests
                    // page 3 and gets an empty list. pageNo returns to 2, so the next load-more
                    // asks for page 3 again.
                    if (ListUtil.isEmpty(info)) {
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        if (pageNo > 1) pageNo--;
                        return;

                    }
                    // Non-empty pages are added after the items already held, in the order their
                    // replies arrive.
                    adapter.addDataList(info);
                    adapter.notifyDataSetChanged();

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    xrv.autoComplete(pageNo);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
            };
        }
        String token = UserManager.getInstance().getToken();
        String identity = UserManager.getInstance().getIdentity();

        int subject_id = UserManager.getInstance().getSubject_id();
        // Only these two identities send a request. For any other identity, no callback runs and
        // the list keeps its current content.
        switch (identity) {
            case "Construction"://甲方
                OkGo.<String>post("https://api.example/test_api/Developer/" +
                        "message_list?page=" + pageNo)
                        .tag(this)
                        .params("token", token)
                        .execute(callback);
                break;
            case "CustomConstruction"://子项目
                OkGo.<String>post("https://api.example/test_api/DeveloperChild/" +
                        "message_list?page=" + pageNo + "&subject_id=" + subject_id)
                        .tag(this)
                        .params("token", token)
                        .execute(callback);
                break;
        }
    }

    /**
     * Builds the delete confirmation dialog once. Confirming sends the delete for the current
     * message_id, while cancelling closes the dialog and reloads page 1.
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
                customDialog.dismiss();
                pageNo = 1;
                getData();
            }
        });
        customDialog = new Dialog(this, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        WindowManager.LayoutParams lp = customDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // Width is 80 percent of the screen, truncated to an int, so a 1080-pixel-wide screen
        // gives 864 pixels. Height follows the content.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        customDialog.getWindow().setAttributes(lp);
    }

    /**
     * Delete callback, built on first use and shared by every later delete.
     */
    StringCallback deleteCallback;

    /**
     * Deletes the message whose id is in message_id, so that field must still hold the item chosen
     * when the dialog opened. The child-project endpoint also gets subject_id.
     */
    private void DeleteList() {
        if (deleteCallback == null) {
            deleteCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    xrv.autoComplete(pageNo);

                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // A true result from onResult is reported as a failed delete. The dialog stays
                    // open so the user can confirm again or cancel.
                    if (onResult(jsonObject, false)) {
                        ToastUtil.shortshow(context, "删除失败");
                        return;
                    }
                    // On success, the dialog closes and the list restarts at page 1, so the
                    // removed item drops out of the list.
                    ToastUtil.shortshow(context, "删除成功");
                    customDialog.dismiss();
                    pageNo = 1;
                    getData();

                }

                @Override
                public void onError(Response<String> response) {
                    // A network failure only logs and shows a toast. The dialog stays open and the
                    // list stays as it was.
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String token = UserManager.getInstance().getToken();

        int subject_id = UserManager.getInstance().getSubject_id();
        String identity = UserManager.getInstance().getIdentity();
        switch (identity) {
            case "Construction"://甲方
                OkGo.<String>post("https://api.example/test_api/Developer/" +
                        "delete_message?message_id=" + message_id)
                        .tag(this)
                        .params("token", token)
                        .execute(deleteCallback);

                break;
            case "CustomConstruction"://子项目
                OkGo.<String>post("https://api.example/test_api/DeveloperChild/" +
                        "delete_message?message_id=" + message_id + "&subject_id=" + subject_id)
                        .tag(this)
                        .params("token", token)
                        .execute(deleteCallback);

                break;
        }
    }

    /**
     * Builds the read dialog and one listener for its buttons. Close clears the shown text, while
     * check closes the dialog and routes by Type. Some types open a list screen directly, some
     * open a screen keyed by info_id, and some first fetch a detail whose status picks the screen.
     */
    private void initReadDialog() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_close:
                    case R.id.tv_aff:
                        customDialog2.dismiss();
                        tv_text2.setText(null);
                        break;

                    case R.id.tv_check:
                        customDialog2.dismiss();
                        // Any Type not listed below, such as 0, 1, 2, 10 or 11, does nothing after
                        // the dialog closes.
                        switch (Type) {
                            case 3:
                                //3.修改需求，修改项目，子项目，添加 都是响同一个界面
                                UserManager.getInstance().setSubject_id(info_id);
                                startActivity(SecondActivity.class);
                                break;
                            case 4:
                                //4.订单详情
                                getDemandData();
                                break;
                            case 5:
                                //5.查看车号信息，三种状态进入一个界面
                                Bundle bundle5 = new Bundle();
                                // info_id is passed straight through as the order id, with no
                                // request first.
                                bundle5.putInt("order_id", info_id);
                                startActivity(TrainNumberInformationActivity.class, bundle5);

                                break;
                            case 6:
                                //6.查看车号订单详情（物流跟踪,几种状态）
                                getTrainData();

                                break;
                            case 7:
                                //7.需求审核结束
                                startActivity(KnotParagraphListingActivity.class);
                                break;
                            case 8:
                                //8.支付审核详情，3个状态
                                getDeveloperData();

                                break;
                            case 9:
                                //9.消息通知，需求变更消息，一个状态
                                startActivity(MyInformationActivity.class);
                                break;
                            case 12:
                                //12状态变更列表
                                startActivity(PriceChangeActivity.class);

                                break;
                            case 13:
                                //13.状态变更详情，3个状态
                                getAlterData();

                                break;
                            case 14:
                                //14.合同审核列表
                                startActivity(AuditsCompletedActivity.class);
                                break;
                            case 15:

                                //15.合同审核详情，3个状态
                                getCheckData();
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }

            }
        };
        // The views are looked up before the dialog is created. Item clicks and autoShowDialog
        // rely on tv_text2 and ll_reject being set here.
        customDialogView2 = getLayoutInflater().inflate(R.layout.information_text_dialog, null);
        tv_text2 = customDialogView2.findViewById(R.id.tv_text2);
        ll_reject = customDialogView2.findViewById(R.id.ll_reject);
        tv_check = customDialogView2.findViewById(R.id.tv_check);
        tv_check.setOnClickListener(listener);
        tv_close = customDialogView2.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(listener);

        customDialog2 = new Dialog(context, R.style.dialog_transparent);
        customDialog2.setContentView(customDialogView2);
        WindowManager.LayoutParams lp = customDialog2.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // Width is 90 percent of the screen, so a 1080-pixel-wide screen gives 972 pixels. Height
        // follows the content.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.9);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        customDialog2.getWindow().setAttributes(lp);
    }

    /**
     * Read-mark callback, created on first use and reused for each opened message.
     */
    StringCallback signCallback;

    /**
     * Marks message_id as read and, on success, reloads page 1 so the list shows the new read
     * state. It runs alongside the read dialog, so the dialog is shown even if this request fails.
     */
    private void SignUpData() {
        if (signCallback == null) {
            signCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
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

        String identity = UserManager.getInstance().getIdentity();
        switch (identity) {
            case "Construction"://甲方
                OkGo.<String>post("https://api.example/test_api/Developer/" +
                        "read_message?message_id=" + message_id)
                        .tag(this)
                        .params("token", token)
                        .execute(signCallback);

                break;
            case "CustomConstruction"://子项目
                OkGo.<String>post("https://api.example/test_api/DeveloperChild/" +
                        "read_message?message_id=" + message_id + "&subject_id=" + subject_id)
                        .tag(this)
                        .params("token", token)
                        .execute(signCallback);
                break;
        }

    }


    /**
     * Order-detail callback, created on first use and shared across later type 4 taps.
     */
    StringCallback demandCallback;

    /**
     * Fetches the order named by info_id and opens the screen for its status, passing the order_id
     * from the reply. Statuses 1 to 5 each map to one screen, and any other status opens nothing.
     */
    private void getDemandData() {
        if (demandCallback == null) {
            demandCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    xrv.autoComplete(pageNo);
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
                    JSONObject body = jsonObject.getJSONObject("body");
                    // getIntValue yields 0 for a missing key, so a reply without order_id passes 0
                    // on, and a missing status opens nothing.
                    int order_id = body.getIntValue("order_id");
                    int status = body.getIntValue("status");
                    Bundle bundle;
                    switch (status) {
                        case 1:
                            bundle = new Bundle();
                            bundle.putInt("order_id", order_id);
                            startActivity(ConfirmedActivity.class, bundle);
                            break;
                        case 2:
                            bundle = new Bundle();
                            bundle.putInt("order_id", order_id);
                            startActivity(InProgressActivity.class, bundle);
                            break;
                        case 3:
                            bundle = new Bundle();
                            bundle.putInt("order_id", order_id);
                            startActivity(AccomplishActivity.class, bundle);
                            break;
                        case 4:
                            bundle = new Bundle();
                            bundle.putInt("order_id", order_id);
                            startActivity(AbandonActivity.class, bundle);
                            break;
                        case 5:
                            bundle = new Bundle();
                            bundle.putInt("order_id", order_id);
                            startActivity(ToAuditActivity.class, bundle);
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
        String identity = UserManager.getInstance().getIdentity();
        switch (identity) {
            case "Construction"://甲方
                OkGo.<String>post("https://api.example/test_api/Developer/" + "order_detail?order_id=" + info_id)
                        .tag(this)
                        .params("token", token)
                        .execute(demandCallback);

                break;
            case "CustomConstruction"://子项目
                OkGo.<String>post("https://api.example/test_api/DeveloperChild/" + "order_detail?order_id=" + info_id + "&subject_id=" + subject_id)
                        .tag(this)
                        .params("token", token)
                        .execute(demandCallback);
                break;
        }

    }

    /**
     * Car-detail callback, created on first use and reused afterwards.
     */
    StringCallback trainCallback;

    /**
     * Fetches the car record named by info_id and opens the shipping detail screen with the car_id
     * the server returns.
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

                    // If body has no car_id, getIntValue gives 0, and 0 is what the next screen
                    // receives.
                    int car_id = jsonObject.getJSONObject("body").getIntValue("car_id");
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
        String identity = UserManager.getInstance().getIdentity();
        switch (identity) {
            case "Construction"://甲方
                OkGo.<String>post("https://api.example/test_api/Developer/" +
                        "car_detail?car_id=" + info_id)
                        .tag(this)
                        .params("token", token)
                        .execute(trainCallback);
                break;
            case "CustomConstruction"://子项目
                OkGo.<String>post("https://api.example/test_api/DeveloperChild/" +
                        "car_detail?car_id=" + info_id + "&subject_id=" + subject_id)
                        .tag(this)
                        .params("token", token)
                        .execute(trainCallback);
                break;
        }

    }

    /**
     * Change-detail callback, created on first use and reused afterwards.
     */
    StringCallback alterCallback;

    /**
     * Fetches the change record named by info_id and picks a screen for status 0, 1 or 2, each
     * given the record_id. Only the pending screen also receives is_check, and any other status
     * opens nothing.
     */
    private void getAlterData() {
        if (alterCallback == null) {
            alterCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
                    JSONObject body = jsonObject.getJSONObject("body");
                    int status = body.getIntValue("status");
                    int record_id = body.getIntValue("record_id");

                    Bundle bundle;
                    switch (status) {
                        case 0:
                            bundle = new Bundle();
                            bundle.putInt("record_id", record_id);
                            startActivity(HaveBeenChangedActivity.class, bundle);

                            break;
                        case 1:
                            bundle = new Bundle();
                            bundle.putInt("record_id", record_id);
                            bundle.putInt("is_check", body.getIntValue("is_check"));
                            startActivity(ChangePendingActivity.class, bundle);
                            break;
                        case 2:
                            bundle = new Bundle();
                            bundle.putInt("record_id", record_id);
                            startActivity(ChangeRejectedActivity.class, bundle);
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
        String identity = UserManager.getInstance().getIdentity();
        switch (identity) {
            case "Construction"://甲方
                OkGo.<String>post("https://api.example/test_api/Developer/" +
                        "check_detail?record_id=" + info_id)
                        .tag(this)
                        .params("token", token)
                        .execute(alterCallback);
                break;
            case "CustomConstruction"://子项目
                OkGo.<String>post("https://api.example/test_api/DeveloperChild/" +
                        "check_detail?record_id=" + info_id + "&subject_id=" + subject_id)
                        .tag(this)
                        .params("token", token)
                        .execute(alterCallback);
                break;
        }

    }

    /**
     * Completion-detail callback, created on first use and reused afterwards.
     */
    StringCallback checkCallback;

    /**
     * Fetches the completion detail for order info_id and routes on check_status. Status 0 passes
     * order_id together with is_check, statuses 1 and 2 pass only order_id, and any other value
     * opens nothing.
     */
    private void getCheckData() {
        if (checkCallback == null) {
            checkCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
                    JSONObject body = jsonObject.getJSONObject("body");
                    Bundle bundle;
                    int order_id = body.getIntValue("order_id");
                    int check_status = body.getIntValue("check_status");
                    switch (check_status) {
                        case 0:
                            bundle = new Bundle();
                            bundle.putInt("order_id", order_id);
                            bundle.putInt("is_check", body.getIntValue("is_check"));
                            startActivity(CompletedAuditActivity.class, bundle);

                            break;
                        case 1:
                            bundle = new Bundle();
                            bundle.putInt("order_id", order_id);
                            startActivity(StatusOfCheckActivity.class, bundle);
                            break;
                        case 2:
                            bundle = new Bundle();
                            bundle.putInt("order_id", order_id);
                            startActivity(StatusTwoCheckActivity.class, bundle);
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
        // info_id is sent under the name order_id for this endpoint.
        int order_id = info_id;
        String identity = UserManager.getInstance().getIdentity();
        switch (identity) {
            case "Construction"://甲方
                OkGo.<String>post("https://api.example/test_api/Developer/" +
                        "complete_detail?order_id=" + order_id)
                        .tag(this)
                        .params("token", token)
                        .execute(checkCallback);
                break;
            case "CustomConstruction"://子项目
                OkGo.<String>post("https://api.example/test_api/DeveloperChild/" +
                        "complete_detail?order_id=" + order_id + "&subject_id=" + subject_id)
                        .tag(this)
                        .params("token", token)
                        .execute(checkCallback);
                break;
        }

    }

    /**
     * Payment-detail callback, created on first use and reused afterwards.
     */
    StringCallback developerCallback;

    /**
     * Fetches the payment record named by info_id and opens one of three screens chosen by
     * check_status, each given the record_id from the reply.
     */
    private void getDeveloperData() {
        if (developerCallback == null) {
            developerCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
                    JSONObject body = jsonObject.getJSONObject("body");
                    Bundle bundle;

                    int record_id = body.getIntValue("record_id");
                    int check_status = body.getIntValue("check_status");
                    //是否可以审核
                    int is_check = body.getIntValue("is_check");

                    // Only status 0 passes is_check on, so that screen alone receives the review
                    // flag. Statuses other than 0, 1 and 2 open nothing.
                    switch (check_status) {
                        case 0:
                            bundle = new Bundle();
                            bundle.putInt("record_id", record_id);
                            bundle.putInt("is_check", is_check);
                            startActivity(CheckPendingActivity.class, bundle);

                            break;
                        case 1:
                            //审核通过
                            bundle = new Bundle();
                            bundle.putInt("record_id", record_id);
                            startActivity(AlreadyPassedActivity.class, bundle);
                            break;
                        case 2:
                            //驳回
                            bundle = new Bundle();
                            bundle.putInt("record_id", record_id);
                            startActivity(BeenRejectedActivity.class, bundle);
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

        String identity = UserManager.getInstance().getIdentity();
        switch (identity) {
            case "Construction"://甲方
                // The parent endpoint gets only the record id, and the child-project endpoint
                // below also gets subject_id.
                OkGo.<String>post("https://api.example/test_api/Developer/" +
                        "pay_detail?record_id=" + info_id)
                        .tag(this)
                        .params("token", token)
                        .execute(developerCallback);
                break;
            case "CustomConstruction"://子项目
                OkGo.<String>post("https://api.example/test_api/DeveloperChild/" +
                        "pay_detail?record_id=" + info_id + "&subject_id=" + subject_id)
                        .tag(this)
                        .params("token", token)
                        .execute(developerCallback);
                break;
        }
    }


}
