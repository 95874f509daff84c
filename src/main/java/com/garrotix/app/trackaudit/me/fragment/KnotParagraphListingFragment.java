/*
 * Shows a list of settlement records, with a hint text in place of the list when there are no
 * records. The host chooses which tab this is through setStatus and pushes records through
 * setDataList. Records that arrive before the views exist are only stored, and onResume applies
 * them again. Tapping a row opens the pending, passed or rejected detail screen for that record.
 * Status 0 to 2 fixes which screen opens, and status 3 picks it from the row's own check status.
 */
package com.garrotix.app.trackaudit.me.fragment;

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
import com.garrotix.app.buyer.me.adapter.ListingFragmentAdapter;
import com.garrotix.app.buyer.me.bean.ListingFragmentAdapterInfo;
import com.garrotix.app.trackaudit.me.activity.AlreadyPassedActivity;
import com.garrotix.app.trackaudit.me.activity.BeenRejectedActivity;
import com.garrotix.app.trackaudit.me.activity.CheckPendingActivity;

import java.util.List;

/**
 * 结算列表
 */
public class KnotParagraphListingFragment extends BaseFragment {
    /**
     * Tab mode read at tap time: 0 pending, 1 passed, 2 rejected, 3 choose by each row's
     * check_status.
     */
    private int status;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    private ListingFragmentAdapter adapter;
    /**
     * Last list handed to setDataList, kept so onResume can show it again.
     */
    List<ListingFragmentAdapterInfo> list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The root view is kept across calls, so inflation, binding and init happen only once;
        // later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_knot_paragraph_listing, container, false);
            ButterKnife.bind(this, rootView);
            init();
        }
        return rootView;
    }

    //返回时更新界面
    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the stored list on every resume, which also covers data set while the views
        // did not exist yet.
        setDataList(list);
    }

    private void init() {
        initRecyclerView(rv_list);
        adapter = new ListingFragmentAdapter(context);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, final int position, int status) {
                // The callback's status parameter hides the field of the same name, which is why
                // the switch below reads the field through KnotParagraphListingFragment.this.
                int record_id = adapter.getItem(position).getRecord_id();
                int check_status = adapter.getItem(position).getCheck_status();
                int is_check = adapter.getItem(position).getIs_check();
                Bundle bundle;
                switch (KnotParagraphListingFragment.this.status) {
                    case 0://待审核
                        bundle = new Bundle();
                        bundle.putInt("record_id", record_id);
                        // Only the pending screen receives is_check; the passed and rejected
                        // screens get just record_id.
                        bundle.putInt("is_check", is_check);
                        startActivity(CheckPendingActivity.class, bundle);
                        break;
                    case 1://已通过
                        bundle = new Bundle();
                        bundle.putInt("record_id", record_id);
                        startActivity(AlreadyPassedActivity.class, bundle);
                        break;
                    case 2://已驳回
                        bundle = new Bundle();
                        bundle.putInt("record_id", record_id);
                        startActivity(BeenRejectedActivity.class, bundle);
                        break;
                    case 3://按审核状态跳转
                        // In mode 3 a check_status outside 0 to 2 matches no case, so the tap
                        // opens nothing.
                        switch (check_status) {
                            case 0://待审核
                                bundle = new Bundle();
                                bundle.putInt("record_id", record_id);
                                bundle.putInt("is_check", is_check);
                                startActivity(CheckPendingActivity.class, bundle);
                                break;
                            case 1://已通过
                                bundle = new Bundle();
                                bundle.putInt("record_id", record_id);
                                startActivity(AlreadyPassedActivity.class, bundle);
                                break;
                            case 2://已驳回
                                bundle = new Bundle();
                                bundle.putInt("record_id", record_id);
                                startActivity(BeenRejectedActivity.class, bundle);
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
        // Before onCreateView the views are null, so the list is only stored and shown later from
        // onResume.
        if (rv_list == null) {
            return;
        }
        // An empty result shows the hint and hides the list; otherwise the list is shown and the
        // hint hidden.
        if (ListUtil.isEmpty(list)) {
            tv_hint.setVisibility(View.VISIBLE);
            rv_list.setVisibility(View.GONE);
        } else {
            tv_hint.setVisibility(View.GONE);
            rv_list.setVisibility(View.VISIBLE);
        }
        // When the list is empty the adapter is left untouched, so earlier rows remain in it
        // behind the hidden RecyclerView.
        if (ListUtil.isEmpty(list)) {
            return;
        }
        // Clearing before adding replaces the rows instead of appending, and the full refresh
        // redraws all of them.
        adapter.clear();
        adapter.addDataList(list);
        adapter.notifyDataSetChanged();
    }

    public int getStatus() {
        return status;
    }

    /**
     * Needs to be set before rows are tapped, since the click handler reads the field at tap time.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
