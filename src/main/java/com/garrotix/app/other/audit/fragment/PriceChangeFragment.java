/*
 * Shows price-change records in an XRecyclerView and opens a detail screen for the tapped row.
 * Pull-to-refresh and load-more are both turned off, so the rows change only through setDataList.
 * That method stores the list, and onResume applies it again once the views are bound. The status
 * given to the constructor picks one screen for every row, except status 3, where each row's own
 * getStatus value picks it.
 */
package com.garrotix.app.other.audit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseFragment;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.other.audit.activity.ChangePendingActivity;
import com.garrotix.app.other.audit.activity.ChangeRejectedActivity;
import com.garrotix.app.other.audit.activity.HaveBeenChangedActivity;
import com.garrotix.app.other.audit.adapter.PriceChangeAdapter;
import com.garrotix.app.other.audit.bean.PriceChangeAdapterInfo;

import java.util.List;

public class PriceChangeFragment extends BaseFragment {
    private PriceChangeAdapter adapter;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    List<PriceChangeAdapterInfo> list;
    private int status;//0 已变价 1待变价 2被驳回 3全部
    private int pageNo = 1;
    /**
     * With this constructor status stays 0, so every tap opens HaveBeenChangedActivity.
     */
    public PriceChangeFragment() {
    }

    /**
     * There is no setter, so the status chosen here holds for the whole life of the instance.
     */
    public PriceChangeFragment(int status) {
        this.status = status;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if(rootView == null){
            rootView = inflater.inflate(R.layout.fragment_price_change, container, false);
            ButterKnife.bind(this,rootView);
            init();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setDataList(list);
    }

    private void init(){
        initRecyclerView(xrv);
        adapter = new PriceChangeAdapter(context);
        // Both are turned off and no LoadingListener is set, so the list never asks to load more
        // rows itself.
        xrv.setLoadingMoreEnabled(false);
        xrv.setPullRefreshEnabled(false);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int subPosition) {
                // The row is fetched once, and its id, check flag and, for status 3, its own
                // status are all read from it.
                PriceChangeAdapterInfo info = adapter.getItem(position);
                int record_id = info.getRecord_id();
                int is_check = info.getIs_check();
                Bundle bundle;
                // Example: with status 1, ChangePendingActivity opens with record_id and is_check.
                // Only the pending screen gets is_check.
                switch (status){
                    case 0:
                        bundle = new Bundle();
                        bundle.putInt("record_id", record_id);
                        startActivity(HaveBeenChangedActivity.class,bundle);
                        break;
                    case 1:
                        bundle = new Bundle();
                        bundle.putInt("record_id", record_id);
                        bundle.putInt("is_check", is_check);
                        startActivity(ChangePendingActivity.class,bundle);
                        break;
                    case 2:
                        bundle = new Bundle();
                        bundle.putInt("record_id", record_id);
                        startActivity(ChangeRejectedActivity.class,bundle);
                        break;
                    case 3:
                        // A row status outside 0 to 2 opens nothing. A fragment status outside 0
                        // to 3 does the same.
                        int s = info.getStatus();
                        switch (s) {
                            case 0:
                                bundle = new Bundle();
                                bundle.putInt("record_id", record_id);
                                startActivity(HaveBeenChangedActivity.class, bundle);
                                break;
                            case 1:
                                bundle = new Bundle();
                                bundle.putInt("record_id", record_id);
                                bundle.putInt("is_check", is_check);
                                startActivity(ChangePendingActivity.class, bundle);
                                break;
                            case 2:
                                bundle = new Bundle();
                                bundle.putInt("record_id", record_id);
                                startActivity(ChangeRejectedActivity.class, bundle);
                                break;
                        }
                        break;
                }
            }
        });
        xrv.setAdapter(adapter);
    }

    /**
     * Stores the list, then, only when xrv is bound, chooses between the hint and the list and
     * replaces the adapter's rows.
     */
    public void setDataList(List<PriceChangeAdapterInfo> list) {
        this.list = list;
        if(xrv == null)
            return;
        // On the first page, an empty or null list shows the hint instead of the list.
        if(pageNo == 1&&ListUtil.isEmpty(list)){
            tv_hint.setVisibility(View.VISIBLE);
            xrv.setVisibility(View.GONE);
        }else{
            tv_hint.setVisibility(View.GONE);
            xrv.setVisibility(View.VISIBLE);
        }
        if (ListUtil.isEmpty(list)) {
            if(pageNo > 1){
                ToastUtil.shortshow(context,R.string.tip_nothing);
            }

            // The adapter is not cleared here, so it redraws its previous rows, which are hidden
            // while xrv is GONE.
            adapter.notifyDataSetChanged();
            return;
        }
        // Clearing first makes each call replace the rows rather than append them.
        adapter.clear();
        adapter.addDataList(list);
        adapter.notifyDataSetChanged();
    }
}
