/*
 * Shows the signed-in user's paged message list and turns a tapped message into a detail dialog, a
 * read request, a delete, or a jump to a detail screen. onCreate builds the list and both dialogs,
 * loads page 1, then may open a message passed in the launching intent. Row taps and that intent
 * both fill the shared fields message_id, info_id and Type, which later requests and the dialog's
 * check button read. Each request picks a Supplier or SupplierChild endpoint from UserManager's
 * identity, sends the token as a form parameter, and reuses one lazily built callback per request
 * kind. pageNo is shared by the list loader and its callback, which drops replies for a page that
 * is no longer current.
 */
package com.garrotix.app.supply.me.activity.myactivity;

import android.app.Dialog;
import android.content.Intent;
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
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.me.activity.money.AlreadyActivity;
import com.garrotix.app.supply.me.activity.money.ConfirmationOfReceptionActivity;
import com.garrotix.app.supply.me.activity.money.JunctionWithInformationActivity;
import com.garrotix.app.supply.me.activity.money.OutstandingPaymentActivity;
import com.garrotix.app.supply.me.activity.money.PlatformAuditActivity;
import com.garrotix.app.supply.me.activity.money.PlatformTwoAuditActivity;
import com.garrotix.app.supply.me.activity.money.ToSubmitActivity;
import com.garrotix.app.supply.me.adapter.InformationAdapter;
import com.garrotix.app.supply.me.bean.InformationAdapterInfo;
import com.garrotix.app.supply.second.activity.CancelActivity;
import com.garrotix.app.supply.second.activity.CompleteActivity;
import com.garrotix.app.supply.second.activity.CompletedActivity;
import com.garrotix.app.supply.second.activity.DemandActivity;
import com.garrotix.app.supply.second.activity.QuoteActivity;
import com.garrotix.app.supply.second.activity.RefuseActivity;
import com.garrotix.app.supply.second.activity.RunningActivity;
import com.garrotix.app.supply.second.activity.ShippingDetails;
import com.garrotix.app.supply.second.activity.Shortlist2Activity;
import com.garrotix.app.supply.second.activity.ShortlistActivity;
import com.garrotix.app.supply.second.activity.TrainNumberInformationActivity;
import com.garrotix.app.supply.second.activity.UnconfirmedActivity;
import com.garrotix.app.supply.second.activity.UnderwayActivity;
import com.garrotix.app.view.SwipeItemLayout;

import java.util.List;

/**
 * Description : 消息中心
 */

public class InformationActivity extends BaseActivity {

    /**
     * Base of every endpoint path below; each request method appends an identity segment and an
     * action name to it.
     */
    private static final String HTTP_ROOT = "https://mobile.example/test_api/";
    /**
     * Compared against UserManager.getIdentity() in each request method to choose between the
     * Supplier and SupplierChild endpoint paths.
     */
    private static final String IDENTITY_SUPPLY = "Supplier";
    private static final String IDENTITY_EMPLOYEE = "SupplierChild";

    private InformationAdapter adapter;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    /**
     * Confirm and cancel buttons of the delete dialog built in DeleteDialog.
     */
    TextView tv_affirm, tv_dispose;
    /**
     * Delete confirmation dialog, shown when a row's delete control is tapped; it is closed only
     * after a successful delete or a cancel.
     */
    Dialog customDialog;
    View customDialogView;
    //弹出框布局
    Dialog customDialog2;
    /**
     * Content of the message detail dialog built in initReadDialog: the text, the reject area and
     * the check and close buttons.
     */
    View customDialogView2;
    /**
     * Id of the record the current message points to; sent as subject_id, order_id, car_id or
     * record_id, depending on which detail request runs.
     */
    int info_id;
    //提示文字
    TextView tv_text2, tv_check, tv_close;
    LinearLayout ll_reject;
    /**
     * Message being read or deleted; set from the tapped row or from the launching intent, then
     * read by SignData and DeleteList.
     */
    int message_id;
    /**
     * Page to request, starting at 1. It is reset to 1 on refresh, on resume and after a delete or
     * read, raised by load more, and lowered again when a later page fails or comes back empty.
     */
    int pageNo = 1;
    /**
     * Kind of the current message. 0 hides the reject area in the dialog, and the check button
     * routes on the values 1 to 9.
     */
    int Type;

    /**
     * One callback per request kind, created on first use and then reused. Each one reads the
     * activity fields when its response arrives, not when its request was sent.
     */
    StringCallback callback;
    StringCallback signCallback;
    StringCallback callback3;
    StringCallback trainCallback;
    StringCallback demandCallback;
    StringCallback stringCallback;
    StringCallback deleteCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        initRecyclerView(xrv);
        init();
        // Both this load and the one in onResume ask for page 1. Each page-1 reply clears the
        // adapter before adding rows, so the rows do not appear twice.
        getData();
        DeleteDialog();
        initReadDialog();
        // Must come after initReadDialog, because it writes into tv_text2, ll_reject and
        // customDialog2, which that method creates.
        autoShowDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen always restarts from page 1, so changes made in a detail screen
        // show up in the list.
        pageNo = 1;
        getData();
    }

    @OnClick({R.id.Return})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.Return:
                finish();
                break;
        }
    }

    private void init() {
        adapter = new InformationAdapter(context);
        xrv.setLoadingMoreEnabled(true);
        // Each row tap first copies that row's message_id, Type and info_id into the fields, so
        // the dialogs and requests that follow act on that row.
        adapter.setOnViewClickListener((v, position, info) -> {
            InformationAdapterInfo listBean = adapter.getItem(position);
            message_id = listBean.getMessage_id();
            Type = adapter.getItem(position).getType();
            info_id = listBean.getInfo_id();
            switch (v.getId()) {
                case R.id.delete:
                    // The delete waits for confirmation; DeleteList runs only from tv_affirm.
                    customDialog.show();
                    break;
                case R.id.tv_but:
                    // The read request goes out as the detail dialog opens; a successful reply
                    // reloads page 1.
                    SignData();
                    customDialog2.show();
                    // Type 0 messages hide the reject area; all other types show it.
                    if (Type == 0) {
                        ll_reject.setVisibility(View.GONE);
                    } else {
                        ll_reject.setVisibility(View.VISIBLE);
                    }
                    tv_text2.setText(listBean.getContent());
                    break;
            }
        });
        xrv.setAdapter(adapter);
        // Lets SwipeItemLayout rows respond to swipe gestures inside the list.
        xrv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(context));

        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh restarts at page 1.
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Load more raises pageNo before the request. The callback steps it back on an
                // error or an empty page. Example: at pageNo 2, load more asks for page 3; if page
                // 3 is empty, pageNo returns to 2, so the next load more asks for page 3 again.
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(loadingListener);
    }

    //消息详情的dialog
    public void autoShowDialog() {
        // Runs only when the launching intent carries extras; without them, Type keeps whatever
        // value it already had.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        // The "type" extra defaults to 0, and Type 0 opens nothing. Any other value reads
        // message_id and info_id (both default to 0), sets the dialog text from the "String"
        // extra, sends the read request and shows the dialog.
        Type = getIntent().getIntExtra("type", 0);
        if (Type != 0) {
            ll_reject.setVisibility(View.VISIBLE);
            message_id = getIntent().getIntExtra("message_id", 0);
            info_id = getIntent().getIntExtra("info_id", 0);
            tv_text2.setText(getIntent().getExtras().getString("String"));
            SignData();
            customDialog2.show();
        }
    }

    private void DeleteDialog() {
        // Builds the confirmation dialog once; every later row delete only shows it again.
        customDialogView = getLayoutInflater().inflate(R.layout.engineering_show_dialog, null);
        tv_affirm = customDialogView.findViewById(R.id.tv_affirm);
        tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes whichever message_id the last row tap stored.
                DeleteList();
            }
        });
        tv_dispose = customDialogView.findViewById(R.id.tv_dispose);
        tv_dispose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog and reloads page 1.
                customDialog.dismiss();
                pageNo = 1;
                getData();
            }
        });
        customDialog = new Dialog(this, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        WindowManager.LayoutParams params = customDialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // Sizes the dialog to 80% of the screen width, with the cast dropping the fraction; on a
        // 1080 px wide screen that is 864 px.
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        customDialog.getWindow().setAttributes(params);
    }

    private void DeleteList() {
        if (deleteCallback == null) {
            deleteCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    // onResult is called here with a second argument of false. A true result shows
                    // the failure toast and leaves the dialog open. Otherwise the success toast
                    // shows, the dialog closes and page 1 reloads.
                    boolean isSuccess = onResult(json, false);
                    if (isSuccess) {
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

        String user_token = UserManager.getInstance().getToken();
        String identity = UserManager.getInstance().getIdentity();

        String url = "";
        // The identity string chooses the endpoint path; the two constants are the only cases
        // handled.
        switch (identity) {
            case IDENTITY_SUPPLY:
                url = HTTP_ROOT + "Supplier/delete_message";
                break;
            case IDENTITY_EMPLOYEE:
                url = HTTP_ROOT + "SupplierChild/delete_message";
                break;
        }
        // message_id travels in the query string and the token as a form parameter.
        url = url + "?message_id=" + message_id;
        OkGo.<String>post(url).tag(this).params("token", user_token).execute(deleteCallback);
    }

    //点击弹窗
    private void initReadDialog() {
        // One listener serves both the check and close buttons and branches on the view id.
        View.OnClickListener onClicked = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_check:
                        // The check button always closes the dialog first and then routes on Type.
                        // Types 2, 4, 6 and 8 fetch the linked record before choosing a screen.
                        // Types 3 and 5 open a screen directly with info_id, 7 and 9 open fixed
                        // screens, and 1 returns result code 100 and finishes. Any other Type only
                        // closes the dialog.
                        customDialog2.dismiss();
                        switch (Type) {
                            case 4:
                                getDemandData();
                                break;
                            case 6:
                                getTrainData();
                                break;
                            case 7:
                                startActivity(JunctionWithInformationActivity.class);
                                break;
                            case 9:
                                startActivity(MyInformationActivity.class);
                                break;
                            case 8:
                                getStrData();
                                break;
                            case 5: {
                                Bundle bundle = new Bundle();
                                bundle.putInt("order_id", info_id);
                                startActivity(TrainNumberInformationActivity.class, bundle);
                                break;
                            }
                            case 2:
                                getContract();
                                break;
                            case 3: {
                                Bundle bundle = new Bundle();
                                bundle.putInt("subject_id", info_id);
                                startActivity(DemandActivity.class, bundle);
                                break;
                            }
                            case 1:
                                setResult(100);
                                finish();
                                break;
                        }
                        break;
                    case R.id.tv_close:
                        customDialog2.dismiss();
                        // Clears the text so the next message does not briefly show the old one.
                        tv_text2.setText(null);
                        break;
                }
            }
        };
        customDialogView2 = getLayoutInflater().inflate(R.layout.information_text_dialog, null);
        // These views are assigned once here; later code only changes their text and visibility.
        tv_text2 = (TextView) customDialogView2.findViewById(R.id.tv_text2);
        ll_reject = (LinearLayout) customDialogView2.findViewById(R.id.ll_reject);
        tv_check = (TextView) customDialogView2.findViewById(R.id.tv_check);
        tv_check.setOnClickListener(onClicked);
        tv_close = (TextView) customDialogView2.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(onClicked);
        customDialog2 = new Dialog(context, R.style.dialog_transparent);
        customDialog2.setContentView(customDialogView2);
        WindowManager.LayoutParams params = customDialog2.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // Sizes this dialog to 90% of the screen width; on a 1080 px screen that gives 972 px.
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.9);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        customDialog2.getWindow().setAttributes(params);
    }

    private void SignData() {
        // Built once; later calls only send a new request with the current message_id.
        if (signCallback == null) {
            signCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    // A true result from onResult stops here. Otherwise page 1 reloads, so the
                    // list reflects the change the server reports.
                    boolean isSuccess = onResult(json);
                    if (isSuccess) return;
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

        String user_token = UserManager.getInstance().getToken();
        String identity = UserManager.getInstance().getIdentity();

        String url = "";
        switch (identity) {
            case IDENTITY_SUPPLY:
                url = HTTP_ROOT + "Supplier/read_message";
                break;
            case IDENTITY_EMPLOYEE:
                url = HTTP_ROOT + "SupplierChild/read_message";
                break;
        }

        url = url + "?message_id=" + message_id;
        OkGo.<String>post(url).tag(this).params("token", user_token).execute(signCallback);
    }

    //消息列表
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The page is read back from the URL of the request this reply belongs to,
                    // because pageNo may have moved on. Example: pageNo is 3 while loading; pull
                    // to refresh sets it to 1 and sends page 1; when the page-3 reply arrives, "3"
                    // differs from "1", so only page 3's loading state is closed and its data is
                    // dropped.
                    String page = response.getRawResponse().request().url().queryParameter("page");
                    if (!String.valueOf(pageNo).equals(page)) {
                        xrv.autoComplete(Integer.parseInt(page));
                        return;
                    }
                    xrv.autoComplete(pageNo);
                    JSONObject json = JSON.parseObject(response.body());
                    // A true result steps pageNo back, so the same page can be requested again.
                    boolean isSuccess = onResult(json);
                    if (isSuccess) {
                        if (pageNo > 1) pageNo--;
                        return;
                    }
                    // A page-1 reply replaces the list instead of appending to it.
                    if (pageNo == 1) {
                        xrv.autoComplete(pageNo);
                        adapter.clear();
                    }
                    JSONObject body = json.getJSONObject("body");

                    List<InformationAdapterInfo> listData = JSON.parseArray(body.getString("list"), InformationAdapterInfo.class);
                    // An empty first page swaps the list for tv_hint; any rows bring the list
                    // back.
                    if (pageNo == 1 && ListUtil.isEmpty(listData)) {
                        tv_hint.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);
                    } else {
                        tv_hint.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }
                    // An empty later page shows the nothing-more toast and steps pageNo back; the
                    // rows already shown stay.
                    if (ListUtil.isEmpty(listData)) {
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        if (pageNo > 1) pageNo--;
                        return;
                    }
                    // Later pages are appended after the rows from earlier pages.
                    adapter.addDataList(listData);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                    // A network error closes the loading state and undoes the page advance made by
                    // load more.
                    xrv.autoComplete(pageNo);
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
            };
        }

        String user_token = UserManager.getInstance().getToken();
        String identity = UserManager.getInstance().getIdentity();

        String url = "";
        switch (identity) {
            case IDENTITY_SUPPLY:
                url = HTTP_ROOT + "Supplier/message_list";
                break;
            case IDENTITY_EMPLOYEE:
                url = HTTP_ROOT + "SupplierChild/message_list";
                break;
        }

        // The page number goes in the query string so the callback can read it back from the
        // request URL.
        url = url + "?page=" + pageNo;
        OkGo.<String>post(url).tag(this).params("token", user_token).execute(callback);
    }

    /**
     * 详情——类型2
     */
    private void getContract() {
        if (callback3 == null) {
            callback3 = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    boolean isSuccess = onResult(json);
                    if (isSuccess) return;
                    JSONObject body = json.getJSONObject("body");
                    // status chooses the screen. Statuses 1 to 3 pass subject_id from the body.
                    // Statuses 4 to 6 pass the info_id field as it is when the reply arrives. Any
                    // other status opens nothing.
                    int status = body.getIntValue("status");
                    int subject_id = body.getIntValue("subject_id");

                    switch (status) {
                        case 1:
                            Intent intents3 = new Intent(context, UnderwayActivity.class);
                            Bundle b3 = new Bundle();
                            b3.putInt("subject_id", subject_id);
                            intents3.putExtras(b3);
                            startActivity(intents3);
                            break;
                        case 2:
                            // contract_status values 1 and 2 both open Shortlist2Activity.
                            // fastjson's getIntValue returns 0 for an absent key, so a missing
                            // value opens ShortlistActivity.
                            int contract_status = body.getIntValue("contract_status");
                            switch (contract_status) {
                                case 0:
                                    Intent intents = new Intent(context, ShortlistActivity.class);
                                    Bundle b = new Bundle();
                                    b.putInt("subject_id", subject_id);
                                    intents.putExtras(b);
                                    startActivity(intents);
                                    break;
                                case 1:
                                case 2:
                                    Intent intents1 = new Intent(context, Shortlist2Activity.class);
                                    Bundle b1 = new Bundle();
                                    b1.putInt("subject_id", subject_id);
                                    intents1.putExtras(b1);
                                    startActivity(intents1);
                                    break;
                            }
                            break;
                        case 3:
                            // has_quote 0, or an absent key read as 0, opens ToQuoteActivity; 1
                            // opens QuoteActivity.
                            int has_quote = body.getIntValue("has_quote");
                            switch (has_quote) {
                                case 0:
                                    Intent intents2 = new Intent(context, ToQuoteActivity.class);
                                    Bundle b2 = new Bundle();
                                    b2.putInt("subject_id", subject_id);
                                    intents2.putExtras(b2);
                                    startActivity(intents2);
                                    break;
                                case 1: //已报价
                                    Intent intents1 = new Intent(context, QuoteActivity.class);
                                    Bundle b1 = new Bundle();
                                    b1.putInt("subject_id", subject_id);
                                    intents1.putExtras(b1);
                                    startActivity(intents1);
                                    break;
                            }
                            break;
                        case 4:
                            // This case and the two after it send info_id rather than the
                            // subject_id from the body.
                            Intent intents4 = new Intent(context, QuoteActivity.class);
                            Bundle b4 = new Bundle();
                            b4.putInt("subject_id", info_id);
                            intents4.putExtras(b4);
                            startActivity(intents4);

                            break;
                        case 5:
                            Intent intents5 = new Intent(context, CompleteActivity.class);
                            Bundle b5 = new Bundle();
                            b5.putInt("subject_id", info_id);
                            intents5.putExtras(b5);
                            startActivity(intents5);
                            break;
                        case 6:
                            Intent intents6 = new Intent(context, CancelActivity.class);
                            Bundle b6 = new Bundle();
                            b6.putInt("subject_id", info_id);
                            intents6.putExtras(b6);
                            startActivity(intents6);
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

        String user_token = UserManager.getInstance().getToken();
        String identity = UserManager.getInstance().getIdentity();

        String url = "";
        switch (identity) {
            case IDENTITY_SUPPLY:
                url = HTTP_ROOT + "Supplier/subject_detail";
                break;
            case IDENTITY_EMPLOYEE:
                url = HTTP_ROOT + "SupplierChild/subject_detail";
                break;
        }

        // info_id is sent as subject_id.
        url = url + "?subject_id=" + info_id;
        OkGo.<String>post(url).tag(this).params("token", user_token).execute(callback3);
    }

    /**
     * 订单详情——类型4
     */
    private void getDemandData() {
        if (demandCallback == null) {
            demandCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    boolean isSuccess = onResult(json);
                    if (isSuccess) return;
                    JSONObject body = json.getJSONObject("body");
                    // status values 1 to 4 each open their own screen with the order_id from the
                    // body; other values open nothing.
                    int status = body.getIntValue("status");
                    int order_id = body.getIntValue("order_id");
                    switch (status) {
                        case 1:
                            Bundle bDemand = new Bundle();
                            bDemand.putInt("order_id", order_id);
                            startActivity(UnconfirmedActivity.class, bDemand);
                            break;
                        case 2:
                            Bundle bDemand1 = new Bundle();
                            bDemand1.putInt("order_id", order_id);
                            startActivity(RunningActivity.class, bDemand1);
                            break;
                        case 3:
                            Bundle bDemand2 = new Bundle();
                            bDemand2.putInt("order_id", order_id);
                            startActivity(CompletedActivity.class, bDemand2);

                            break;
                        case 4:
                            Bundle bDemand3 = new Bundle();
                            bDemand3.putInt("order_id", order_id);
                            startActivity(RefuseActivity.class, bDemand3);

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

        String user_token = UserManager.getInstance().getToken();
        String identity = UserManager.getInstance().getIdentity();

        String url = "";
        switch (identity) {
            case IDENTITY_SUPPLY:
                url = HTTP_ROOT + "Supplier/order_detail";
                break;
            case IDENTITY_EMPLOYEE:
                url = HTTP_ROOT + "SupplierChild/order_detail";
                break;
        }

        // info_id is sent as order_id.
        url = url + "?order_id=" + info_id;
        OkGo.<String>post(url).tag(this).params("token", user_token).execute(demandCallback);
    }

    /**
     * 车辆详情——类型6
     */
    private void getTrainData() {
        if (trainCallback == null) {
            trainCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    boolean isSuccess = onResult(json);
                    if (isSuccess) return;
                    JSONObject body = json.getJSONObject("body");
                    // The screen receives the car_id from the response body, not info_id.
                    int car_id = body.getIntValue("car_id");
                    Bundle bCar = new Bundle();
                    bCar.putInt("car_id", car_id);
                    startActivity(ShippingDetails.class, bCar);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        String user_token = UserManager.getInstance().getToken();
        String identity = UserManager.getInstance().getIdentity();

        String url = "";
        switch (identity) {
            case IDENTITY_SUPPLY:
                url = HTTP_ROOT + "Supplier/car_detail";
                break;
            case IDENTITY_EMPLOYEE:
                url = HTTP_ROOT + "SupplierChild/car_detail";
                break;
        }

        // info_id is sent as car_id.
        url = url + "?car_id=" + info_id;
        OkGo.<String>post(url).tag(this).params("token", user_token).execute(trainCallback);
    }

    /**
     * 支付详情——类型8
     */
    private void getStrData() {
        if (stringCallback == null) {
            stringCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    boolean isSuccess = onResult(json);
                    if (isSuccess) return;
                    JSONObject body = json.getJSONObject("body");
                    // status values 1 to 6 each open a payment screen with the record_id from the
                    // body; other values open nothing.
                    int status = body.getIntValue("status");
                    int record_id = body.getIntValue("record_id");
                    switch (status) {
                        case 1:
                            Bundle bStr = new Bundle();
                            bStr.putInt("record_id", record_id);
                            startActivity(ConfirmationOfReceptionActivity.class, bStr);
                            break;
                        case 2:
                            Bundle bStr1 = new Bundle();
                            bStr1.putInt("record_id", record_id);
                            startActivity(ToSubmitActivity.class, bStr1);
                            break;
                        case 3:
                            Bundle bStr2 = new Bundle();
                            bStr2.putInt("record_id", record_id);
                            startActivity(PlatformAuditActivity.class, bStr2);

                            break;
                        case 4:
                            Bundle bStr3 = new Bundle();
                            bStr3.putInt("record_id", record_id);
                            startActivity(PlatformTwoAuditActivity.class, bStr3);
                            break;
                        case 5:
                            Bundle bStr4 = new Bundle();
                            bStr4.putInt("record_id", record_id);
                            startActivity(OutstandingPaymentActivity.class, bStr4);

                            break;
                        case 6:
                            Bundle bStr5 = new Bundle();
                            bStr5.putInt("record_id", record_id);
                            startActivity(AlreadyActivity.class, bStr5);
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

        String user_token = UserManager.getInstance().getToken();
        String identity = UserManager.getInstance().getIdentity();

        String url = "";
        switch (identity) {
            case IDENTITY_SUPPLY:
                url = HTTP_ROOT + "Supplier/pay_detail";
                break;
            case IDENTITY_EMPLOYEE:
                url = HTTP_ROOT + "SupplierChild/pay_detail";
                break;
        }

        // info_id is sent as record_id.
        url = url + "?record_id=" + info_id;
        OkGo.<String>post(url).tag(this).params("token", user_token).execute(stringCallback);
    }
}
