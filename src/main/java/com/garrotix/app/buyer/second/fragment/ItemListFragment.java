/*
 * Shows a paged list of purchase subjects filtered by the status field and opens a detail screen
 * chosen from status when a row is tapped. onResume and pull-to-refresh reset page to 1 before
 * calling getData, while load-more increments page first. One shared list callback checks the page
 * echoed in the request URL against the current page to drop stale replies, clears the adapter on
 * page 1, and rolls page back when a later page fails or comes back empty. For status 2,
 * getContract fetches the subject detail and picks one of two examination screens from
 * contract_status, reusing the subject_id stored by the click.
 */
package com.garrotix.app.buyer.second.fragment;

import android.content.Intent;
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
import com.garrotix.app.buyer.second.activity.AuditActivity;
import com.garrotix.app.buyer.second.activity.AwaitOfferActivity;
import com.garrotix.app.buyer.second.activity.BeenVoidedActivity;
import com.garrotix.app.buyer.second.activity.ExaminationActivity;
import com.garrotix.app.buyer.second.activity.ExaminationTwoActivity;
import com.garrotix.app.buyer.second.activity.FinishedActivity;
import com.garrotix.app.buyer.second.activity.OfferActivityActivity;
import com.garrotix.app.buyer.second.activity.PurchaseProgressActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.second.adapter.ItemListAdapter;
import com.garrotix.app.supply.second.bean.ItemListAdapterInfo;

import java.util.List;

/**
 * The status filter is sent as the status query parameter on every list request, so it must be set
 * through setStatus before the first onResume; it survives recreation through onSaveInstanceState
 * and onCreate.
 */
public class ItemListFragment extends BaseFragment {
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    private ItemListAdapter adapter;
    /**
     * With 0 the click handler branches on each item's own status; with any of 1 to 7 every row
     * opens the same screen.
     */
    int status;
    /**
     * A 1-based page index shared by getData and its callback; it is advanced before a load-more
     * request and decremented again when that page errors, is empty or fails in onResult, so the
     * next load-more retries the same number.
     */
    int page = 1;
    /**
     * Written by the row click and read again by the contract callback when its reply arrives, so
     * a second tap before that reply changes which subject the opened screen receives.
     */
    int subject_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is kept across view recreation, so inflation, binding and adapter setup run
        // only once and later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_item_list, container, false);
            ButterKnife.bind(this, rootView);
            initRecyclerView(xrv);
            init();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground reloads from page 1, which clears the adapter in the
        // callback so old rows are replaced rather than duplicated.
        page = 1;
        getData();
    }

    private void init() {
        adapter = new ItemListAdapter(context);
        xrv.setLoadingMoreEnabled(true);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position is one ahead of the adapter's data index, so position 1 maps
                // to the first item.
                ItemListAdapterInfo itemListAdapterInfo = adapter.getItem(position - 1);
                int status = itemListAdapterInfo.getStatus();
                Intent intent;
                Bundle bundle;
                subject_id = itemListAdapterInfo.getSubject_id();
                // The fragment's filter decides first: with filter 0 the item's status picks the
                // screen, otherwise the filter alone does and the item's status is ignored; for
                // example filter 0 with item status 4 opens OfferActivityActivity, filter 3 opens
                // AwaitOfferActivity for any item, and values outside 1 to 7 open nothing.
                switch (ItemListFragment.this.status) {
                    case 0:
                        switch (status) {
                            case 1:
                                // Each destination screen receives only the subject id, under the
                                // key "subject_id".
                                intent = new Intent(context, PurchaseProgressActivity.class);
                                bundle = new Bundle();
                                bundle.putInt("subject_id", subject_id);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                break;
                            case 2:
                                // Status 2 needs a network round trip before any screen opens; the
                                // screen then depends on the contract_status in the reply.
                                getContract();
                                break;
                            case 3:
                                intent = new Intent(context, AwaitOfferActivity.class);
                                bundle = new Bundle();
                                bundle.putInt("subject_id", subject_id);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                break;
                            case 4:
                                intent = new Intent(context, OfferActivityActivity.class);
                                bundle = new Bundle();
                                bundle.putInt("subject_id", subject_id);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                break;
                            case 5:
                                intent = new Intent(context, FinishedActivity.class);
                                bundle = new Bundle();
                                bundle.putInt("subject_id", subject_id);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                break;
                            case 6:
                                intent = new Intent(context, BeenVoidedActivity.class);
                                bundle = new Bundle();
                                bundle.putInt("subject_id", subject_id);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                break;
                            case 7:
                                intent = new Intent(context, AuditActivity.class);
                                bundle = new Bundle();
                                bundle.putInt("subject_id", subject_id);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                break;
                        }
                        break;
                    case 1:
                        intent = new Intent(context, PurchaseProgressActivity.class);
                        bundle = new Bundle();
                        bundle.putInt("subject_id", subject_id);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 2:
                        getContract();
                        break;
                    case 3:
                        intent = new Intent(context, AwaitOfferActivity.class);
                        bundle = new Bundle();
                        bundle.putInt("subject_id", subject_id);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent(context, OfferActivityActivity.class);
                        bundle = new Bundle();
                        bundle.putInt("subject_id", subject_id);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 5:
                        intent = new Intent(context, FinishedActivity.class);
                        bundle = new Bundle();
                        bundle.putInt("subject_id", subject_id);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 6:
                        intent = new Intent(context, BeenVoidedActivity.class);
                        bundle = new Bundle();
                        bundle.putInt("subject_id", subject_id);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 7:
                        intent = new Intent(context, AuditActivity.class);
                        bundle = new Bundle();
                        bundle.putInt("subject_id", subject_id);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });
        xrv.setAdapter(adapter);
        // Refresh restarts at page 1; load-more advances page before the request and relies on the
        // callback to undo the increment on error or an empty result.
        XRecyclerView.LoadingListener listener = new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                page++;
                getData();
            }
        };
        xrv.setLoadingListener(listener);
    }

    /**
     * Created on the first getData and reused for every list request, so each reply is handled
     * with page as it stands when the reply arrives, not when it was sent.
     */
    StringCallback listCallback;

    private void getData() {
        if (listCallback == null) {
            listCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The page actually requested is read back from the query string because page
                    // may have changed since sending, for example a refresh setting page to 1
                    // while a page 3 reply is still in flight.
                    String responsePage = response.getRawResponse().request().url().queryParameter("page");
                    // A reply for another page is dropped: with page now 1 and a page 3 reply,
                    // xrv.autoComplete(3) runs and the method returns without touching the adapter
                    // or the hint.
                    if (!String.valueOf(page).equals(responsePage)) {
                        xrv.autoComplete(Integer.parseInt(responsePage));
                        return;
                    }
                    xrv.autoComplete(page);
                    JSONObject jo = JSON.parseObject(response.body());
                    // A true result from onResult ends handling here, and a later page is rolled
                    // back so load-more asks for the same number again.
                    if (onResult(jo)) {
                        if (page > 1) page--;
                        return;
                    }
                    // Page 1 replaces the list, so earlier rows are cleared before the new ones
                    // are added.
                    if (page == 1){
                        adapter.clear();
                        xrv.autoComplete(page);
                    }
                    JSONObject joBody = jo.getJSONObject("body");

                    List<ItemListAdapterInfo> list = JSON.parseArray(joBody.getString("list"), ItemListAdapterInfo.class);
                    // An empty first page swaps the list for the hint text; a non-empty page, or
                    // an empty later page, shows the list again.
                    if (page==1&& ListUtil.isEmpty(list)){
                        tv_hint.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);
                    }else {
                        tv_hint.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }
                    if (ListUtil.isEmpty(list)) {
                        // 第 1页 之后提示加载完成
                        if (page > 1) ToastUtil.shortshow(context, R.string.tip_nothing);
                        xrv.autoComplete(page);
                        adapter.notifyDataSetChanged();
                        // After page 3 comes back empty, page returns to 2, so the next load-more
                        // requests 3 again instead of skipping to 4.
                        if (page > 1) page--;
                        return;
                    }
                    // Later pages append to the rows already held.
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // The loading indicator is stopped and a failed later page is rolled back; a
                    // failed page 1 keeps the rows already shown.
                    xrv.autoComplete(page);
                    if (page > 1) page--;
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context,R.string.net_fail);
                }
            };
        }
        // The endpoint depends on the account identity; unknown identities get an empty url
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                url = "https://mobile.shop.example/test_api/Demander/subject_list";
                break;
            case "PurchasingChild":
                url = "https://mobile.shop.example/test_api/DemanderChild/subject_list";
                break;
        }
        // page and status travel in the query string and the token as a form parameter; the page
        // query parameter is what onSuccess reads back to detect stale replies.
        PostRequest postRequest = OkGo.post(url
                + "?page=" + page
                + "&status=" + status)
                .tag(this)
                .params("token", UserManager.getInstance().getToken());
        postRequest.execute(listCallback);
    }

    /**
     * Created once like listCallback; it reads subject_id when the reply arrives.
     */
    StringCallback contractCallback;

    private void getContract() {
        if (contractCallback == null) {
            contractCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jo = JSON.parseObject(response.body());
                    if (onResult(jo)) return;
                    JSONObject joBody = jo.getJSONObject("body");
                    // contract_status 0 opens ExaminationActivity, 1 and 2 both open
                    // ExaminationTwoActivity, and any other value opens nothing.
                    switch (joBody.getIntValue("contract_status")) {
                        case 0:
                            Intent intent = new Intent(context, ExaminationActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("subject_id", subject_id);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;
                        case 1:
                        case 2:
                            intent = new Intent(context, ExaminationTwoActivity.class);
                            bundle = new Bundle();
                            bundle.putInt("subject_id", subject_id);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // A failed lookup only logs and shows a toast; no screen opens and the list
                    // state is untouched.
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context,R.string.net_fail);
                }
            };
        }
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                url = "https://mobile.shop.example/test_api/Demander/subject_detail";
                break;
            case "PurchasingChild":
                url = "https://mobile.shop.example/test_api/DemanderChild/subject_detail";
                break;
        }
        // The subject id of the last tapped row selects which detail to fetch.
        PostRequest postRequest = OkGo.post(url
                + "?subject_id=" + subject_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken());
        postRequest.execute(contractCallback);
    }

    public int getStatus() {
        return status;
    }

    /**
     * Takes effect on the next getData, so it should be called before the fragment resumes.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // A restored instance takes the saved filter, keeping the current value when the key
            // is absent.
            status = savedInstanceState.getInt("status", status);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the filter survives recreation, which hands this bundle back to onCreate.
        outState.putInt("status", status);
    }
}
