/*
 * Lists completion-audit entries in a recycler and opens a detail screen for the entry that is
 * tapped. The status passed to the constructor picks the screen: 0 opens CompletedAuditActivity, 1
 * opens StatusOfCheckActivity and 2 opens StatusTwoCheckActivity. Status 3 chooses among the same
 * three screens using each item's own check_status. Data arrives only through setDataList, which
 * stores the list even before the views exist. onResume then replays the stored list, so it is
 * shown once the views are bound.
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
import com.garrotix.app.other.audit.activity.CompletedAuditActivity;
import com.garrotix.app.other.audit.activity.StatusOfCheckActivity;
import com.garrotix.app.other.audit.activity.StatusTwoCheckActivity;
import com.garrotix.app.other.audit.adapter.AuditsCompletedAdapter;
import com.garrotix.app.other.audit.bean.AuditsCompletedAdapterInfo;

import java.util.List;

public class AuditsCompletedFragment extends BaseFragment {

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    private AuditsCompletedAdapter adapter;
    /**
     * Page number read by setDataList: at 1 an empty list shows the hint, and above 1 an empty
     * list shows a toast instead.
     */
    private int pageNo = 1;
    /**
     * Selects the detail screen in the click handler; a value other than 0 to 3 makes taps do
     * nothing.
     */
    private int status;
    /**
     * The last list passed to setDataList, replayed in onResume; it is null until the first call.
     */
    List<AuditsCompletedAdapterInfo> list;


    public AuditsCompletedFragment(int status) {
        this.status = status;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate, bind and init only once. init uses the bound xrv, so it must run after
        // ButterKnife.bind.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_audits_completed, container, false);
            ButterKnife.bind(this, rootView);
            init();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the stored list; while that list is still null, this shows the empty hint
        // because pageNo is 1.
        setDataList(list);
    }

    private void init() {
        initRecyclerView(xrv);
        adapter = new AuditsCompletedAdapter(context);
        // Pull refresh and load more are both off, so the rows change only through setDataList.
        xrv.setLoadingMoreEnabled(false);
        xrv.setPullRefreshEnabled(false);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {

            @Override
            public void onViewClick(View view, int position, int viewId) {
                AuditsCompletedAdapterInfo info = adapter.getItem(position);
                int order_id = info.getOrder_id();
                int is_check = info.getIs_check();
                switch (status) {
                    case 0: {
                        // Only the status 0 screen also receives is_check; the other two screens
                        // get order_id alone.
                        Bundle bundle = new Bundle();
                        bundle.putInt("order_id", order_id);
                        bundle.putInt("is_check", is_check);
                        startActivity(CompletedAuditActivity.class, bundle);
                    }
                    break;
                    case 1: {
                        Bundle bundle = new Bundle();
                        bundle.putInt("order_id", order_id);
                        startActivity(StatusOfCheckActivity.class, bundle);
                    }
                    break;
                    case 2: {
                        Bundle bundle = new Bundle();
                        bundle.putInt("order_id", order_id);
                        startActivity(StatusTwoCheckActivity.class, bundle);
                    }
                    break;
                    case 3: {
                        // route by the item's own check status
                        int check_status = info.getCheck_status();
                        // Example: with status 3, an item whose check_status is 2 opens
                        // StatusTwoCheckActivity; a check_status outside 0 to 2 does nothing.
                        switch (check_status) {
                            case 0: {
                                Bundle bundle = new Bundle();
                                bundle.putInt("order_id", order_id);
                                bundle.putInt("is_check", is_check);
                                startActivity(CompletedAuditActivity.class, bundle);
                            }
                            break;
                            case 1: {
                                Bundle bundle = new Bundle();
                                bundle.putInt("order_id", order_id);
                                startActivity(StatusOfCheckActivity.class, bundle);
                            }
                            break;
                            case 2: {
                                Bundle bundle = new Bundle();
                                bundle.putInt("order_id", order_id);
                                startActivity(StatusTwoCheckActivity.class, bundle);
                            }
                            break;
                        }
                    }
                    break;
                }
            }
        });
        xrv.setAdapter(adapter);
    }

    public void setDataList(List<AuditsCompletedAdapterInfo> list) {
        this.list = list;
        // Before onCreateView binds the views, xrv is null, so the list is only stored here and
        // shown later by onResume.
        if (xrv == null) return;
        // Example: pageNo 1 with a null or empty list shows tv_hint and hides the recycler; a
        // non-empty list does the reverse.
        if (pageNo == 1 && ListUtil.isEmpty(list)) {
            tv_hint.setVisibility(View.VISIBLE);
            xrv.setVisibility(View.GONE);
        } else {
            tv_hint.setVisibility(View.GONE);
            xrv.setVisibility(View.VISIBLE);
        }
        if (ListUtil.isEmpty(list)) {
            if (pageNo > 1) {
                ToastUtil.shortshow(context, R.string.tip_nothing);
            }
            // On an empty list the adapter is not cleared, so it keeps its earlier rows; only a
            // non-empty list replaces them.
            adapter.notifyDataSetChanged();
            return;
        }
        // Clearing before adding makes each call replace the rows instead of appending to them.
        adapter.clear();
        adapter.addDataList(list);
        adapter.notifyDataSetChanged();
    }
}
