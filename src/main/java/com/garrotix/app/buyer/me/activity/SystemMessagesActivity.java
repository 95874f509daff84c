/*
 * Shows the signed-in buyer's paged list of system messages and lets the user delete a message or
 * open it in a read dialog, whose confirm button routes to a related screen. Every request picks
 * one of two endpoint families from UserManager's identity ("Purchasing" or "PurchasingChild"),
 * posts the token as a parameter and carries ids or the page in the query string. An item click or
 * the launching intent stores message_id, info_id and Type in fields that the dialog buttons and
 * the detail callbacks read later, so they follow the last selected message. Most detail lookups
 * fetch a record by info_id and choose the target activity from a status field in the reply body.
 * onCreate must build the list and both dialogs before autoShowDialog runs, because it writes into
 * the read dialog's views.
 */
package com.garrotix.app.buyer.me.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.garrotix.app.buyer.me.activity.money.AlreadyActivity;
import com.garrotix.app.buyer.me.activity.money.AlreadyPassedActivity;
import com.garrotix.app.buyer.me.activity.money.BeenRejectedActivity;
import com.garrotix.app.buyer.me.activity.money.CheckPendingActivity;
import com.garrotix.app.buyer.me.activity.money.JunctionInformationActivity;
import com.garrotix.app.buyer.me.activity.money.KnotParagraphListingActivity;
import com.garrotix.app.buyer.me.activity.money.OutstandingPaymentActivity;
import com.garrotix.app.buyer.me.adapter.InformationAdapter;
import com.garrotix.app.buyer.me.bean.InformationAdapterInfo;
import com.garrotix.app.buyer.second.activity.AuditActivity;
import com.garrotix.app.buyer.second.activity.AwaitOfferActivity;
import com.garrotix.app.buyer.second.activity.BeenVoidedActivity;
import com.garrotix.app.buyer.second.activity.ExaminationActivity;
import com.garrotix.app.buyer.second.activity.ExaminationTwoActivity;
import com.garrotix.app.buyer.second.activity.FinishedActivity;
import com.garrotix.app.buyer.second.activity.OfferActivityActivity;
import com.garrotix.app.buyer.second.activity.PurchaseProgressActivity;
import com.garrotix.app.buyer.second.activity.demand.AbandonActivity;
import com.garrotix.app.buyer.second.activity.demand.AccomplishActivity;
import com.garrotix.app.buyer.second.activity.demand.ConfirmedActivity;
import com.garrotix.app.buyer.second.activity.demand.DemandListActivity;
import com.garrotix.app.buyer.second.activity.demand.InProgressActivity;
import com.garrotix.app.buyer.second.activity.demand.ToAuditActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.view.SwipeItemLayout;

import java.util.List;

/**
 * Each network reply is handled by a StringCallback field built on first use and reused for every
 * later request of that kind, and every request is tagged with this activity.
 */
public class SystemMessagesActivity extends BaseActivity {


    /**
     * Message list bound by ButterKnife; its loading listener drives paging through pageNo.
     */
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    /**
     * Created in init; getData's callback fills it, so init must run before the first reply
     * arrives.
     */
    private InformationAdapter adapter;
    /**
     * 1-based page being shown or fetched; load-more raises it before the request, and an empty or
     * failed later page lowers it again, only while it is above 1.
     */
    private int pageNo = 1;
    /**
     * Shared handler for list pages, created on the first getData call.
     */
    StringCallback callback;
    /**
     * Delete confirmation dialog, built once in DeleteDialog and shown from an item's delete
     * control.
     */
    Dialog customDialog;
    View customDialogView;
    TextView tv_dispose, tv_affirm;
    /**
     * Handlers for delete and for the subject lookup, each created on first use and then reused.
     */
    StringCallback deleteCallback;
    StringCallback callback3;
    /**
     * Id of the message last tapped or passed in the intent; delete and mark-read requests send
     * it.
     */
    private int message_id;
    /**
     * Read dialog showing a message's content; its confirm button routes by Type.
     */
    Dialog customDialog2;
    View customDialogView2;
    TextView tv_close, tv_check;
    /**
     * Kind of the last selected message: 0 hides the reject row and makes confirm only dismiss,
     * and other values choose a destination in initReadDialog.
     */
    int Type;
    /**
     * Mark-read handler; a successful reply reloads page 1.
     */
    StringCallback signCallback;
    /**
     * Empty-state hint that replaces the list when page 1 comes back empty.
     */
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    /**
     * Handlers for the detail lookups, each created the first time its method runs and reused
     * afterwards.
     */
    StringCallback demandCallback;
    StringCallback trainCallback;
    StringCallback needReviewCallback;
    StringCallback alterCallback;
    StringCallback checkCallback;
    StringCallback AlreadyCallback;
    /**
     * Target record id of the last selected message; it is sent as the subject, order, car, record
     * or payment id depending on Type, and read again when a detail reply arrives.
     */
    private int info_id;
    /**
     * Content text of the read dialog, filled from the tapped item or from the intent.
     */
    TextView tv_text2;
    StringCallback payCallback;
    /**
     * Row inside the read dialog, hidden for Type 0 and visible otherwise.
     */
    LinearLayout ll_reject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_messages);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        initRecyclerView(xrv);
        init();
        // Starts loading page 1; the reply arrives asynchronously, after the dialogs below exist.
        getData();
        DeleteDialog();
        initReadDialog();
        // Must stay last: it uses ll_reject, tv_text2 and customDialog2, which are null until
        // initReadDialog has run.
        autoShowDialog();
    }

    /**
     * Only the back control is bound; it closes the screen without setting a result.
     */
    @OnClick({R.id.Return})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Return:
                finish();
                break;
        }
    }

    /**
     * Creates the adapter, sends item clicks to the two dialogs, adds swipe handling for rows and
     * connects pull-to-refresh and load-more to pageNo.
     */
    private void init() {
        adapter = new InformationAdapter(context);
        xrv.setLoadingMoreEnabled(true);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int subPosition) {
                // The tapped message's ids and type go into fields before any branch, because the
                // dialog buttons and later callbacks read those fields rather than the item.
                InformationAdapterInfo adapterInfo = adapter.getItem(position);
                message_id = adapterInfo.getMessage_id();
                Type = adapter.getItem(position).getType();
                info_id = adapterInfo.getInfo_id();
                switch (view.getId()) {
                    case R.id.delete:
                        // Only opens the confirmation; the delete request is sent when its confirm
                        // button is pressed.
                        customDialog.show();
                        break;
                    case R.id.tv_but:
                        // Marks the message read at once, whatever the user then does in the
                        // dialog; a successful reply reloads page 1 behind it.
                        SignData();
                        customDialog2.show();
                        if (Type == 0) {
                            ll_reject.setVisibility(View.GONE);
                        } else {
                            ll_reject.setVisibility(View.VISIBLE);
                        }
                        // The content is set after show, so the dialog opens and then fills in.
                        tv_text2.setText(adapterInfo.getContent());
                        break;
                }
            }
        });
        xrv.setAdapter(adapter);
        // Adds SwipeItemLayout's touch listener so swipe gestures on rows are handled.
        xrv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(context));
        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Refresh restarts from page 1, and the page-1 reply clears the adapter before
                // adding rows.
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Advances before requesting; an empty or failed next page steps back. Example:
                // showing page 2, load-more sets 3, an empty reply shows a toast and returns
                // pageNo to 2.
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(loadingListener);
    }

    /**
     * Requests the page in pageNo for the current identity and lets the shared callback merge it
     * into the adapter; the page travels in the query string so each reply can be matched to its
     * request.
     */
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Reads back the page this reply was requested for; if it differs from pageNo,
                    // a newer refresh or load-more has moved on, so only autoComplete runs and the
                    // stale rows are dropped. Example: page 3 is in flight when the user refreshes
                    // to 1; the reply carries "3", not "1", and is ignored.
                    String page = response.getRawResponse().request().url().queryParameter("page");
                    if (!String.valueOf(pageNo).equals(page)) {
                        xrv.autoComplete(Integer.parseInt(page));
                        return;
                    }
                    xrv.autoComplete(pageNo);
                    JSONObject jo = JSON.parseObject(response.body());
                    // A true onResult ends handling, and a later page steps back so the same page
                    // is asked for next time.
                    if (onResult(jo)) {
                        if (pageNo > 1) pageNo--;
                        return;
                    }
                    // Page 1 replaces the content, so the adapter is emptied before the new rows
                    // are added.
                    if (pageNo == 1) {
                        xrv.autoComplete(pageNo);
                        adapter.clear();
                    }
                    // Rows come from the "list" string inside "body", parsed into
                    // InformationAdapterInfo items.
                    JSONObject body = jo.getJSONObject("body");
                    List<InformationAdapterInfo> list = JSON.parseArray(
                            body.getString("list"), InformationAdapterInfo.class);
                    // Only an empty first page swaps the list for the hint; an empty later page
                    // keeps the rows already shown.
                    if (pageNo == 1 && ListUtil.isEmpty(list)) {
                        tv_hint.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);
                    } else {
                        tv_hint.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }
                    // An empty later page means no more data: the user gets a toast and pageNo
                    // returns to the last page that had rows.
                    if (ListUtil.isEmpty(list)) {
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        if (pageNo > 1) pageNo--;
                    } else {
                        // Non-empty pages append, so rows build up in the order pages arrive.
                        adapter.addDataList(list);
                        adapter.notifyDataSetChanged();
                    }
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
        String token = UserManager.getInstance().getToken();
        String url = "";
        // Each identity has its own endpoint family; the same switch recurs in every request
        // method below.
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                url = "https://mobile.buyer.example/test_api/Demander/message_list";
                break;
            case "PurchasingChild":
                url = "https://mobile.buyer.example/test_api/DemanderChild/message_list";
                break;
        }
        url = url + "?"
                + "page=" + pageNo;
        // The token goes as a POST parameter while the page sits in the query string; the tag ties
        // the request to this activity.
        OkGo.<String>post(url)
                .tag(this)
                .params("token", token)
                .execute(callback);
    }

    /**
     * Inflates the delete confirmation once and centers it at 80% of the screen width, e.g. 864 px
     * on a 1080 px screen; its buttons act on the message_id stored by the last item click.
     */
    private void DeleteDialog() {
        LayoutInflater inflater = getLayoutInflater();
        customDialogView = inflater.inflate(R.layout.engineering_show_dialog, null);
        tv_affirm = customDialogView.findViewById(R.id.tv_affirm);
        tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion dismisses the dialog only on success, so a failed delete leaves it open
                // for another try.
                DeleteList();

            }
        });
        tv_dispose = customDialogView.findViewById(R.id.tv_dispose);
        tv_dispose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling also reloads page 1, which drops any later pages loaded so far and
                // fetches the first again.
                customDialog.dismiss();
                pageNo = 1;
                getData();

            }
        });
        int screenWidth = ScreenUtils.getScreenWidth();
        customDialog = new Dialog(this, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        WindowManager.LayoutParams dialogWindowAttr = customDialog.getWindow().getAttributes();
        dialogWindowAttr.gravity = Gravity.CENTER;
        dialogWindowAttr.width = (int) (screenWidth * 0.8);
        dialogWindowAttr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        customDialog.getWindow().setAttributes(dialogWindowAttr);
    }

    /**
     * Builds the read dialog, centered at 90% of the screen width (972 px on a 1080 px screen);
     * its confirm button acts on the Type and info_id stored by the last selection.
     */
    private void initReadDialog() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_close:
                        // Closing also clears the content text; confirming leaves it in place.
                        customDialog2.dismiss();
                        tv_text2.setText(null);
                        break;
                    case R.id.tv_check:
                        customDialog2.dismiss();
                        // Some Type values open a screen straight away, others first fetch details
                        // and pick the screen from the reply; Type 0 and values with no case only
                        // dismiss.
                        switch (Type) {
                            case 0:
                                break;
                            case 1:
                                // Type 1 returns result code 100 to the caller and closes this
                                // screen instead of opening another.
                                setResult(100);
                                finish();
                                break;
                            case 2:
                                getContract();
                                break;
                            case 3:
                                // Type 3 opens the demand list directly, passing info_id as
                                // subject_id.
                                Bundle bundle = new Bundle();
                                bundle.putInt("subject_id", info_id);
                                startActivity(DemandListActivity.class, bundle);
                                break;
                            case 4:
                                getDemandData();
                                break;
                            case 5:
                                // Type 5 passes info_id straight through as order_id without a
                                // lookup.
                                Bundle bundle2 = new Bundle();
                                bundle2.putInt("order_id", info_id);
                                startActivity(TrainNumberInformationActivity.class, bundle2);
                                break;
                            case 6:
                                getTrainData();
                                break;
                            case 9:
                                // Types 9, 10, 12, 14, 16 and 18 open a fixed screen with no
                                // extras, so info_id plays no part for them.
                                startActivity(MeInformationActivity.class);
                                break;
                            case 10:
                                startActivity(IssuedAuditActivity.class);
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
                            case 16:
                                startActivity(KnotParagraphListingActivity.class);
                                break;
                            case 17:
                                getPayData();
                                break;
                            case 18:
                                startActivity(JunctionInformationActivity.class);
                                break;
                            case 19:
                                getAlreadyData();
                                break;
                        }
                        break;
                }
            }
        };
        LayoutInflater inflater = getLayoutInflater();
        customDialogView2 = inflater.inflate(R.layout.information_text_dialog, null);
        tv_text2 = customDialogView2.findViewById(R.id.tv_text2);
        ll_reject = customDialogView2.findViewById(R.id.ll_reject);
        tv_check = customDialogView2.findViewById(R.id.tv_check);
        tv_check.setOnClickListener(listener);
        tv_close = customDialogView2.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(listener);
        int screenWidth = ScreenUtils.getScreenWidth();
        customDialog2 = new Dialog(context, R.style.dialog_transparent);
        customDialog2.setContentView(customDialogView2);
        WindowManager.LayoutParams dialogWindowAttr = customDialog2.getWindow().getAttributes();
        dialogWindowAttr.gravity = Gravity.CENTER;
        dialogWindowAttr.width = (int) (screenWidth * 0.9);
        dialogWindowAttr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        customDialog2.getWindow().setAttributes(dialogWindowAttr);
    }

    /**
     * Intent 中带有非 0 的 type 时，标记已读并自动弹出消息 dialog
     */
    public void autoShowDialog() {
        // Entry from outside the list: with no extras, or a type that is 0 or absent, nothing is
        // shown.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        // Type is set before showing, so the confirm button routes the same way as for a tapped
        // message.
        Type = bundle.getInt("type", 0);
        if (Type != 0) {
            // The reject row is made visible because this branch runs only for a nonzero type,
            // matching the rule for tapped items.
            ll_reject.setVisibility(View.VISIBLE);
            // A missing message_id or info_id extra reads as 0.
            message_id = bundle.getInt("message_id");
            info_id = bundle.getInt("info_id");
            tv_text2.setText(getIntent().getExtras().getString("String"));
            // Marks the message read before showing it; success reloads page 1 behind the dialog.
            SignData();
            customDialog2.show();

        }
    }

    /**
     * Posts a delete for message_id; on success it closes the dialog and reloads from page 1 so
     * the list is refetched without the removed row.
     */
    private void DeleteList() {
        if (deleteCallback == null) {
            deleteCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jo = JSON.parseObject(response.body());
                    // onResult is called here with false as a second argument; a true result shows
                    // a failure toast and leaves the dialog open.
                    if (onResult(jo, false)) {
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
        String token = UserManager.getInstance().getToken();
        String OkHttp = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                OkHttp = "https://mobile.buyer.example/test_api/Demander/delete_message";
                break;
            case "PurchasingChild":
                OkHttp = "https://mobile.buyer.example/test_api/DemanderChild/delete_message";
                break;
        }
        // The message id goes in the query string; the token travels as a POST parameter like
        // every other request here.
        OkHttp = OkHttp + "?" + "message_id=" + message_id;
        OkGo.<String>post(OkHttp)
                .tag(this)
                .params("token", token)
                .execute(deleteCallback);
    }

    /**
     * Marks message_id as read; a successful reply resets to page 1 and refetches the list.
     */
    private void SignData() {
        if (signCallback == null) {
            signCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    JSONObject jo = JSON.parseObject(response.body());
                    // A true onResult skips the reload.
                    if (onResult(jo)) {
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
        String OkHttp = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                OkHttp = "https://mobile.buyer.example/test_api/Demander/read_message";
                break;
            case "PurchasingChild":
                OkHttp = "https://mobile.buyer.example/test_api/DemanderChild/read_message";
                break;
        }
        // Uses message_id as it stands when the call is made, so the caller must have stored it
        // first.
        OkHttp = OkHttp + "?" + "message_id=" + message_id;

        OkGo.<String>post(OkHttp)
                .tag(this)
                .params("token", token)
                .execute(signCallback);
    }

    /**
     * Looks up the subject named by info_id and opens the screen matching its status, passing
     * info_id as subject_id in every branch.
     */
    private void getContract() {
        if (callback3 == null) {
            callback3 = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jo = JSON.parseObject(response.body());
                    if (onResult(jo)) {
                        return;
                    }
                    JSONObject body = jo.getJSONObject("body");
                    // Status 1 to 7 each map to one screen, status 2 also depends on
                    // contract_status, and any other value opens nothing.
                    switch (body.getIntValue("status")) {
                        case 1:
                            Intent intent = new Intent(context, PurchaseProgressActivity.class);
                            Bundle bundle = new Bundle();
                            // info_id is read when the reply arrives, not when the request was
                            // sent, so it holds whichever message was selected last; the same
                            // holds for every detail callback.
                            bundle.putInt("subject_id", info_id);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;
                        case 2:
                            // Within status 2, contract_status 0 opens one screen, 1 and 2 share
                            // another, and other values open nothing.
                            switch (body.getIntValue("contract_status")) {
                                case 0:
                                    intent = new Intent(context, ExaminationActivity.class);
                                    bundle = new Bundle();
                                    bundle.putInt("subject_id", info_id);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    break;
                                case 1:
                                case 2:
                                    bundle = new Bundle();
                                    bundle.putInt("subject_id", info_id);
                                    startActivity(ExaminationTwoActivity.class, bundle);
                                    break;
                            }
                            break;
                        case 3:
                            intent = new Intent(context, AwaitOfferActivity.class);
                            bundle = new Bundle();
                            bundle.putInt("subject_id", info_id);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;
                        case 4:
                            intent = new Intent(context, OfferActivityActivity.class);
                            bundle = new Bundle();
                            bundle.putInt("subject_id", info_id);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;
                        case 5:
                            intent = new Intent(context, FinishedActivity.class);
                            bundle = new Bundle();
                            bundle.putInt("subject_id", info_id);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;
                        case 6:
                            intent = new Intent(context, BeenVoidedActivity.class);
                            bundle = new Bundle();
                            bundle.putInt("subject_id", info_id);
                            intent.putExtras(bundle);
                            startActivity(intent);

                            break;
                        case 7:
                            intent = new Intent(context, AuditActivity.class);
                            bundle = new Bundle();
                            bundle.putInt("subject_id", info_id);
                            intent.putExtras(bundle);
                            startActivity(intent);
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
        String OkHttp = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                OkHttp = "https://mobile.buyer.example/test_api/Demander/subject_detail";
                break;
            case "PurchasingChild":
                OkHttp = "https://mobile.buyer.example/test_api/DemanderChild/subject_detail";
                break;
        }
        // info_id is sent as subject_id for this Type.
        OkHttp = OkHttp + "?" +
                "subject_id=" + info_id;
        OkGo.<String>post(OkHttp)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback3);

    }

    /**
     * Looks up the order named by info_id and routes on status 1 to 5, forwarding the order_id
     * from the reply body rather than info_id.
     */
    private void getDemandData() {
        if (demandCallback == null) {
            demandCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Calls autoComplete on the list with the current page before parsing, which
                    // the other detail lookups do not do.
                    xrv.autoComplete(pageNo);
                    JSONObject jo = JSON.parseObject(response.body());
                    if (onResult(jo)) {
                        return;
                    }
                    JSONObject body = jo.getJSONObject("body");
                    int order_id = body.getIntValue("order_id");
                    Bundle bundle;
                    switch (body.getIntValue("status")) {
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
        String OkHttp = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                OkHttp = "https://mobile.buyer.example/test_api/Demander/order_detail";
                break;
            case "PurchasingChild":
                OkHttp = "https://mobile.buyer.example/test_api/DemanderChild/order_detail";
                break;
        }
        // info_id is sent as order_id for this Type.
        OkHttp = OkHttp + "?" +
                "order_id=" + info_id;


        OkGo.<String>post(OkHttp)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(demandCallback);
    }

    /**
     * Fetches a car record by info_id and opens ShippingDetails with the car_id from the reply;
     * there is no status branch, so any reply that onResult does not stop leads to that screen.
     */
    private void getTrainData() {
        if (trainCallback == null) {
            trainCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jo = JSON.parseObject(response.body());
                    if (onResult(jo)) {
                        return;
                    }
                    JSONObject body = jo.getJSONObject("body");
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
        String OkHttp = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                OkHttp = "https://mobile.buyer.example/test_api/Demander/car_detail";
                break;
            case "PurchasingChild":
                OkHttp = "https://mobile.buyer.example/test_api/DemanderChild/car_detail";
                break;
        }
        // info_id is sent as car_id for this Type.
        OkHttp = OkHttp + "?" +
                "car_id=" + info_id;
        OkGo.<String>post(OkHttp)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(trainCallback);
    }

    /**
     * Fetches an order by info_id and routes on check_status 0, 1 or 2, forwarding the reply's
     * order_id; other values open nothing.
     */
    private void getNeedReviewData() {
        if (needReviewCallback == null) {
            needReviewCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jo = JSON.parseObject(response.body());
                    if (onResult(jo)) {
                        return;
                    }
                    JSONObject body = jo.getJSONObject("body");
                    int order_id = body.getIntValue("order_id");
                    Bundle bundle;
                    switch (body.getIntValue("check_status")) {
                        case 0:
                            bundle = new Bundle();
                            bundle.putInt("order_id", order_id);
                            startActivity(PublishToAuditActivity.class, bundle);
                            break;
                        case 1:
                            bundle = new Bundle();
                            bundle.putInt("order_id", order_id);
                            startActivity(AccomplishActivity.class, bundle);
                            break;
                        case 2:
                            bundle = new Bundle();
                            bundle.putInt("order_id", order_id);
                            startActivity(AbandonActivity.class, bundle);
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
        String OkHttp = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                OkHttp = "https://mobile.buyer.example/test_api/Demander/wait_detail";
                break;
            case "PurchasingChild":
                OkHttp = "https://mobile.buyer.example/test_api/DemanderChild/wait_detail";
                break;
        }
        OkHttp = OkHttp + "?" +
                "order_id=" + info_id;
        OkGo.<String>post(OkHttp)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(needReviewCallback);
    }

    /**
     * Fetches a record by info_id sent as record_id and routes on status 0, 1 or 2, forwarding the
     * reply's record_id.
     */
    private void getAlterData() {
        if (alterCallback == null) {
            alterCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jo = JSON.parseObject(response.body());
                    if (onResult(jo)) {
                        return;
                    }
                    JSONObject body = jo.getJSONObject("body");
                    int record_id = body.getIntValue("record_id");
                    Bundle bundle;
                    switch (body.getIntValue("status")) {
                        case 0:
                            bundle = new Bundle();
                            bundle.putInt("record_id", record_id);
                            startActivity(HaveBeenChangedActivity.class, bundle);
                            break;
                        case 1:
                            bundle = new Bundle();
                            bundle.putInt("record_id", record_id);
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
        String OkHttp = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                OkHttp = "https://mobile.buyer.example/test_api/Demander/check_detail";
                break;
            case "PurchasingChild":
                OkHttp = "https://mobile.buyer.example/test_api/DemanderChild/check_detail";
                break;
        }
        OkHttp = OkHttp + "?" +
                "record_id=" + info_id;


        OkGo.<String>post(OkHttp)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(alterCallback);
    }

    /**
     * Same shape as getNeedReviewData, but with a different endpoint and different targets for
     * check_status 0, 1 and 2.
     */
    private void getCheckData() {
        if (checkCallback == null) {
            checkCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    JSONObject jo = JSON.parseObject(response.body());
                    if (onResult(jo)) {
                        return;
                    }
                    JSONObject body = jo.getJSONObject("body");
                    int order_id = body.getIntValue("order_id");
                    Bundle bundle;
                    switch (body.getIntValue("check_status")) {
                        case 0:
                            bundle = new Bundle();
                            bundle.putInt("order_id", order_id);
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
        String OkHttp = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                OkHttp = "https://mobile.buyer.example/test_api/Demander/complete_detail";
                break;
            case "PurchasingChild":
                OkHttp = "https://mobile.buyer.example/test_api/DemanderChild/complete_detail";
                break;
        }
        OkHttp = OkHttp + "?" +
                "order_id=" + info_id;

        OkGo.<String>post(OkHttp)
                .tag(this)
                .params("token", token)
                .execute(checkCallback);
    }

    /**
     * Fetches a payment order by info_id and handles only status 2 and 3; any other status leaves
     * the user on this screen with the dialog already closed.
     */
    private void getAlreadyData() {
        if (AlreadyCallback == null) {
            AlreadyCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jo = JSON.parseObject(response.body());
                    if (onResult(jo)) {
                        return;
                    }
                    JSONObject body = jo.getJSONObject("body");
                    int pay_order_id = body.getIntValue("pay_order_id");
                    Bundle bundle;
                    switch (body.getIntValue("status")) {
                        case 2:
                            bundle = new Bundle();
                            bundle.putInt("pay_order_id", pay_order_id);
                            startActivity(OutstandingPaymentActivity.class, bundle);
                            break;
                        case 3:
                            bundle = new Bundle();
                            bundle.putInt("pay_order_id", pay_order_id);
                            startActivity(AlreadyActivity.class, bundle);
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
        String OkHttp = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                OkHttp = "https://mobile.buyer.example/test_api/Demander/pay_order_detail";
                break;
            case "PurchasingChild":
                OkHttp = "https://mobile.buyer.example/test_api/DemanderChild/pay_order_detail";
                break;
        }
        // info_id is sent as pay_order_id for this Type.
        OkHttp = OkHttp + "?" + "pay_order_id=" + info_id;
        OkGo.<String>post(OkHttp)
                .tag(this)
                .params("token", token)
                .execute(AlreadyCallback);
    }

    /**
     * Fetches a record by info_id and routes on check_status, forwarding the reply's record_id;
     * only the check_status 0 screen also receives is_check.
     */
    private void getPayData() {
        if (payCallback == null) {
            payCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    JSONObject jo = JSON.parseObject(response.body());
                    if (onResult(jo)) {
                        return;
                    }
                    JSONObject body = jo.getJSONObject("body");
                    int record_id = body.getIntValue("record_id");
                    // Read for every reply but forwarded only on the check_status 0 branch.
                    int is_check = body.getIntValue("is_check");
                    Bundle bundle;
                    switch (body.getIntValue("check_status")) {
                        case 0:
                            bundle = new Bundle();
                            bundle.putInt("record_id", record_id);
                            bundle.putInt("is_check", is_check);
                            startActivity(CheckPendingActivity.class, bundle);
                            break;
                        case 1:
                            bundle = new Bundle();
                            bundle.putInt("record_id", record_id);
                            startActivity(AlreadyPassedActivity.class, bundle);
                            break;
                        case 2:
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
        String OkHttp = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                OkHttp = "https://mobile.buyer.example/test_api/Demander/pay_detail";
                break;
            case "PurchasingChild":
                OkHttp = "https://mobile.buyer.example/test_api/DemanderChild/pay_detail";
                break;
        }
        OkHttp = OkHttp + "?" +
                "record_id=" + info_id;

        OkGo.<String>post(OkHttp)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(payCallback);
    }
}
