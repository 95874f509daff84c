/*
 * Lists issued-demand audit entries and, on a tap, either opens the publish audit screen or
 * fetches the order's details to choose a demand screen. The status passed to the constructor
 * selects the action: 0 opens PublishToAuditActivity, 1 and 2 fetch details, and 3 decides from
 * each item's check_status. The fetch posts to the order_detail endpoint that matches the user's
 * identity, then routes by the order status in the reply. The clicked order_id is kept in a field
 * because the shared callback reads it when the reply arrives. setDataList stores the list and
 * onResume replays it, so data given before the views exist still appears.
 */
package com.garrotix.app.other.audit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseFragment;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.other.audit.activity.PublishToAuditActivity;
import com.garrotix.app.other.audit.adapter.IssuedAuditAdapter;
import com.garrotix.app.other.audit.bean.IssuedAuditAdapterInfo;
import com.garrotix.app.other.demand.activity.AbandonActivity;
import com.garrotix.app.other.demand.activity.AccomplishActivity;
import com.garrotix.app.other.demand.activity.ConfirmedActivity;
import com.garrotix.app.other.demand.activity.InProgressActivity;
import com.garrotix.app.other.demand.activity.ToAuditActivity;

import java.util.List;

public class IssuedAuditFragment extends BaseFragment {

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    private IssuedAuditAdapter adapter;
    /**
     * Read only by setDataList: above 1, an empty list also shows a toast.
     */
    private int pageNo = 1;
    private int status;
    List<IssuedAuditAdapterInfo> list;
    /**
     * Set on every tap and read by both getData and its callback; if taps come close together, the
     * reply is routed with the latest order_id.
     */
    int order_id;

    public IssuedAuditFragment(int status) {
        this.status = status;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate, bind and init only once; init uses xrv, so binding must come first.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_issued_audit, container, false);
            ButterKnife.bind(this, rootView);
            init();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays the list stored by setDataList, which may have arrived before the views were
        // bound.
        setDataList(list);
    }

    private void init() {
        initRecyclerView(xrv);
        adapter = new IssuedAuditAdapter(context);
        xrv.setLoadingMoreEnabled(false);
        xrv.setPullRefreshEnabled(false);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {

            @Override
            public void onViewClick(View view, int position, int viewId) {
                IssuedAuditAdapterInfo info = adapter.getItem(position);
                // Stored in the field rather than a local, because getData and the later callback
                // read it from there.
                order_id = info.getOrder_id();
                int is_check = info.getIs_check();
                switch (status) {
                    case 0: {
                        Bundle bundle = new Bundle();
                        bundle.putInt("order_id", order_id);
                        bundle.putInt("is_check", is_check);
                        startActivity(PublishToAuditActivity.class, bundle);
                    }
                    break;
                    case 1: {
                        // Statuses 1 and 2 open no screen directly; the detail request decides
                        // which screen to open once it answers.
                        getData();
                    }
                    break;
                    case 2: {
                        getData();
                    }
                    break;
                    case 3: {
                        // route by the item's own check status
                        int check_status = info.getCheck_status();
                        // Example: with status 3, check_status 0 opens PublishToAuditActivity with
                        // is_check, check_status 1 or 2 fetches details, and any other value does
                        // nothing.
                        switch (check_status) {
                            case 0: {
                                Bundle bundle = new Bundle();
                                bundle.putInt("order_id", order_id);
                                bundle.putInt("is_check", is_check);
                                startActivity(PublishToAuditActivity.class, bundle);
                            }
                            break;
                            case 1: {
                                getData();
                            }
                            break;
                            case 2: {
                                getData();
                            }
                            break;
                        }
                    }
                    break;
                }
            }
        });
        xrv.setAdapter(adapter);
    }

    public void setDataList(List<IssuedAuditAdapterInfo> list) {
        this.list = list;
        // The views are not bound before onCreateView, so the list is only stored here and
        // onResume shows it later.
        if (xrv == null) return;
        // Here the hint shows for an empty list on any page, not only on page 1.
        if (ListUtil.isEmpty(list)) {
            tv_hint.setVisibility(View.VISIBLE);
            xrv.setVisibility(View.GONE);
        } else {
            tv_hint.setVisibility(View.GONE);
            xrv.setVisibility(View.VISIBLE);
        }
        if (ListUtil.isEmpty(list)) {
            if (pageNo > 1) {
                ToastUtil.shortshow(context, R.string.tip_nothing);
            }
            // The adapter is left as it was, so its earlier rows stay in it behind the hidden
            // recycler.
            adapter.notifyDataSetChanged();
            return;
        }
        // Replace the rows rather than append to them.
        adapter.clear();
        adapter.addDataList(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Created on the first getData call and reused for every later request.
     */
    StringCallback callback;

    /**
     * 订单详情
     */
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Parses the whole body; onResult is checked first, and a true result ends
                    // handling here.
                    JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object)) return;
                    // This local status is the order state taken from the reply's body object, and
                    // it hides the fragment's status field inside this method. Example: a value of
                    // 2 opens InProgressActivity, while values outside 1 to 5 open nothing.
                    int status = object.getJSONObject("body").getIntValue("status");
                    switch (status) {
//                            1待确认、2进行中、3已完成、4已终止、5待审核
                        case 1: {
                            Bundle bundle = new Bundle();
                            bundle.putInt("order_id", order_id);
                            startActivity(ConfirmedActivity.class, bundle);
                        }
                        break;
                        case 2: {
                            Bundle bundle = new Bundle();
                            bundle.putInt("order_id", order_id);
                            startActivity(InProgressActivity.class, bundle);
                        }
                        break;
                        case 3: {
                            Bundle bundle = new Bundle();
                            bundle.putInt("order_id", order_id);
                            startActivity(AccomplishActivity.class, bundle);
                        }
                        break;
                        case 4: {
                            Bundle bundle = new Bundle();
                            bundle.putInt("order_id", order_id);
                            startActivity(AbandonActivity.class, bundle);
                        }
                        break;
                        case 5: {
                            Bundle bundle = new Bundle();
                            bundle.putInt("order_id", order_id);
                            startActivity(ToAuditActivity.class, bundle);
                        }
                        break;
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Logs the response and its message, then shows the network failure text.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        String token = UserManager.getInstance().getToken();
        int subject_id = UserManager.getInstance().getSubject_id();
        // Stays null unless the identity is Manage or ManageChild; in that case no request is sent
        // and no screen opens.
        PostRequest<String> postRequest = null;
        String identity = UserManager.getInstance().getIdentity();
        switch (identity) {
            case "Manage":
                // The Manage request carries only order_id in the query, while ManageChild also
                // adds the user's subject_id. Both send the token as a form parameter and are
                // tagged with this fragment, so OkGo can find or cancel them by that tag.
                postRequest = OkGo.<String>post("https://mobile.app.example/test_api/Manage/order_detail?order_id=" + order_id).tag(this).params("token", token);
                break;
            case "ManageChild":
                postRequest = OkGo.<String>post("https://mobile.app.example/test_api/ManageChild/order_detail?subject_id=" + subject_id + "&order_id=" + order_id).tag(this).params("token", token);
                break;
        }

        if (postRequest != null) {
            postRequest.execute(callback);
        }
    }
}
