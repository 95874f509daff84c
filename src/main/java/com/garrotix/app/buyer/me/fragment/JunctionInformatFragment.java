/*
 * Lists payment items in a plain RecyclerView, with a hint text when the list is empty.
 * setDataList caches and renders data, and onResume renders the cache again. A row tap opens
 * OutstandingPaymentActivity or AlreadyActivity with the item's pay_order_id. The route is chosen
 * by the status set through setStatus, or, when that status is 0, by the item's own status.
 */
package com.garrotix.app.buyer.me.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.satsna.utils.utils.ListUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseFragment;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.me.activity.money.AlreadyActivity;
import com.garrotix.app.buyer.me.activity.money.OutstandingPaymentActivity;
import com.garrotix.app.buyer.me.adapter.JunctionInformatFragmentAdapter;
import com.garrotix.app.buyer.me.bean.JunctionInformatFragmentAdapterInfo;

import java.util.List;

public class JunctionInformatFragment extends BaseFragment {


    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    List<JunctionInformatFragmentAdapterInfo> list;
    private JunctionInformatFragmentAdapter adapter;

    /**
     * There is no constructor argument, so this stays 0 until setStatus is called. It is read at
     * tap time, so a change takes effect on the next tap.
     */
    private int status;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_junction_informat, container, false);
            ButterKnife.bind(this, rootView);
            init();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays the cached list, so data given before the views were bound appears here.
        setDataList(list);
    }

    private void init() {
        // Unlike the audit fragments, this uses a plain RecyclerView with no paging toggles, and
        // rows change only through setDataList.
        initRecyclerView(rv_list);
        adapter = new JunctionInformatFragmentAdapter(context);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int viewId) {
                JunctionInformatFragmentAdapterInfo junctionInformatFragmentAdapterInfo = adapter.getItem(position);
                int pay_order_id = junctionInformatFragmentAdapterInfo.getPay_order_id();

                // Fragment status 0 defers to the item's status, while 2 and 3 route directly. For
                // example, fragment status 3 opens AlreadyActivity for every row. Statuses 1 and
                // any others open nothing.
                switch (status) {
                    case 0:

                        // all-orders tab: route by the item's own payment status
                        int status = adapter.getItem(position).getStatus();
                        // The local status shadows the field here. Item status 2 opens
                        // OutstandingPaymentActivity and 3 opens AlreadyActivity, and any other
                        // item status does nothing.
                        switch (status) {
                            case 2:
                                Bundle bundleOutstandingPayment = new Bundle();
                                bundleOutstandingPayment.putInt("pay_order_id", pay_order_id);
                                startActivity(OutstandingPaymentActivity.class, bundleOutstandingPayment);
                                break;
                            case 3:
                                Bundle bundle = new Bundle();
                                bundle.putInt("pay_order_id", pay_order_id);
                                startActivity(AlreadyActivity.class, bundle);
                                break;
                        }

                        break;

                    case 2:
                        Bundle bundleOutstandingPayment = new Bundle();
                        bundleOutstandingPayment.putInt("pay_order_id", pay_order_id);
                        startActivity(OutstandingPaymentActivity.class, bundleOutstandingPayment);
                        break;
                    case 3:
                        Bundle bundle = new Bundle();
                        bundle.putInt("pay_order_id", pay_order_id);
                        startActivity(AlreadyActivity.class, bundle);
                        break;
                }
            }
        });

        rv_list.setAdapter(adapter);
    }

    public void setDataList(List<JunctionInformatFragmentAdapterInfo> list) {
        this.list = list;
        // Returns after caching when the views are not bound yet.
        if (rv_list == null) return;
        // There is no page check here, so any null or empty list shows the hint and hides the
        // list.
        if (ListUtil.isEmpty(list)) {
            tv_hint.setVisibility(View.VISIBLE);
            rv_list.setVisibility(View.GONE);
        } else {
            tv_hint.setVisibility(View.GONE);
            rv_list.setVisibility(View.VISIBLE);
        }

        // An empty list leaves the adapter untouched and does not refresh it. Only a non-empty
        // list replaces the rows.
        if (!ListUtil.isEmpty(list)) {
            adapter.clear();
            adapter.addDataList(list);
            adapter.notifyDataSetChanged();
        }
    }

    public int getStatus() {
        return status;
    }

    /**
     * The value is read when a row is tapped, so it can be set before or after data arrives.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
