/*
 * Shows a list of settlement records in a RecyclerView and opens a detail screen when a row is
 * tapped. The host sets status through setStatus and passes rows through setDataList. The list is
 * kept in a field so that onResume can show it again once the views exist. Which detail activity
 * opens depends on status, and for status 3 on the row's own check_status. The activity gets
 * record_id, and sometimes is_check, in a Bundle.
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
import com.garrotix.app.buyer.me.activity.money.AlreadyPassedActivity;
import com.garrotix.app.buyer.me.activity.money.BeenRejectedActivity;
import com.garrotix.app.buyer.me.activity.money.CheckPendingActivity;
import com.garrotix.app.buyer.me.adapter.ListingFragmentAdapter;
import com.garrotix.app.buyer.me.bean.ListingFragmentAdapterInfo;

import java.util.List;

/**
 * 结款单
 */
public class KnotParagraphListingFragment extends BaseFragment {

    /**
     * ButterKnife.bind in onCreateView assigns this field, and it stays null until then, which is
     * why setDataList checks it.
     */
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    private ListingFragmentAdapter adapter;
    /**
     * Picks how taps are routed in init's listener: 0, 1 and 2 each open a fixed detail screen, 3
     * routes each row by its check_status, and any other value makes taps do nothing.
     */
    private int status;
    /**
     * Holds the last list passed to setDataList, so onResume can show rows that arrived before the
     * views were bound.
     */
    List<ListingFragmentAdapterInfo> list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is reused across calls, so the layout is inflated, bound and initialised only
        // the first time.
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
        // Applies the stored list again, which covers setDataList calls made while rv_list was
        // still null and only stored the list.
        setDataList(list);
    }

    private void init() {
        initRecyclerView(rv_list);
        adapter = new ListingFragmentAdapter(context);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int viewType) {
                // The row is read from the adapter at tap time, so position must match the
                // adapter's current contents.
                int record_id = adapter.getItem(position).getRecord_id();
                int check_status = adapter.getItem(position).getCheck_status();
                int is_check = adapter.getItem(position).getIs_check();

                switch (status){
                    case 0:
                        Bundle bundle0 = new Bundle();
                        bundle0.putInt("record_id", record_id);
                        bundle0.putInt("is_check", is_check);
                        startActivity(CheckPendingActivity.class, bundle0);
                        break;
                    case 1:
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("record_id", record_id);
                        startActivity(AlreadyPassedActivity.class, bundle1);
                        break;
                    case 2:
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("record_id", record_id);
                        startActivity(BeenRejectedActivity.class, bundle2);
                        break;
                    case 3:
                        // Under status 3, the row's own check_status picks the screen with the
                        // same 0/1/2 mapping as status, and other check_status values open
                        // nothing.
                        switch (check_status){
                            case 0:
                                Bundle pendingBundle = new Bundle();
                                pendingBundle.putInt("record_id", record_id);
                                pendingBundle.putInt("is_check", is_check);
                                startActivity(CheckPendingActivity.class, pendingBundle);
                                break;
                            case 1:
                                Bundle passedBundle = new Bundle();
                                passedBundle.putInt("record_id", record_id);
                                startActivity(AlreadyPassedActivity.class, passedBundle);
                                break;
                            case 2:
                                Bundle rejectedBundle = new Bundle();
                                rejectedBundle.putInt("record_id", record_id);
                                startActivity(BeenRejectedActivity.class, rejectedBundle);
                                break;
                        }
                        break;
                }

            }
        });
        rv_list.setAdapter(adapter);
    }

    /**
     * 设置列表数据
     */
    public void setDataList(List<ListingFragmentAdapterInfo> list) {
        this.list=list;

        if (rv_list == null) {
            return;
        }
        // A null or empty list shows the hint text and hides the RecyclerView.
        if (ListUtil.isEmpty(list)) {
            tv_hint.setVisibility(View.VISIBLE);
            rv_list.setVisibility(View.GONE);
        } else {
            tv_hint.setVisibility(View.GONE);
            rv_list.setVisibility(View.VISIBLE);
        }

        // Returning here leaves the adapter's earlier rows in place, but they stay hidden because
        // the RecyclerView was set to GONE above.
        if (ListUtil.isEmpty(list)) {
            return;
        }
        // Replaces the adapter's whole content instead of appending to it, then redraws every row.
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
