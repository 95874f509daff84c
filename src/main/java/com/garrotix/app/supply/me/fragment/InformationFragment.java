/*
 * Shows a list of money records in a RecyclerView, with a hint text in its place when the list is
 * empty, and opens a detail activity for the tapped record. The owner passes records in through
 * setDataList, which may run before the view exists. The list is kept in a field and applied again
 * on each onResume once the views are bound. A status set through setStatus decides which detail
 * activity every row opens, and a status of 0 lets each row's own status decide.
 */
package com.garrotix.app.supply.me.fragment;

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
import com.garrotix.app.supply.me.activity.money.AlreadyActivity;
import com.garrotix.app.supply.me.activity.money.ConfirmationOfReceptionActivity;
import com.garrotix.app.supply.me.activity.money.OutstandingPaymentActivity;
import com.garrotix.app.supply.me.activity.money.PlatformAuditActivity;
import com.garrotix.app.supply.me.activity.money.PlatformTwoAuditActivity;
import com.garrotix.app.supply.me.activity.money.ToSubmitActivity;
import com.garrotix.app.supply.me.adapter.InformationFragmentAdapter;
import com.garrotix.app.supply.me.bean.MoneyAdapterInfo;

import java.util.List;

public class InformationFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    /**
     * Last list given to setDataList, kept so that onResume can draw it again after the view has
     * been created.
     */
    List<MoneyAdapterInfo> list;

    /**
     * Tab status chosen by the owner. It stays 0 until setStatus runs, and each value from 1 to 6
     * maps to one detail activity in the click handler built in init.
     */
    private int status;

    private InformationFragmentAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflation, view binding and init run only while rootView is null. A fragment that
        // already has a root view returns it unchanged and does not build a second adapter.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_information3, container, false);
            ButterKnife.bind(this, rootView);
            init();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies the stored list again. If setDataList ran before onCreateView, this is where the
        // rows first appear.
        setDataList(list);
    }

    private void init() {
        initRecyclerView(rv_list);
        // The adapter must exist before setDataList gets past its rv_list check, because that
        // method fills it. init runs right after binding, so the adapter is ready by then.
        adapter = new InformationFragmentAdapter(context);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View v, int position, int actionId) {
                // Both values come from the tapped row's MoneyAdapterInfo. Only record_id is
                // passed on, under the key record_id, to whichever activity is started.
                int record_id = adapter.getItem(position).getRecord_id();
                int status = adapter.getItem(position).getStatus();
                Bundle bundle;
                // status 0 shows all records, so the item's own status picks the page
                switch (InformationFragment.this.status) {
                    case 0:
                        // For example, with a fragment status of 0 and a row whose status is 3,
                        // this inner switch starts PlatformAuditActivity. A row status outside 1
                        // to 6 starts nothing.
                        switch (status) {
                            case 1:
                                bundle = new Bundle();
                                bundle.putInt("record_id", record_id);
                                startActivity(ConfirmationOfReceptionActivity.class, bundle);
                                break;
                            case 2:
                                bundle = new Bundle();
                                bundle.putInt("record_id", record_id);
                                startActivity(ToSubmitActivity.class, bundle);
                                break;
                            case 3:
                                bundle = new Bundle();
                                bundle.putInt("record_id", record_id);
                                startActivity(PlatformAuditActivity.class, bundle);
                                break;
                            case 4:
                                bundle = new Bundle();
                                bundle.putInt("record_id", record_id);
                                startActivity(PlatformTwoAuditActivity.class, bundle);
                                break;
                            case 5:
                                bundle = new Bundle();
                                bundle.putInt("record_id", record_id);
                                startActivity(OutstandingPaymentActivity.class, bundle);
                                break;
                            case 6:
                                bundle = new Bundle();
                                bundle.putInt("record_id", record_id);
                                startActivity(AlreadyActivity.class, bundle);
                                break;
                        }
                        break;
                    // With a fixed fragment status from 1 to 6 the row's own status is ignored, so
                    // every row on that tab opens the same activity. Any other fragment status
                    // makes the tap do nothing.
                    case 1:
                        bundle = new Bundle();
                        bundle.putInt("record_id", record_id);
                        startActivity(ConfirmationOfReceptionActivity.class, bundle);
                        break;
                    case 2:
                        bundle = new Bundle();
                        bundle.putInt("record_id", record_id);
                        startActivity(ToSubmitActivity.class, bundle);
                        break;
                    case 3:
                        bundle = new Bundle();
                        bundle.putInt("record_id", record_id);
                        startActivity(PlatformAuditActivity.class, bundle);
                        break;
                    case 4:
                        bundle = new Bundle();
                        bundle.putInt("record_id", record_id);
                        startActivity(PlatformTwoAuditActivity.class, bundle);
                        break;
                    case 5:
                        bundle = new Bundle();
                        bundle.putInt("record_id", record_id);
                        startActivity(OutstandingPaymentActivity.class, bundle);
                        break;
                    case 6:
                        bundle = new Bundle();
                        bundle.putInt("record_id", record_id);
                        startActivity(AlreadyActivity.class, bundle);
                        break;
                }
            }
        });
        rv_list.setAdapter(adapter);
    }

    /**
     * 设置数据集合并刷新
     */
    public void setDataList(List<MoneyAdapterInfo> list) {
        // The list is stored before the null check so that a call made before the view exists is
        // not lost.
        this.list = list;
        // rv_list stays null until ButterKnife binds it in onCreateView. Returning here leaves all
        // drawing to onResume.
        if (rv_list == null) return;
        if (ListUtil.isEmpty(list)) {
            tv_hint.setVisibility(View.VISIBLE);
            rv_list.setVisibility(View.GONE);
        } else {
            tv_hint.setVisibility(View.GONE);
            rv_list.setVisibility(View.VISIBLE);
        }
        // An empty list only changes which view is visible and returns here, so the adapter keeps
        // the rows it already had.
        if (ListUtil.isEmpty(list)) return;
        // Clearing first makes the adapter hold exactly the new list instead of appending it to
        // earlier rows.
        adapter.clear();
        adapter.addDataList(list);
        adapter.notifyDataSetChanged();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
