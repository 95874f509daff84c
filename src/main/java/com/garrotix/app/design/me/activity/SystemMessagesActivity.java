/*
 * Shows the user's system messages as a paged list fetched by POST with the user token. From each
 * item the user can delete the message through a confirm dialog, or open a read dialog that marks
 * it read and can route to a detail screen chosen by the message type. onCreate binds the views,
 * builds the adapter and loading listener, requests page 1, builds both dialogs and then may open
 * the read dialog straight from the launch extras. The fields message_id, info_id and Type are
 * shared state: every item click or autoShowDialog overwrites them, and the delete, read and
 * detail requests use them. pageNo is advanced before a load-more request and stepped back when
 * that page fails or comes back empty.
 */
package com.garrotix.app.design.me.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.garrotix.app.design.second.activity.demand.CompletedActivity;
import com.garrotix.app.design.second.activity.demand.RefuseActivity;
import com.garrotix.app.design.second.activity.demand.RunningActivity;
import com.garrotix.app.design.second.activity.demand.UnconfirmedActivity;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.design.home.activity.DesignActivity;
import com.garrotix.app.design.second.activity.CancelActivity;
import com.garrotix.app.design.second.activity.CompleteActivity;
import com.garrotix.app.design.second.activity.OfferActivityActivity;
import com.garrotix.app.design.second.activity.Shortlist2Activity;
import com.garrotix.app.design.second.activity.ToQuoteActivity;
import com.garrotix.app.design.second.activity.UnderwayActivity;
import com.garrotix.app.design.second.activity.demand.DemandActivity;
import com.garrotix.app.design.second.activity.demand.ShippingDetails;
import com.garrotix.app.design.second.activity.demand.TrainNumberInformationActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.me.adapter.InformationAdapter;
import com.garrotix.app.supply.me.bean.InformationAdapterInfo;
import com.garrotix.app.view.SwipeItemLayout;

import java.util.List;

public class SystemMessagesActivity extends BaseActivity {

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    /**
     * One-based page number sent in the message_list query string; a refresh resets it to 1 and a
     * load-more raises it.
     */
    private int pageNo = 1;
    /**
     * customDialog is the delete confirmation built by DeleteDialog; customDialog2 is the read
     * dialog built by initReadDialog.
     */
    Dialog customDialog;
    Dialog customDialog2;
    View customDialogView;
    View customDialogView2;
    /**
     * Id of the object the selected message points at; depending on Type it is sent or passed on
     * as subject_id, order_id or car_id.
     */
    private int info_id;
    /**
     * Type of the selected message; 0 hides ll_reject and opens no dialog from extras, while 1 to
     * 6 and 9 pick a destination when tv_check is tapped.
     */
    int Type;
    TextView tv_affirm;
    TextView tv_dispose;
    /**
     * Id of the selected message itself, used by the delete and mark-read requests.
     */
    private int message_id;
    private InformationAdapter adapter;
    LinearLayout ll_reject;
    TextView tv_check;
    TextView tv_close;
    TextView tv_text2;
    /**
     * Each callback is created on its first request and reused afterwards; its handlers read the
     * activity fields when the response arrives, so they see the values current at that moment.
     */
    StringCallback callback;
    StringCallback callback3;
    StringCallback demandCallback;
    StringCallback trainCallback;
    StringCallback deleteCallback;
    StringCallback signCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_messages);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        // Set up the list before init so the adapter and loading listener attach to a prepared
        // view.
        initRecyclerView(xrv);
        init();
        getData();
        // Both dialogs must be built before autoShowDialog, which writes into ll_reject and
        // tv_text2 and shows customDialog2; item clicks rely on them too.
        DeleteDialog();
        initReadDialog();
        autoShowDialog();
    }

    @OnClick({R.id.Return})
    public void onClick(View v) {
        // The Return view is the only click routed here; it closes the screen.
        switch (v.getId()) {
            case R.id.Return:
                finish();
                break;
        }
    }

    /**
     * Creates the adapter, connects the item buttons to the two dialogs, and makes refresh reset
     * pageNo and load-more advance it before each fetch.
     */
    private void init() {
        adapter = new InformationAdapter(context);
        xrv.setLoadingMoreEnabled(true);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int id) {
                // Copy the clicked item's ids and type into fields first, so whichever dialog
                // opens, and the requests it triggers, act on this item.
                InformationAdapterInfo informationAdapterInfo = adapter.getItem(position);
                message_id = informationAdapterInfo.getMessage_id();
                Type = adapter.getItem(position).getType();
                info_id = informationAdapterInfo.getInfo_id();
                switch (view.getId()) {
                    case R.id.delete: {
                        customDialog.show();
                    }
                    break;
                    //点击按钮
                    case R.id.tv_but:
                        // Marks the message read as the dialog opens; its success handler reloads
                        // page 1 behind the dialog.
                        SignData();
                        customDialog2.show();
                        // Type 0 hides the ll_reject area of the read dialog; any other type shows
                        // it.
                        if (Type == 0) {
                            ll_reject.setVisibility(View.GONE);
                        } else {
                            ll_reject.setVisibility(View.VISIBLE);
                        }
                        tv_text2.setText(informationAdapterInfo.getContent());
                        break;
                    default:
                        break;
                }

            }
        });
        xrv.setAdapter(adapter);
        xrv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(context));
        XRecyclerView.LoadingListener listener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the success handler clear the adapter, so a pull-to-refresh
                // replaces the list instead of appending to it.
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request; the callbacks step it back if this page fails or
                // comes back empty, so the next load-more asks for the same page again.
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(listener);
    }

    /**
     * Requests the page in pageNo; page 1 replaces the adapter contents, later pages are appended.
     */
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Reads the page number back from the request that produced this response to
                    // drop stale answers; for example, if a refresh set pageNo to 1 while page 2
                    // was loading, "1" differs from "2", so only page 2's loading state is ended
                    // and its data is ignored.
                    String page = response.getRawResponse().request().url().queryParameter("page");
                    if (!String.valueOf(pageNo).equals(page)) {
                        xrv.autoComplete(Integer.parseInt(page));
                        return;
                    }
                    xrv.autoComplete(pageNo);
                    JSONObject object = JSON.parseObject(response.body());
                    // When onResult returns true, handling stops here; on a later page pageNo is
                    // stepped back so the page is asked for again.
                    if (onResult(object)) {
                        if (pageNo > 1) pageNo--;
                        return;
                    }
                    // First page clears the old items so refreshes do not duplicate entries.
                    if (pageNo == 1) {
                        xrv.autoComplete(pageNo);
                        adapter.clear();
                    }
                    // The items sit in the list string inside the body object of the response.
                    List<InformationAdapterInfo> list = JSON
                            .parseArray(object.getJSONObject("body").getString("list"), InformationAdapterInfo.class);
                    // An empty first page swaps the list for the tv_hint view; any non-empty page
                    // brings the list back.
                    if (pageNo == 1 && ListUtil.isEmpty(list)) {
                        tv_hint.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);
                    } else {
                        tv_hint.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }
                    // An empty later page means the end was passed: for example, pageNo 4 empty
                    // shows tip_nothing and returns to 3, so the next load-more tries 4 again.
                    if (ListUtil.isEmpty(list)) {
                        if (pageNo > 1) ToastUtil.shortshow(context, R.string.tip_nothing);
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        if (pageNo > 1) pageNo--;
                        return;
                    }
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Ends the loading indicator and undoes a load-more advance so the failed page
                    // can be retried.
                    xrv.autoComplete(pageNo);
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // The page number goes in the URL query, which is what onSuccess reads back to spot stale
        // responses.
        OkGo.<String>post("https://mobile.app.example/test_api/Design/message_list?page=" + pageNo)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }

    /**
     * Builds the delete confirmation once: tv_affirm deletes the current message_id, tv_dispose
     * closes the dialog and reloads page 1.
     */
    private void DeleteDialog() {// 删除dialog
        LayoutInflater inflater = getLayoutInflater();
        customDialogView = inflater.inflate(R.layout.engineering_show_dialog, null);// 得到加载view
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
                // Cancelling also resets the list to page 1, dropping any pages loaded by
                // load-more.
                customDialog.dismiss();
                pageNo = 1;
                getData();
            }
        });
        customDialog = new Dialog(this, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        Window dialogWindow = customDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Eighty percent of the screen width, centered; on a 1080-pixel-wide screen this is 864
        // pixels.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.8);//设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        customDialog.getWindow().setAttributes(lp);
    }

    /**
     * Builds the read dialog once; tv_check closes it and routes by Type, tv_close closes it and
     * clears the text.
     */
    private void initReadDialog() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_check:
                        customDialog2.dismiss();
                        // Types 3 and 5 open a screen directly with info_id, types 2, 4 and 6
                        // first fetch details to pick the screen or id, type 1 opens
                        // DesignActivity with code 3, type 9 opens MyInformationActivity, and any
                        // other type only closes the dialog.
                        switch (Type) {
                            case 1:
                                Bundle bundle = new Bundle();
                                bundle.putInt("code", 3);
                                startActivity(DesignActivity.class, bundle);
                                break;
                            case 2:
                                getContract();
                                break;
                            case 3:
                                Bundle bundle1 = new Bundle();
                                bundle1.putInt("subject_id", info_id);
                                startActivity(DemandActivity.class, bundle1);
                                break;
                            case 4:
                                getDemandData();
                                break;
                            case 5:
                                Bundle bundle2 = new Bundle();
                                bundle2.putInt("order_id", info_id);
                                startActivity(TrainNumberInformationActivity.class, bundle2);
                                break;
                            case 6:
                                getTrainData();
                                break;
                            case 9:
                                startActivity(MyInformationActivity.class);
                                break;
                            default:
                                break;
                        }
                        break;
                    case R.id.tv_close:
                        customDialog2.dismiss();
                        // The text is set again before each show, by the item click or by
                        // autoShowDialog.
                        tv_text2.setText(null);
                        break;
                }
            }
        };

        LayoutInflater inflater = getLayoutInflater();
        customDialogView2 = inflater.inflate(R.layout.information_text_dialog, null);// 得到加载view
        tv_text2 = customDialogView2.findViewById(R.id.tv_text2);
        ll_reject = customDialogView2.findViewById(R.id.ll_reject);
        tv_check = customDialogView2.findViewById(R.id.tv_check);
        tv_check.setOnClickListener(onClickListener);
        tv_close = customDialogView2.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(onClickListener);

        customDialog2 = new Dialog(context, R.style.dialog_transparent);
        customDialog2.setContentView(customDialogView2);
        Window dialogWindow = customDialog2.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Wider than the delete dialog: on a 1080-pixel-wide screen this is 972 pixels.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.9);//设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        customDialog2.getWindow().setAttributes(lp);
    }

    /**
     * Opens the read dialog on launch when the extras carry a nonzero type, taking message_id,
     * info_id and the text under "String" from them.
     */
    public void autoShowDialog() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle == null) return;
        // A missing "type" reads as 0, so launches without it show no dialog.
        Type = bundle.getInt("type");
        if (Type == 0) return;
        // Type is nonzero past this point, so ll_reject is always shown here, matching the
        // item-click rule.
        ll_reject.setVisibility(View.VISIBLE);
        message_id = bundle.getInt("message_id");
        info_id = bundle.getInt("info_id");
        tv_text2.setText(this.getIntent().getExtras().getString("String"));
        // Marks the message read, as a tap on the item's button does, before showing the dialog.
        SignData();
        customDialog2.show();
    }

    /**
     * Deletes the message in message_id; on success it closes the confirm dialog and reloads page
     * 1, on failure the dialog stays open.
     */
    private void DeleteList() {
        if (deleteCallback == null) {
            deleteCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    // This two-argument onResult call decides failure; a true result only shows
                    // the failure toast and keeps the dialog up.
                    if (onResult(object, false)) {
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
        OkGo.<String>post("https://mobile.app.example/test_api/Design/delete_message?message_id=" + message_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(deleteCallback);
    }

    /**
     * Marks message_id as read; a successful answer reloads page 1, and a true onResult result
     * leaves the list as it is.
     */
    private void SignData() {
        if (signCallback == null) {
            signCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object)) {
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
        OkGo.<String>post("https://mobile.app.example/test_api/Design/read_message?message_id=" + message_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(signCallback);
    }

    /**
     * Fetches subject details for info_id and opens the screen for its status; statuses 1 to 6
     * each pass subject_id, any other status opens nothing.
     */
    private void getContract() {
        if (callback3 == null) {
            callback3 = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object)) {
                        return;
                    }
                    JSONObject jsonObject = object.getJSONObject("body");
                    // The status comes from the body object; getIntValue gives 0 for a missing
                    // value, which falls to the default branch.
                    int status = jsonObject.getIntValue("status");
                    switch (status) {
                        case 1:
                            Bundle bundle2 = new Bundle();
                            bundle2.putInt("subject_id", info_id);
                            startActivity(UnderwayActivity.class, bundle2);
                            break;
                        case 2:
                            Bundle bundle3 = new Bundle();
                            bundle3.putInt("subject_id", info_id);
                            startActivity(Shortlist2Activity.class, bundle3);
                            break;
                        case 3:
                            Bundle bundle4 = new Bundle();
                            bundle4.putInt("subject_id", info_id);
                            startActivity(ToQuoteActivity.class, bundle4);
                            break;
                        case 4:
                            Bundle bundle5 = new Bundle();
                            bundle5.putInt("subject_id", info_id);
                            startActivity(OfferActivityActivity.class, bundle5);
                            break;
                        case 5:
                            Bundle bundle6 = new Bundle();
                            bundle6.putInt("subject_id", info_id);
                            startActivity(CompleteActivity.class, bundle6);
                            break;
                        case 6:
                            Bundle bundle7 = new Bundle();
                            bundle7.putInt("subject_id", info_id);
                            startActivity(CancelActivity.class, bundle7);
                            break;
                        default:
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
        OkGo.<String>post("https://mobile.app.example/test_api/Design/subject_detail?subject_id=" + info_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback3);
    }

    /**
     * Fetches order details for info_id and opens the screen for its status, 1 to 4, passing the
     * order_id from the response rather than info_id.
     */
    private void getDemandData() {
        if (demandCallback == null) {
            demandCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Also ends the list's loading state for the current page before the result is
                    // checked.
                    xrv.autoComplete(pageNo);
                    JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object)) {
                        return;
                    }
                    JSONObject jsonObject = object.getJSONObject("body");
                    // The screens get the order_id from the body object, which may differ from the
                    // message's info_id.
                    int order_id = jsonObject.getIntValue("order_id");
                    int status = jsonObject.getIntValue("status");
                    switch (status) {
                        case 1:
                            Bundle bundle = new Bundle();
                            bundle.putInt("order_id", order_id);
                            startActivity(UnconfirmedActivity.class, bundle);
                            break;
                        case 2:
                            Bundle bundle1 = new Bundle();
                            bundle1.putInt("order_id", order_id);
                            startActivity(RunningActivity.class, bundle1);
                            break;
                        case 3:
                            Bundle bundle2 = new Bundle();
                            bundle2.putInt("order_id", order_id);
                            startActivity(CompletedActivity.class, bundle2);
                            break;
                        case 4:
                            Bundle bundle3 = new Bundle();
                            bundle3.putInt("order_id", order_id);
                            startActivity(RefuseActivity.class, bundle3);
                            break;
                        default:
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
        OkGo.<String>post("https://mobile.app.example/test_api/Design/order_detail?order_id=" + info_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(demandCallback);
    }

    /**
     * Fetches car details for info_id and opens ShippingDetails with the car_id from the response
     * body.
     */
    private void getTrainData() {
        if (this.trainCallback == null) {
            this.trainCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    // A true onResult result stops here, so no screen opens.
                    if (onResult(object)) return;
                    JSONObject jsonObject = object.getJSONObject("body");
                    int car_id = jsonObject.getIntValue("car_id");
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
        OkGo.<String>post("https://mobile.app.example/test_api/Design/car_detail?car_id=" + info_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(this.trainCallback);
    }
}
