/*
 * Lists money records in a plain RecyclerView and, on a tap, opens CheckPendingActivity,
 * AlreadyPassedActivity or BeenRejectedActivity. The activity is chosen by status and, when status
 * is 3, by the record's check_status. Unlike the order lists, status is set through setStatus
 * rather than a constructor, and extras are keyed by record_id. setDataList keeps the list in a
 * field so onResume can show a list given before the view was bound.
 */
package com.garrotix.app.finance.audit.fragment;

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
import com.garrotix.app.finance.audit.activity.money.AlreadyPassedActivity;
import com.garrotix.app.finance.audit.activity.money.BeenRejectedActivity;
import com.garrotix.app.finance.audit.activity.money.CheckPendingActivity;
import com.garrotix.app.finance.audit.adapter.ListingFragmentAdapter;
import com.garrotix.app.finance.audit.bean.ListingFragmentAdapterInfo;

import java.util.List;

public class KnotParagraphListingFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_hint)
    TextView tv_hint;


    private ListingFragmentAdapter adapter;

    List<ListingFragmentAdapterInfo> list;

    /**
     * Stays 0 until setStatus runs. It is read at tap time, so setStatus only has to be called
     * before the first tap.
     */
    private int status;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_knot_paragraph_listing, container, false);
            ButterKnife.bind(this, rootView);
            init();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setDataList(list);
    }

    private void init() {

        initRecyclerView(rv_list);
        adapter = new ListingFragmentAdapter(context);

        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int subPosition) {
                // check_status is read up front for the status 3 branch, and is_check is sent only
                // by the pending branches.
                int recordId = adapter.getItem(position).getRecord_id();

                int check_status = adapter.getItem(position).getCheck_status();

                int is_check = adapter.getItem(position).getIs_check();

                // Example: status 0 on a record with record_id 12 and is_check 1 opens
                // CheckPendingActivity with both values. Statuses 1 and 2 send record_id only, and
                // any other status opens nothing.
                switch (status) {
                    case 0:
                        Bundle bundle = new Bundle();
                        bundle.putInt("record_id", recordId);
                        bundle.putInt("is_check", is_check);
                        startActivity(CheckPendingActivity.class, bundle);
                        break;
                    case 1:
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("record_id", recordId);
                        startActivity(AlreadyPassedActivity.class, bundle2);
                        break;
                    case 2:
                        Bundle bundle3 = new Bundle();
                        bundle3.putInt("record_id", recordId);
                        startActivity(BeenRejectedActivity.class, bundle3);

                        break;
                    case 3:
                        // this tab routes by the item's own check status
                        switch (check_status) {
                            // A check_status outside 0 to 2 matches no case and opens nothing.
                            case 0:
                                Bundle bundle4 = new Bundle();
                                bundle4.putInt("record_id", recordId);
                                bundle4.putInt("is_check", is_check);
                                startActivity(CheckPendingActivity.class, bundle4);
                                break;
                            case 1:
                                Bundle bundle5 = new Bundle();
                                bundle5.putInt("record_id", recordId);
                                startActivity(AlreadyPassedActivity.class, bundle5);
                                break;
                            case 2:
                                Bundle bundle6 = new Bundle();
                                bundle6.putInt("record_id", recordId);
                                startActivity(BeenRejectedActivity.class, bundle6);

                                break;
                        }
                        break;
                }
            }
        });
        rv_list.setAdapter(adapter);
    }

    public void setDataList(List<ListingFragmentAdapterInfo> list) {
        // Stored before the null check so onResume can apply a list that arrived before rv_list
        // was bound.
        this.list = list;
        if (rv_list == null) {
            return;
        }
        // There is no page check here: any null or empty list shows tv_hint and hides rv_list.
        if (ListUtil.isEmpty(list)) {
            tv_hint.setVisibility(View.VISIBLE);
            rv_list.setVisibility(View.GONE);
        } else {
            tv_hint.setVisibility(View.GONE);
            rv_list.setVisibility(View.VISIBLE);
        }
        // An empty list returns without clearing the adapter or notifying it, so its previous rows
        // stay in it while hidden.
        if (ListUtil.isEmpty(list)) {
            return;
        }
        // Clearing first makes each non-empty list replace the rows rather than add to them.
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
