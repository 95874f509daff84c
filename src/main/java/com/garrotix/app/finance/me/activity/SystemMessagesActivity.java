/*
 * Shows the signed-in user's messages as a paged list and lets the user delete a message, mark it
 * read, and jump from it to a detail screen chosen by the message type. An item click stores the
 * tapped item's message_id, info_id and type in fields. The delete request, the read request, the
 * read dialog and the detail lookups all read those fields later, so each acts on the most
 * recently tapped item. First load, resume, pull-to-refresh, delete, delete-cancel and a
 * successful read all reload from page 1 through getData, while load-more raises pageNo and
 * appends. Each request builds its callback on first use and reuses it for all later calls.
 */
package com.garrotix.app.finance.me.activity;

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
import com.garrotix.app.finance.audit.activity.AuditsCompletedActivity;
import com.garrotix.app.finance.audit.activity.ChangePendingActivity;
import com.garrotix.app.finance.audit.activity.ChangeRejectedActivity;
import com.garrotix.app.finance.audit.activity.CompletedAuditActivity;
import com.garrotix.app.finance.audit.activity.HaveBeenChangedActivity;
import com.garrotix.app.finance.audit.activity.PriceChangeActivity;
import com.garrotix.app.finance.audit.activity.PublishToAuditActivity;
import com.garrotix.app.finance.audit.activity.ReleaseAuditListActivity;
import com.garrotix.app.finance.audit.activity.ShippingDetails;
import com.garrotix.app.finance.audit.activity.StatusOfCheckActivity;
import com.garrotix.app.finance.audit.activity.StatusTwoCheckActivity;
import com.garrotix.app.finance.audit.activity.TrainNumberInformationActivity;
import com.garrotix.app.finance.audit.activity.money.AlreadyPassedActivity;
import com.garrotix.app.finance.audit.activity.money.CheckPendingActivity;
import com.garrotix.app.finance.audit.activity.money.KnotParagraphListingActivity;
import com.garrotix.app.finance.demand.activity.AbandonActivity;
import com.garrotix.app.finance.demand.activity.AccomplishActivity;
import com.garrotix.app.finance.demand.activity.ConfirmedActivity;
import com.garrotix.app.finance.demand.activity.DemandListActivity;
import com.garrotix.app.finance.demand.activity.InProgressActivity;
import com.garrotix.app.finance.demand.activity.ToAuditActivity;
import com.garrotix.app.finance.home.activity.Main5Activity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.me.adapter.InformationAdapter;
import com.garrotix.app.supply.me.bean.InformationAdapterInfo;
import com.garrotix.app.finance.audit.activity.money.BeenRejectedActivity;
import com.garrotix.app.view.SwipeItemLayout;

import java.util.List;

/*
   消息
 */
public class SystemMessagesActivity extends BaseActivity {

    /**
     * The message list; getData swaps its visibility with tv_hint depending on whether page 1 came
     * back empty.
     */
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    private InformationAdapter adapter;
    /**
     * Number of the page most recently requested, starting at 1. It is raised before a load-more
     * request and lowered again when that page fails or comes back empty, so it tracks the last
     * page that loaded.
     */
    private int pageNo = 1;
    /**
     * Id of the last tapped message, sent by the delete and read requests.
     */
    private int message_id;
    /**
     * Id tied to the last tapped message, whose meaning depends on ange. It is passed as a subject
     * id for type 3, an order id for types 4, 5, 11 and 15, a car id for type 6, and a record id
     * for types 8 and 13.
     */
    int info_id;
    /**
     * Type of the last tapped message. Type 0 hides ll_reject in the read dialog, and types 3 to
     * 15 choose where tv_check leads.
     */
    int ange;
    /**
     * customDialog asks to confirm a delete; customDialog2 shows a message's text with its check
     * and close buttons.
     */
    Dialog customDialog,customDialog2;
    View customDialogView,customDialogView2;
    /**
     * Views inside the two dialogs, looked up in DeleteDialog and initReadDialog rather than bound
     * by ButterKnife.
     */
    TextView tv_affirm,tv_dispose,tv_text2,tv_check,tv_close;
    /**
     * Shown in place of the list when page 1 comes back empty.
     */
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    /**
     * Row in the read dialog that is hidden for messages of type 0.
     */
    LinearLayout ll_reject;

    /**
     * Order matters: ButterKnife.bind must run before xrv and tv_hint are touched, and init must
     * create the adapter before getData's callback can fill it. The dialogs only need to exist
     * before the user can tap an item, since the list callback never touches them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_messages);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white,true);
        initRecyclerView(xrv);
        init();
        getData();
        DeleteDialog();
        initReadDialog();
    }

    /**
     * Reloads page 1 each time the screen comes back into view, for example after a detail screen
     * opened from a message closes. Android also calls onResume right after onCreate, so on first
     * display page 1 is requested twice. Each page-1 response clears the adapter before adding
     * items, so the list is not doubled.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageNo = 1;
        getData();
    }

    /**
     * The back button simply closes this screen.
     */
    @OnClick({R.id.Return})
    public  void onClick(View v){
        switch (v.getId()) {
            case R.id.Return:
                finish();
                break;
        }
    }
    /**
     * Connects the adapter's item clicks, swipe handling and the refresh/load-more listener to the
     * list.
     */
    private void init() {
        adapter = new InformationAdapter(context);
        xrv.setLoadingMoreEnabled(true);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int viewType) {
                // The tapped item's ids and type are stored in fields before branching, because
                // the dialog buttons and the requests read these fields later instead of taking
                // arguments.
                InformationAdapterInfo information = adapter.getItem(position);
                message_id = information.getMessage_id();
                info_id = information.getInfo_id();
                ange = information.getType();
                switch (view.getId()){
                    // The delete view only opens the confirm dialog; the delete request itself is
                    // sent from that dialog's confirm button.
                    case R.id.delete:
                        customDialog.show();
                        break;
                    case R.id.tv_but:
                        // The read request is sent at once, before the dialog shows. Its success
                        // reloads page 1 while the dialog stays open with the text set below.
                        SignUpData();
                        customDialog2.show();
                        // Type 0 messages get no reject row; every other type shows it.
                        if (ange == 0){
                            ll_reject.setVisibility(View.GONE);
                        }else {
                            ll_reject.setVisibility(View.VISIBLE);
                        }
                        tv_text2.setText(information.getContent());
                        break;
                }
            }
        });
        xrv.setAdapter(adapter);
        //为xrv添加item触摸监听器
        xrv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(context));
        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh starts over at page 1, which the callback treats as a replace
                // rather than an append.
                pageNo = 1;
                getData();
            }
            @Override
            public void onLoadMore() {
                // Raised before the request; the callback lowers it again if the page is empty or
                // fails.
                pageNo += 1;
                getData();
            }
        };
        xrv.setLoadingListener(loadingListener);
    }

    /**
     * Built on the first getData call and reused afterwards. Because it is shared, it reads pageNo
     * when a response arrives, not when the request was sent.
     */
    StringCallback callback;
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Reads the page number back from the request URL, since pageNo may have moved
                    // on. Example: pageNo is 2, a refresh sets it to 1, and the page-2 response
                    // then arrives late. Its page "2" differs from "1", so only page 2's loading
                    // state is completed and its data is dropped.
                    String page = response.getRawResponse().request().url().queryParameter("page");
                    if (!String.valueOf(pageNo).equals(page)) {
                        xrv.autoComplete(Integer.parseInt(page));
                        return;
                    }
                    xrv.autoComplete(pageNo);
                    JSONObject json = JSON.parseObject(response.body());
                    // onResult comes from BaseActivity. A false result is taken as success here
                    // and the body is read, while a true result only rolls back a load-more page.
                    if (!onResult(json)){
                        // Page 1 replaces the list, so old items are cleared before the new ones
                        // are added.
                        if (pageNo == 1) {
                            xrv.autoComplete(pageNo);
                            adapter.clear();
                        }
                        JSONObject body = json.getJSONObject("body");
                        List<InformationAdapterInfo>list = JSON.parseArray(body.getString("list"),InformationAdapterInfo.class);
                        // An empty page 1 shows the hint text instead of the list. Any non-empty
                        // page, or any later page, keeps the list visible.
                        if (pageNo == 1&& ListUtil.isEmpty(list)){
                            tv_hint.setVisibility(View.VISIBLE);
                            xrv.setVisibility(View.GONE);
                        }else {
                            tv_hint.setVisibility(View.GONE);
                            xrv.setVisibility(View.VISIBLE);
                        }
                        // An empty later page means there is nothing more to load. The user gets a
                        // toast and pageNo drops back one, so the next load-more asks for the same
                        // page again. Example: with pages 1 and 2 shown, load-more requests page
                        // 3; if it is empty, pageNo returns to 2 and the next load-more retries
                        // page 3.
                        if (ListUtil.isEmpty(list)) {
                            if (pageNo > 1){
                                ToastUtil.shortshow(context,R.string.tip_nothing);
                            }
                            xrv.autoComplete(pageNo);
                            if (pageNo > 1) {
                                pageNo -= 1;
                            }
                            // Still notifies on an empty result so a page-1 clear is redrawn as an
                            // empty list.
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        // Appends, since a page-1 response has already cleared the old items
                        // above.
                        adapter.addDataList(list);
                        adapter.notifyDataSetChanged();
                    } else if (pageNo > 1) {
                        // A failure reported by onResult on a later page undoes the increment made
                        // by onLoadMore.
                        pageNo -= 1;
                    }
                }
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                    xrv.autoComplete(pageNo);
                    if (pageNo > 1) {
                        pageNo -= 1;
                    }
                }
            };
        }
        // The token goes in the POST body, while the page and subject id travel in the query
        // string, where the success handler reads the page back.
        String token = UserManager.getInstance().getToken();
        int subject_id = UserManager.getInstance().getSubject_id();
        OkGo.<String>post("https://api.example/test_api/Finance/message_list"
                +"?page="+pageNo+"&subject_id="+subject_id)
                .tag(this)
                .params("token", token)
                .execute(callback);
    }

    //删除对话框
    private void DeleteDialog(){
        // Builds the delete-confirm dialog once. It is shown from the item click and reused for
        // every delete.
        customDialogView = getLayoutInflater().inflate(R.layout.engineering_show_dialog,null);
        tv_affirm = customDialogView.findViewById(R.id.tv_affirm);
        tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the delete for the message_id stored by the last item click. The dialog
                // stays open until that request succeeds.
                DeleteList();
            }
        });
        tv_dispose = customDialogView.findViewById(R.id.tv_dispose);
        tv_dispose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel reloads page 1 rather than only dismissing, so the list is rebuilt from
                // the server.
                customDialog.dismiss();
                pageNo = 1;
                getData();
            }
        });
        customDialog = new Dialog(this, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        WindowManager.LayoutParams params = customDialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // Dialog width is 80% of the screen width; for example, 1080 px gives 864 px.
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        customDialog.getWindow().setAttributes(params);
    }

    StringCallback deleteCallback;
    /**
     * Posts delete_message for the stored message_id. On success it closes the dialog and reloads
     * page 1 so the removed message disappears.
     */
    private void DeleteList() {
        if (deleteCallback == null) {
            deleteCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    xrv.autoComplete(pageNo);
                    JSONObject json = JSON.parseObject(response.body());
                    // Uses the two-argument onResult from BaseActivity. A true result is treated
                    // as failure: it shows the failure toast and returns with the dialog still
                    // open, so the user can retry or cancel.
                    if (onResult(json,false)){
                        ToastUtil.shortshow(context,"删除失败");
                        return;
                    }else {
                        ToastUtil.shortshow(context,"删除成功");
                        customDialog.dismiss();
                        pageNo = 1;
                        getData();
                    }

                }
                @Override
                public void onError(Response<String> response) {
                    // A network error only shows a toast; the dialog stays open and the list is
                    // not reloaded.
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String token = UserManager.getInstance().getToken();
        int subject_id = UserManager.getInstance().getSubject_id();
        OkGo.<String>post("https://api.example/test_api/Finance/delete_message"
                +"?message_id="+message_id+"&subject_id="+subject_id)
                .tag(this)
                .params("token", token)
                .execute(deleteCallback);
    }

    //点击查看弹框
    private void initReadDialog(){
        // Builds the read dialog once. tv_text2 receives the message content at click time, and
        // one shared listener handles both its buttons.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.tv_close:
                        customDialog2.dismiss();
                        // Clearing the text on close keeps stale content from showing before the
                        // next click sets it again.
                        tv_text2.setText(null);
                        break;
                    case R.id.tv_check:
                        // The dialog is dismissed first, then the code routes on ange, the type
                        // stored by the last click. Types 3, 5, 7, 9, 10, 12 and 14 open a screen
                        // at once. Types 4, 6, 8, 11, 13 and 15 first fetch details to choose the
                        // screen. Any other type only closes the dialog.
                        customDialog2.dismiss();
                        switch (ange){
                            case 3:
                                Bundle bundle3 = new Bundle();
                                // For type 3, info_id is handed on under the key subject_id.
                                bundle3.putInt("subject_id",info_id);
                                startActivity(DemandListActivity.class,bundle3);
                                break;
                            case 4:
                                getDemandData();
                                break;
                            case 5:
                                Bundle bundle5 = new Bundle();
                                bundle5.putInt("order_id",info_id);
                                startActivity(TrainNumberInformationActivity.class,bundle5);
                                break;
                            case 6:
                                getTrainData();
                                break;
                            case 7:
                                startActivity(KnotParagraphListingActivity.class);
                                break;
                            case 8:
                                getManageData();
                                break;
                            case 9:
                                Bundle bundle2 = new Bundle();
                                // Type 9 opens Main5Activity with code set to 1.
                                bundle2.putInt("code",1);
                                startActivity(Main5Activity.class,bundle2);
                                break;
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
                        }
                        break;
                }
            }
        };
        customDialogView2 = getLayoutInflater().inflate(R.layout.information_text_dialog,null);
        tv_text2 = customDialogView2.findViewById(R.id.tv_text2);
        // Its visibility is set on every tv_but click, depending on the message type.
        ll_reject = customDialogView2.findViewById(R.id.ll_reject);
        tv_check = customDialogView2.findViewById(R.id.tv_check);
        tv_check.setOnClickListener(onClickListener);
        tv_close = customDialogView2.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(onClickListener);
        customDialog2 = new Dialog(context, R.style.dialog_transparent);
        customDialog2.setContentView(customDialogView2);
        WindowManager.LayoutParams params = customDialog2.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // This dialog is wider than the delete dialog: 90% of the screen width, so 1080 px gives
        // 972 px.
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.9);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        customDialog2.getWindow().setAttributes(params);
    }

    // 已读请求
    StringCallback signCallback;
    /**
     * Posts read_message for the stored message_id. On success it reloads page 1 so the list
     * reflects the new read state; when onResult reports a failure, nothing else happens here.
     */
    private void SignUpData() {
        if (signCallback == null) {
            signCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (!onResult(json)){
                        pageNo = 1;
                        getData();
                        return;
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
        OkGo.<String>post("https://api.example/test_api/Finance/read_message"
                +"?message_id="+message_id+"&subject_id="+subject_id)
                .tag(this)
                .params("token", token)
                .execute(signCallback);
    }

    //中标请求
    StringCallback demandCallback;
    /**
     * Type 4: fetches order_detail with info_id as the order id and opens the screen that matches
     * the order's status, from 1 to 5. It passes on the order_id from the response body; any other
     * status opens nothing.
     */
    private void getDemandData() {
        if (demandCallback == null) {
            demandCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    xrv.autoComplete(pageNo);
                    JSONObject json = JSON.parseObject(response.body());
                    if (!onResult(json)){
                        JSONObject body = json.getJSONObject("body");
                        int order_id = body.getIntValue("order_id");
                        int status = body.getIntValue("status");
                        switch (status){
                            case 1://确认中标
                                Bundle bundle = new Bundle();
                                bundle.putInt("order_id",order_id);
                                startActivity(ConfirmedActivity.class,bundle);
                                break;
                            case 2://进行中
                                Bundle bundle2 = new Bundle();
                                bundle2.putInt("order_id",order_id);
                                startActivity(InProgressActivity.class,bundle2);
                                break;
                            case 3://完成
                                Bundle bundle3 = new Bundle();
                                bundle3.putInt("order_id",order_id);
                                startActivity(AccomplishActivity.class,bundle3);
                                break;
                            case 4://已废弃
                                Bundle bundle4 = new Bundle();
                                bundle4.putInt("order_id",order_id);
                                startActivity(AbandonActivity.class,bundle4);
                                break;
                            case 5://审核中
                                Bundle bundle5 = new Bundle();
                                bundle5.putInt("order_id",order_id);
                                startActivity(ToAuditActivity.class,bundle5);
                                break;
                        }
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
        // subject_id and order_id go in the query string, and only the token goes in the body.
        OkGo.<String>post("https://api.example/test_api/Finance/order_detail"
                +"?subject_id="+subject_id+"&order_id="+info_id)
                .tag(this)
                .params("token", token)
                .execute(demandCallback);
    }

    //车号请求
    StringCallback trainCallback;
    /**
     * Type 6: fetches car_detail with info_id as the car id, then opens ShippingDetails with the
     * car_id returned in the body.
     */
    private void getTrainData() {
        if (trainCallback == null) {
            trainCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (!onResult(json)){
                        JSONObject body = json.getJSONObject("body");
                        int car_id = body.getIntValue("car_id");
                        Bundle bundle = new Bundle();
                        bundle.putInt("car_id",car_id);
                        startActivity(ShippingDetails.class,bundle);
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
        OkGo.<String>post("https://api.example/test_api/Finance/car_detail"
                +"?car_id="+info_id+"&subject_id="+subject_id)
                .tag(this)
                .params("token", token)
                .execute(trainCallback);
    }

    //需审核请求
    StringCallback needReviewCallback;
    /**
     * Type 11: sends the same order_detail request as getDemandData, but routes on check_status 0
     * to 2 instead of status. Only the pending case, 0, also passes is_check; other values open
     * nothing.
     */
    private void getNeedReviewData() {
        if (needReviewCallback == null) {
            needReviewCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (!onResult(json)){
                        JSONObject body = json.getJSONObject("body");
                        int order_id = body.getIntValue("order_id");
                        int check_status = body.getIntValue("check_status");
                        switch (check_status){
                            case 0://审核中
                                Bundle bundle = new Bundle();
                                bundle.putInt("order_id",order_id);
                                bundle.putInt("is_check",body.getIntValue("is_check"));
                                startActivity(PublishToAuditActivity.class,bundle);
                                break;
                            case 1://审核通过
                                Bundle bundle2 = new Bundle();
                                bundle2.putInt("order_id",order_id);
                                startActivity(AccomplishActivity.class,bundle2);
                                break;
                            case 2://审核未通过
                                Bundle bundle3 = new Bundle();
                                bundle3.putInt("order_id",order_id);
                                startActivity(AbandonActivity.class,bundle3);
                                break;
                        }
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
        OkGo.<String>post("https://api.example/test_api/Finance/order_detail"
                +"?subject_id="+subject_id+"&order_id="+info_id)
                .tag(this)
                .params("token", token)
                .execute(needReviewCallback);
    }

    //需审核变更请求
    StringCallback alterCallback;
    /**
     * Type 13: fetches check_detail with info_id as the record id and sends no subject_id. It
     * routes on status 0 to 2, passing on the record_id from the body; only status 1 also passes
     * is_check.
     */
    private void getAlterData() {
        if (alterCallback == null) {
            alterCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (!onResult(json)){
                        JSONObject body = json.getJSONObject("body");
                        int status = body.getIntValue("status");
                        int record_id = body.getIntValue("record_id");
                        switch (status){
                            case 0://已变更
                                Bundle bundle = new Bundle();
                                bundle.putInt("record_id",record_id);
                                startActivity(HaveBeenChangedActivity.class,bundle);
                                break;
                            case 1://变更中
                                Bundle bundle3 = new Bundle();
                                bundle3.putInt("record_id",record_id);
                                bundle3.putInt("is_check",body.getIntValue("is_check"));
                                startActivity(ChangePendingActivity.class,bundle3);
                                break;
                            case 2://已驳回
                                Bundle bundle2 = new Bundle();
                                bundle2.putInt("record_id",record_id);
                                startActivity(ChangeRejectedActivity.class,bundle2);
                                break;
                        }
                    }
                }
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // This request sends only the token and record_id; unlike most requests here, it omits
        // subject_id.
        String token = UserManager.getInstance().getToken();
        OkGo.<String>post("https://api.example/test_api/Finance/check_detail"
                +"?record_id="+info_id)
                .tag(this)
                .params("token", token)
                .execute(alterCallback);
    }

    //需审核详情请求
    StringCallback checkCallback;
    /**
     * Type 15: fetches complete_detail with info_id as the order id and routes on check_status 0
     * to 2 to three screens. Only status 0 also passes is_check, and other values open nothing.
     */
    private void getCheckData() {
        if (checkCallback == null) {
            checkCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (!onResult(json)){
                        JSONObject body = json.getJSONObject("body");
                        int order_id = body.getIntValue("order_id");
                        int check_status = body.getIntValue("check_status");
                        switch (check_status){
                            case 0://审核中
                                Bundle bundle = new Bundle();
                                bundle.putInt("order_id",order_id);
                                bundle.putInt("is_check",body.getIntValue("is_check"));
                                startActivity(CompletedAuditActivity.class,bundle);
                                break;
                            case 1://审核通过
                                Bundle bundle3 = new Bundle();
                                bundle3.putInt("order_id",order_id);
                                startActivity(StatusOfCheckActivity.class,bundle3);
                                break;
                            case 2://审核未通过
                                Bundle bundle2 = new Bundle();
                                bundle2.putInt("order_id",order_id);
                                startActivity(StatusTwoCheckActivity.class,bundle2);
                                break;
                        }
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
        OkGo.<String>post("https://api.example/test_api/Finance/complete_detail"
                +"?order_id="+info_id+"&subject_id="+subject_id)
                .tag(this)
                .params("token", token)
                .execute(checkCallback);
    }

    //付款详情请求
    StringCallback manageCallback;
    /**
     * Type 8: fetches pay_detail with info_id as the record id and no subject_id, then routes on
     * check_status 0 to 2. is_check is read for every status but is passed only when the status is
     * 0.
     */
    private void getManageData() {
        if (manageCallback == null) {
            manageCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (!onResult(json)){
                        JSONObject body = json.getJSONObject("body");
                        int record_id = body.getIntValue("record_id");
                        int check_status = body.getIntValue("check_status");
                        int is_check = body.getIntValue("is_check");
                        // A check_status outside 0 to 2 matches no case, so no screen opens.
                        switch (check_status){

                            case 0://审核中
                                Bundle bundle = new Bundle();
                                bundle.putInt("record_id",record_id);
                                bundle.putInt("is_check",is_check);
                                startActivity(CheckPendingActivity.class,bundle);
                                break;
                            case 1://审核通过
                                Bundle bundle3 = new Bundle();
                                bundle3.putInt("record_id",record_id);
                                startActivity(AlreadyPassedActivity.class,bundle3);
                                break;
                            case 2://审核未通过
                                Bundle bundle2 = new Bundle();
                                bundle2.putInt("record_id",record_id);
                                startActivity(BeenRejectedActivity.class,bundle2);
                                break;
                        }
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
        OkGo.<String>post("https://api.example/test_api/Finance/pay_detail"
                +"?record_id="+info_id)
                .tag(this)
                .params("token", token)
                .execute(manageCallback);
    }
}
