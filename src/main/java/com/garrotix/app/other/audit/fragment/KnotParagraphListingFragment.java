/*
 * Shows a list of audit records in a RecyclerView and opens a detail screen for the tapped row.
 * The owner sets status and hands rows to setDataList, which may run before the views exist. The
 * rows are kept in a field, and onResume passes them through setDataList again once the views are
 * bound. With status 3 each row's own check_status picks the screen. Any other status picks one
 * screen for every row. A null or empty list hides the RecyclerView and shows the hint text.
 */
package com.garrotix.app.other.audit.fragment;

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
import com.garrotix.app.other.audit.activity.money.AlreadyPassedActivity;
import com.garrotix.app.other.audit.activity.money.BeenRejectedActivity;
import com.garrotix.app.other.audit.activity.money.CheckPendingActivity;
import com.garrotix.app.other.audit.adapter.ListingFragmentAdapter;
import com.garrotix.app.other.audit.bean.ListingFragmentAdapterInfo;

import java.util.List;

public class KnotParagraphListingFragment extends BaseFragment {
    /**
     * Built in init, so it stays null until the first onCreateView has run.
     */
    private ListingFragmentAdapter adapter;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    /**
     * These are the last rows given to setDataList. They are kept so onResume can show them once
     * the views are bound, and this class never changes them.
     */
    List<ListingFragmentAdapterInfo> list;
    /**
     * Read only when a row is tapped, so setStatus takes effect on the next tap and does not
     * reload the list.
     */
    private int status;//0待审核 1已通过 2已拒绝 3所有
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Only the first call, while rootView is still null, inflates, binds and runs init. Later
        // calls return the same view, so the adapter and click listener are never set up twice.
        if(rootView == null){
            rootView = inflater.inflate(R.layout.fragment_knot_paragraph_listing, container, false);
            // Binding must come before init, which reads rv_list.
            ButterKnife.bind(this,rootView);
            init();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the last setDataList call, which only stored the list if it arrived while
        // rv_list was still unbound.
        setDataList(list);
    }

    private void init(){
        initRecyclerView(rv_list);
        adapter = new ListingFragmentAdapter(context);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int subPosition) {
                // All three values come from the tapped row. is_check is passed on only when the
                // pending screen is opened.
                int record_id = adapter.getItem(position).getRecord_id();
                int check_status = adapter.getItem(position).getCheck_status();
                int is_check = adapter.getItem(position).getIs_check();
                Bundle bundle;
                // Example: with status 3 and a row whose check_status is 1, AlreadyPassedActivity
                // opens with only record_id. A status outside 0 to 3, or a check_status outside 0
                // to 2 on the "all" tab, opens nothing.
                switch (status){
                    case 0://待审核
                        bundle = new Bundle();
                        bundle.putInt("record_id", record_id);
                        bundle.putInt("is_check", is_check);
                        startActivity(CheckPendingActivity.class,bundle);
                        break;
                    case 1://已通过
                        bundle = new Bundle();
                        bundle.putInt("record_id", record_id);
                        startActivity(AlreadyPassedActivity.class,bundle);
                        break;
                    case 2://未通过
                        bundle = new Bundle();
                        bundle.putInt("record_id", record_id);
                        startActivity(BeenRejectedActivity.class,bundle);
                        break;
                    case 3://所有
                        switch (check_status){
                            case 0://待审核
                                bundle = new Bundle();
                                bundle.putInt("record_id", record_id);
                                bundle.putInt("is_check", is_check);
                                startActivity(CheckPendingActivity.class,bundle);
                                break;
                            case 1://已通过
                                bundle = new Bundle();
                                bundle.putInt("record_id", record_id);
                                startActivity(AlreadyPassedActivity.class,bundle);
                                break;
                            case 2://未通过
                                bundle = new Bundle();
                                bundle.putInt("record_id", record_id);
                                startActivity(BeenRejectedActivity.class,bundle);
                                break;
                        }
                        break;
                }
            }
        });
        rv_list.setAdapter(adapter);
    }

    /**
     * Stores the list first, then, only if the views are bound, switches between the hint and the
     * list and replaces the adapter's rows.
     */
    public void setDataList(List<ListingFragmentAdapterInfo> list) {
        this.list = list;
        // The list is still stored, so onResume can show it after binding.
        if(rv_list == null)
            return;
        if(ListUtil.isEmpty(list)){
            tv_hint.setVisibility(View.VISIBLE);
            rv_list.setVisibility(View.GONE);
        }else{
            tv_hint.setVisibility(View.GONE);
            rv_list.setVisibility(View.VISIBLE);
        }
        // An empty list returns before clear, so the adapter keeps its old rows, but they are not
        // seen because rv_list is GONE.
        if (ListUtil.isEmpty(list)) {
            return;
        }
        // Clearing before adding replaces the rows instead of appending, so calling this twice
        // with the same list does not duplicate them.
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
