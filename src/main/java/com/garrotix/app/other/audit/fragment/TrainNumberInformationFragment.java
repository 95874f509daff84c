/*
 * Loads a paged list of records for one order_id and status from the server and shows them in an
 * XRecyclerView. Tapping a row opens ShippingDetails with its car_id and the fragment's status.
 * onResume and pull-to-refresh reset pageNo to 1 before requesting, and load-more raises it by one
 * first. Every request shares one StringCallback that reads pageNo when the response arrives. Page
 * 1 replaces the rows and later pages append. A failed or empty later page steps pageNo back.
 * status and order_id are saved in the instance state, so they survive recreation.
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
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseFragment;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.other.audit.activity.ShippingDetails;
import com.garrotix.app.other.audit.adapter.TrainNumberInformationAdapter;
import com.garrotix.app.other.audit.bean.TrainNumberInformationAdapterInfo;

import java.util.List;

public class TrainNumberInformationFragment extends BaseFragment {
    private TrainNumberInformationAdapter adapter;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    /**
     * This is the one-based page last requested. It goes out as the page query parameter and is
     * compared with that parameter in onSuccess.
     */
    private int pageNo = 1;
    StringCallback callback;
    /**
     * Sent as a query parameter and passed on to ShippingDetails.
     */
    private int status;
    /**
     * Sent as the order_id query parameter with each request.
     */
    private int order_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if(rootView == null){
            rootView = inflater.inflate(R.layout.fragment_demand, container, false);
            ButterKnife.bind(this,rootView);
            // Layout setup comes before init, which attaches the adapter.
            initRecyclerView(xrv);
            init();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the screen reloads from page 1, so rows added by load-more are replaced
        // once the first page arrives.
        pageNo = 1;
        getData();
    }

    private void init(){
        adapter = new TrainNumberInformationAdapter(context);
        // Load-more is on. The pull-to-refresh setting is left at the library's default.
        xrv.setLoadingMoreEnabled(true);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position counts the XRecyclerView refresh header
                int car_id = adapter.getItem(position-1).getCar_id();
                Bundle bundle = new Bundle();
                bundle.putInt("car_id",car_id);
                bundle.putInt("status",status);
                startActivity(ShippingDetails.class,bundle);
            }
        });
        xrv.setAdapter(adapter);
        XRecyclerView.LoadingListener listener = new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Example: after two load-mores pageNo is 3. If page 3 comes back empty, the
                // callback steps it back to 2.
                pageNo = pageNo+ 1;
                getData();
            }
        };
        xrv.setLoadingListener(listener);
    }
    private void getData(){
        // One callback is built lazily and reused by every request.
        if(callback == null){
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // A response for a page other than the current one is out of date and is dropped.
                    String page = response.getRawResponse().request().url().queryParameter("page");
                    if (!String.valueOf(pageNo).equals(page)) {
                        // The loading indicator is still finished, using the response's own page
                        // number, while the rows and pageNo stay unchanged.
                        xrv.autoComplete(Integer.parseInt(page));
                        return;
                    }
                    xrv.autoComplete(pageNo);
                    JSONObject json = JSON.parseObject(response.body());
                    // When onResult returns true the body is not used. On a later page pageNo
                    // steps back, for example from 3 to 2, so the next load-more asks for page 3
                    // again.
                    if (onResult(json)) {
                        if (pageNo > 1) pageNo--;
                        return;
                    }
                    // Rows are cleared only after a first-page response succeeds, so the old rows
                    // stay on screen while a refresh is loading.
                    if (pageNo == 1) {
                        adapter.clear();
                        xrv.autoComplete(pageNo);
                    }
                    // The rows are read as an array under body.list and mapped to
                    // TrainNumberInformationAdapterInfo.
                    JSONObject jsonObject = json.getJSONObject("body");
                    List<TrainNumberInformationAdapterInfo> list = JSON.parseArray(jsonObject.getString("list"), TrainNumberInformationAdapterInfo.class);
                    if(pageNo == 1&&ListUtil.isEmpty(list)){
                        tv_hint.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);
                    }else{
                        tv_hint.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }
                    // An empty later page shows a toast and keeps the rows already loaded. pageNo
                    // is stepped back, so the next load-more asks for the same page again.
                    if (ListUtil.isEmpty(list)) {
                        if(pageNo > 1){
                            ToastUtil.shortshow(context,R.string.tip_nothing);
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        if (pageNo > 1) pageNo--;
                        return;
                    }

                    // Only pages after the first reach here with the old rows still in place, so
                    // they are added after them.
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    xrv.autoComplete(pageNo);
                    if (pageNo > 1) pageNo--;
                    LogUtil.e("response="+response+"=Exception="+response.message());
                    ToastUtil.shortshow(context,R.string.net_fail);
                }
            };
        }
        // The token goes as a form parameter, and the other values go in the query string.
        String token = UserManager.getInstance().getToken();
        int subject_id = UserManager.getInstance().getSubject_id();
        String identity = UserManager.getInstance().getIdentity();
        // Only the "Manage" and "ManageChild" identities send a request. Any other value sends
        // nothing.
        switch (identity){
            case "Manage":
                // The page in this query string is what onSuccess reads back. tag(this) groups the
                // request under this fragment.
                OkGo.<String>post("https://mobile.api.example/test_api/Manage/car_list"+"?order_id="+order_id+"&status="+status+"&page="+pageNo).tag(this).params("token", token).execute(callback);
                break;
            case "ManageChild":
                // Same as the Manage request, with subject_id added to the query.
                OkGo.<String>post("https://mobile.api.example/test_api/ManageChild/car_list"+"?order_id="+order_id+"&status="+status+"&page="+pageNo+"&subject_id="+subject_id).tag(this).params("token", token).execute(callback);
                break;
        }
    }

    public int getStatus() {
        return status;
    }

    /**
     * Takes effect on the next getData, which runs on resume, refresh or load-more.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    /**
     * Restores the values saved in onSaveInstanceState. If a key is missing, the current field
     * value is kept.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            status = savedInstanceState.getInt("status", status);
            order_id = savedInstanceState.getInt("order_id", order_id);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("status", status);
        outState.putInt("order_id", order_id);
    }
}
