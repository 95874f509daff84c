/*
 * Shows a list of records, or a hint text when there are none, and opens one of three detail
 * screens when a record is tapped. Data comes through setDataList, which may run before the views
 * exist; the list is kept and re-applied in onResume. status is set through setStatus, not a
 * constructor, and picks the screen: 0, 1 and 2 each fix one screen, while 3 lets each record's
 * check_status choose.
 */
package com.garrotix.app.build.audit.fragment;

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
import com.garrotix.app.build.audit.activity.money.AlreadyPassedActivity;
import com.garrotix.app.build.audit.activity.money.BeenRejectedActivity;
import com.garrotix.app.build.audit.activity.money.CheckPendingActivity;
import com.garrotix.app.build.audit.adapter.ListingFragmentAdapter;
import com.garrotix.app.build.audit.bean.ListingFragmentAdapterInfo;

import java.util.List;

public class KnotParagraphListingFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    private ListingFragmentAdapter adapter;
    /**
     * Last list given to setDataList, kept so onResume can show it once the views exist.
     */
    List<ListingFragmentAdapterInfo> list;
    /**
     * Stays 0 until setStatus is called, so such a fragment opens CheckPendingActivity for every
     * record.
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
        // Shows data that setDataList received before the views were bound.
        setDataList(list);
    }

    private void init() {
        initRecyclerView(rv_list);
        adapter = new ListingFragmentAdapter(context);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int flag) {
                // record_id goes to every screen, is_check only to CheckPendingActivity, and
                // check_status matters only when status is 3.
                int record_id = adapter.getItem(position).getRecord_id();
                int check_status = adapter.getItem(position).getCheck_status();
                int is_check = adapter.getItem(position).getIs_check();
                Bundle bundle = new Bundle();
                switch (status){
                    case 0:
                        bundle.putInt("record_id",record_id);
                        bundle.putInt("is_check",is_check);
                        startActivity(CheckPendingActivity.class,bundle);
                        break;
                    case 1:
                        bundle.putInt("record_id",record_id);
                        startActivity(AlreadyPassedActivity.class,bundle);
                        break;
                    case 2:
                        bundle.putInt("record_id",record_id);
                        startActivity(BeenRejectedActivity.class,bundle);
                        break;
                    case 3:
                        // Example: with status 3, a record whose check_status is 1 opens
                        // AlreadyPassedActivity with only record_id; a value outside 0 to 2 opens
                        // nothing.
                        switch (check_status){
                            case 0:
                                bundle.putInt("record_id",record_id);
                                bundle.putInt("is_check",is_check);
                                startActivity(CheckPendingActivity.class,bundle);
                                break;
                            case 1:
                                bundle.putInt("record_id",record_id);
                                startActivity(AlreadyPassedActivity.class,bundle);
                                break;
                            case 2:
                                bundle.putInt("record_id",record_id);
                                startActivity(BeenRejectedActivity.class,bundle);
                                break;
                        }
                        break;
                }
            }
        });
        rv_list.setAdapter(adapter);
    }

    public void setDataList(List<ListingFragmentAdapterInfo> list) {
        this.list = list;
        // Before binding, the list is only stored for onResume.
        if (rv_list == null) {
            return;
        }
        // Unlike the other lists here, there is no page check: any null or empty list shows the
        // hint and hides the list.
        if (ListUtil.isEmpty(list)) {
            tv_hint.setVisibility(View.VISIBLE);
            rv_list.setVisibility(View.GONE);
        } else {
            tv_hint.setVisibility(View.GONE);
            rv_list.setVisibility(View.VISIBLE);
        }
        // The adapter's old rows stay in place on an empty list; the list view is already hidden.
        if (ListUtil.isEmpty(list)) {
            return;
        }
        // Clearing before adding replaces the rows instead of appending to them.
        adapter.clear();
        adapter.addDataList(list);
        adapter.notifyDataSetChanged();
    }

    public int getStatus() {
        return status;
    }

    /**
     * Affects only taps made after this call, because the click handler reads status when a record
     * is tapped.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
