/*
 * Shows a paged list of system messages fetched by POST with the user's token. The user can delete
 * a message, or open it in a read dialog that marks it read and can go on to a detail screen
 * chosen by the message type. Tapping an item copies its message_id, Type and info_id into shared
 * fields, which the delete, mark-read and follow-up requests then read, so those fields hold the
 * last message tapped or passed in through extras. Each callback is created once and then reused,
 * and every request is tagged with this activity. onCreate must build the list and both dialogs
 * before autoShowDialog, because that step writes into the read dialog's views.
 */
package com.garrotix.app.trackaudit.me.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.garrotix.app.supply.me.adapter.InformationAdapter;
import com.garrotix.app.supply.me.bean.InformationAdapterInfo;
import com.garrotix.app.trackaudit.home.activity.TrackAuditActivity;
import com.garrotix.app.trackaudit.second.activity.CancelActivity;
import com.garrotix.app.trackaudit.second.activity.CompleteActivity;
import com.garrotix.app.trackaudit.second.activity.OfferActivityActivity;
import com.garrotix.app.trackaudit.second.activity.Shortlist2Activity;
import com.garrotix.app.trackaudit.second.activity.ToQuoteActivity;
import com.garrotix.app.trackaudit.second.activity.UnderwayActivity;
import com.garrotix.app.trackaudit.second.activity.demand.CompletedActivity;
import com.garrotix.app.trackaudit.second.activity.demand.DemandActivity;
import com.garrotix.app.trackaudit.second.activity.demand.RefuseActivity;
import com.garrotix.app.trackaudit.second.activity.demand.RunningActivity;
import com.garrotix.app.trackaudit.second.activity.demand.ShippingDetails;
import com.garrotix.app.trackaudit.second.activity.demand.TrainNumberInformationActivity;
import com.garrotix.app.trackaudit.second.activity.demand.UnconfirmedActivity;
import com.garrotix.app.view.SwipeItemLayout;

import java.util.List;

public class SystemMessagesActivity extends BaseActivity {
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    /**
     * Holds the accumulated message rows; it is cleared only when a page-1 response arrives, and
     * every later page is appended to it.
     */
    private InformationAdapter adapter;
    //当前页码
    private int pageNo = 1;
    /**
     * Shown in place of the list only when the first page comes back empty.
     */
    @BindView(R.id.tv_hint)
    TextView tv_hint;


    /**
     * Delete-confirm dialog built in DeleteDialog and shown from an item's delete button.
     */
    Dialog customDialog;
    View customDialogView;
    /**
     * Order matters here: ButterKnife.bind must fill xrv before init uses it, and initReadDialog
     * must create ll_reject, tv_text2 and customDialog2 before autoShowDialog touches them.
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
     * Bound through the generated binding to the Return view; it only closes this screen.
     */
    @OnClick({R.id.Return})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.Return) {
            finish();
        }
    }


    /**
     * Wires the adapter, the row click handling, swipe touch handling and pull-to-refresh /
     * load-more paging onto xrv.
     */
    private void init() {
        adapter = new InformationAdapter(context);
        xrv.setLoadingMoreEnabled(true);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int type) {
                // Copies the tapped row's ids and type into the shared fields before any dialog
                // opens, since DeleteList, SignData and the follow-up requests build their URLs
                // from them.
                InformationAdapterInfo info = adapter.getItem(position);
                message_id=info.getMessage_id();
                Type=adapter.getItem(position).getType();
                info_id=info.getInfo_id();
                switch (view.getId()) {
                    case R.id.delete:
                        customDialog.show();
                        break;
                    case R.id.tv_but:
                        // The mark-read request runs asynchronously, so the dialog opens at once;
                        // when the request succeeds it reloads page 1.
                        SignData();
                        customDialog2.show();
                        // Type 0 hides the ll_reject row and any other type shows it, matching
                        // what autoShowDialog does for a non-zero type.
                        if (Type==0){
                            ll_reject.setVisibility(View.GONE);
                        }else {
                            ll_reject.setVisibility(View.VISIBLE);
                        }
                        tv_text2.setText(info.getContent());
                        break;
                }
            }
        });
        xrv.setAdapter(adapter);
        xrv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(context));
        XRecyclerView.LoadingListener listener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1; the callback clears the adapter when that page
                // arrives.
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Load-more increments first, and the callback steps pageNo back down if the page
                // is empty, rejected by onResult or fails, so the next attempt asks for the same
                // page again.
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(listener);
    }


    /**
     * A single list callback is shared by every getData call, so it reads pageNo at response time,
     * not at request time.
     */
    StringCallback callback;

    /**
     * Posts a message_list request for the current pageNo and merges the result into the adapter.
     */
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Reads the page this reply was for from its own request URL. A reply that no
                    // longer matches pageNo only ends the loading indicator and is dropped: for
                    // example, page 2 arriving after a refresh has reset pageNo to 1.
                    String page = response.getRawResponse().request().url().queryParameter("page");
                    if (!String.valueOf(pageNo).equals(page)) {
                        xrv.autoComplete(Integer.parseInt(page));
                        return;
                    }
                    xrv.autoComplete(pageNo);
                    JSONObject json = JSON.parseObject(response.body());
                    // When onResult returns true the body is not used, and a load-more page number
                    // is rolled back so it can be requested again.
                    if (onResult(json)) {
                        if (pageNo > 1) pageNo--;
                        return;
                    }
                    // Page 1 replaces the list; later pages append to it.
                    if (pageNo == 1) {
                        xrv.autoComplete(pageNo);
                        adapter.clear();
                    }
                    // The rows arrive as a JSON array under body.list and are mapped to
                    // InformationAdapterInfo.
                    List<InformationAdapterInfo> list = JSON.parseArray(json.getJSONObject("body").getString("list"), InformationAdapterInfo.class);
                    // Only an empty first page swaps in tv_hint; an empty later page keeps the
                    // rows already shown visible.
                    if (pageNo == 1 && ListUtil.isEmpty(list)) {
                        tv_hint.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);
                    } else {
                        tv_hint.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }
                    // An empty later page shows the no-more tip and undoes the increment, so
                    // pageNo 3 with no rows drops back to 2.
                    if (ListUtil.isEmpty(list)) {
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        if (pageNo > 1) pageNo--;
                        return;
                    }
                    // New rows are appended after the existing ones in the order the server
                    // returned them.
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                    xrv.autoComplete(pageNo);
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
            };
        }
        // The page number goes in the query string, which is where onSuccess reads it back; the
        // token is sent as a post parameter.
        OkGo.<String>post("https://mobile.freightapp.example/test_api/AuditFollow/message_list?page=" + pageNo)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }

    TextView tv_affirm, tv_dispose;
    /**
     * Inflates the delete-confirm layout: tv_affirm issues the delete, and tv_dispose closes the
     * dialog and reloads page 1.
     */
    private void DeleteDialog() {
        customDialogView = getLayoutInflater().inflate(R.layout.engineering_show_dialog, null);
        tv_affirm = customDialogView.findViewById(R.id.tv_affirm);
        tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open here; deleteCallback dismisses it only after a successful
                // delete.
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
        // Centers the dialog at 80 % of screen width, so a 1080 px screen gives 864 px, with its
        // height fitted to the content.
        customDialog = new Dialog(this, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        WindowManager.LayoutParams mParams = customDialog.getWindow().getAttributes();
        mParams.gravity = Gravity.CENTER;
        mParams.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        mParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        customDialog.getWindow().setAttributes(mParams);
    }


    /**
     * Read dialog: tv_text2 shows the message content, tv_check runs the follow-up action and
     * tv_close dismisses it.
     */
    Dialog customDialog2;
    View customDialogView2;
    TextView tv_check, tv_close;
    TextView  tv_text2;
    LinearLayout ll_reject;
    private void initReadDialog() {
        View.OnClickListener listener = new View.OnClickListener() {
            public void onClick(View v) {
                int id = v.getId();
                switch (id) {
                    case R.id.tv_close:
                        customDialog2.dismiss();
                        // Clears the text so the closed dialog no longer holds the previous
                        // message's content.
                        tv_text2.setText(null);
                        break;
                    case R.id.tv_check:
                        customDialog2.dismiss();
                        // Picks the follow-up by Type. 1 opens TrackAuditActivity with the fixed
                        // code 3, 3 passes info_id as subject_id, 5 passes it as order_id, and 9
                        // opens MyInformationActivity with no extras. Types 2, 4 and 6 first fetch
                        // details to choose a screen, and any other value, including 0, only
                        // closes the dialog.
                        switch (Type){
                            //运价订单
                            case 1:
                                Bundle bundle=new Bundle();
                                bundle.putInt("code",3);
                                startActivity(TrackAuditActivity.class,bundle);
                                break;
                                //合同跟进
                            case 2:
                                getContract();
                                break;
                                //办理车务
                            case 3:
                                Bundle bundle2=new Bundle();
                                bundle2.putInt("subject_id",info_id);
                                startActivity(DemandActivity.class,bundle2);
                                break;
                                //需求状态变更
                            case 4:
                                getDemandData();
                                break;
                                //车号订单
                            case 5:
                                Bundle bundle3=new Bundle();
                                bundle3.putInt("order_id",info_id);
                                startActivity(TrainNumberInformationActivity.class,bundle3);
                                break;
                                //发运状态变更
                            case 6:
                                getTrainData();
                                break;
                                //审核消息
                            case 9:
                                startActivity(MyInformationActivity.class);
                                break;
                        }
                        break;
                }
            }
        };

        // Inflates the read dialog once; its views are kept in fields so init and autoShowDialog
        // can fill them for each message.
        customDialogView2 = getLayoutInflater().inflate(R.layout.information_text_dialog, null);
        tv_text2=customDialogView2.findViewById(R.id.tv_text2);
        ll_reject=customDialogView2.findViewById(R.id.ll_reject);
        tv_check = customDialogView2.findViewById(R.id.tv_check);
        tv_check.setOnClickListener(listener);
        tv_close = customDialogView2.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(listener);
        // Same centering as the delete dialog but at 90 % width, so a 1080 px screen gives 972 px.
        customDialog2 = new Dialog(context, R.style.dialog_transparent);
        customDialog2.setContentView(customDialogView2);
        WindowManager.LayoutParams mParams = customDialog2.getWindow().getAttributes();
        mParams.gravity = Gravity.CENTER;
        mParams.width = (int) (ScreenUtils.getScreenWidth() * 0.9);
        mParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        customDialog2.getWindow().setAttributes(mParams);
    }
    /**
     * 判断界面自动弹出
     */
    public void autoShowDialog(){
        // Opens nothing without extras. A missing "type" extra reads as 0, which still overwrites
        // Type but leaves the dialog closed. A non-zero type opens the read dialog at once for the
        // passed message_id and info_id, shows the "String" extra as content and marks the message
        // read.
        Bundle extras = getIntent().getExtras();
        if (extras==null)return;
        Type=extras.getInt("type");
        if (Type!=0) {
            ll_reject.setVisibility(View.VISIBLE);
            message_id=extras.getInt("message_id");
            info_id=extras.getInt("info_id");
            tv_text2.setText(getIntent().getExtras().getString("String"));
            SignData();
            customDialog2.show();
        }
    }

    /**
     * Id of the message last tapped or passed in; DeleteList and SignData put it in their URLs.
     */
    private int message_id;
    //删除
    StringCallback deleteCallback;
    /**
     * Deletes message_id, and on success toasts, closes the confirm dialog and reloads page 1. If
     * onResult, called here with false, returns true, a delete-failed toast is shown and the
     * dialog stays open.
     */
    private void DeleteList() {
        if (deleteCallback == null) {
            deleteCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json,false)) {
                        ToastUtil.shortshow(context, "删除失败");
                        return;
                    }
                    ToastUtil.shortshow(context, "删除成功");
                    customDialog.dismiss();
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
        OkGo.<String>post("https://mobile.freightapp.example/test_api/AuditFollow/delete_message?message_id=" + message_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(deleteCallback);
    }

    StringCallback signCallback;
    //已读
    private void SignData() {
        // Marks message_id read, then reloads the list from page 1 when onResult accepts the
        // reply.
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
        OkGo.<String>post("https://mobile.freightapp.example/test_api/AuditFollow/read_message?message_id=" + message_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(signCallback);
    }


    /**
     * Reused callback for the subject lookup in getContract.
     */
    StringCallback callback3;
    /**
     * Target id whose meaning depends on Type: getContract sends it as subject_id, getDemandData
     * as order_id and getTrainData as car_id.
     */
    private int info_id;
    /**
     * Message type from the tapped row or the "type" extra; it selects the follow-up in the read
     * dialog.
     */
    int Type;

    /**
     * Fetches the subject by info_id and opens the screen matching body.status 1 to 6, each
     * receiving info_id as subject_id; any other status opens nothing.
     */
    private void getContract() {
        if (callback3 == null) {
            callback3 = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json)) return;
                    JSONObject body = json.getJSONObject("body");
                    switch (body.getIntValue("status")) {
                        case 1:
                            Bundle bundle=new Bundle();
                            bundle.putInt("subject_id",info_id);
                            startActivity(UnderwayActivity.class,bundle);
                            break;
                        case 2:
                            Bundle bundle2=new Bundle();
                            bundle2.putInt("subject_id",info_id);
                            startActivity(Shortlist2Activity.class,bundle2);
                            break;
                        case 3:
                            Bundle bundle3=new Bundle();
                            bundle3.putInt("subject_id",info_id);
                            startActivity(ToQuoteActivity.class,bundle3);
                            break;
                        case 4:
                            Bundle bundle4=new Bundle();
                            bundle4.putInt("subject_id",info_id);
                            startActivity(OfferActivityActivity.class,bundle4);
                            break;
                        case 5:
                            Bundle bundle5=new Bundle();
                            bundle5.putInt("subject_id",info_id);
                            startActivity(CompleteActivity.class,bundle5);
                            break;
                        case 6:
                            Bundle bundle6=new Bundle();
                            bundle6.putInt("subject_id",info_id);
                            startActivity(CancelActivity.class,bundle6);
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
        OkGo.<String>post("https://mobile.freightapp.example/test_api/AuditFollow/subject_detail?subject_id=" + info_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback3);
    }



    /**
     * Fetches the order by info_id; statuses 1 to 4 open the matching screen with the order_id
     * taken from the response body, not info_id.
     */
    private void getDemandData() {
        if (demandCallback == null) {
            demandCallback=new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    xrv.autoComplete(pageNo);
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json)) return;
                    JSONObject body = json.getJSONObject("body");
                    int order_id= body.getIntValue("order_id");
                    int status= body.getIntValue("status");
                    switch (status){
                        case 1:
                            Bundle bundle =new Bundle();
                            bundle.putInt("order_id",order_id);
                            startActivity(UnconfirmedActivity.class,bundle);
                            break;
                        case 2:
                            Bundle bundle2 =new Bundle();
                            bundle2.putInt("order_id",order_id);
                            startActivity(RunningActivity.class,bundle2);
                            break;
                        case 3:
                            Bundle bundle3 =new Bundle();
                            bundle3.putInt("order_id",order_id);
                            startActivity(CompletedActivity.class,bundle3);
                            break;
                        case 4:
                            Bundle bundle4 =new Bundle();
                            bundle4.putInt("order_id",order_id);
                            startActivity(RefuseActivity.class,bundle4);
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
        OkGo.<String>post("https://mobile.freightapp.example/test_api/AuditFollow/order_detail?order_id=" + info_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(demandCallback);
    }


    /**
     * Created lazily in getDemandData and reused for later lookups.
     */
    StringCallback demandCallback;
    /**
     * Fetches the car by info_id and opens ShippingDetails with the car_id returned in the body,
     * whatever that record's status.
     */
    private void getTrainData() {
        if (trainCallback==null){
            trainCallback=new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json)) return;
                    JSONObject body = json.getJSONObject("body");
                    int car_id=body.getIntValue("car_id");
                    Bundle bundle =new Bundle();
                    bundle.putInt("car_id",car_id);
                    startActivity(ShippingDetails.class,bundle);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        OkGo.<String>post("https://mobile.freightapp.example/test_api/AuditFollow/car_detail?car_id=" + info_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(trainCallback);
    }

    /**
     * Created lazily in getTrainData and reused for later lookups.
     */
    StringCallback trainCallback;
}
