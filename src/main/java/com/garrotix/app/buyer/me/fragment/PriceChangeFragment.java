/*
 * Shows a list of price-change records handed in from outside and opens a detail screen for the
 * record the user taps. The list arrives through setDataList, which may run before the views
 * exist; in that case it is only stored, and onResume applies it again. The status given at
 * construction decides which of three detail activities a tap opens, and status 3 uses each
 * record's own status instead. Paging and pull-to-refresh are switched off, so each list passed in
 * replaces the rows shown.
 */
package com.garrotix.app.buyer.me.fragment;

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
import com.garrotix.app.buyer.me.activity.ChangePendingActivity;
import com.garrotix.app.buyer.me.activity.ChangeRejectedActivity;
import com.garrotix.app.buyer.me.activity.HaveBeenChangedActivity;
import com.garrotix.app.buyer.me.adapter.PriceChangeAdapter;
import com.garrotix.app.buyer.me.bean.PriceChangeAdapterInfo;

import java.util.List;

public class PriceChangeFragment extends BaseFragment {

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    private PriceChangeAdapter adapter;
    /**
     * Page number that setDataList checks to choose between the empty hint and the list.
     */
    private int pageNo = 1;
    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it 0, so taps
     * open HaveBeenChangedActivity.
     */
    private int status;

    public PriceChangeFragment() {
    }

    public PriceChangeFragment(int status) {
        this.status = status;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates and binds only once; later calls return the same rootView, so init and the
        // adapter are not built again when the view is recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_price_change, container, false);
            ButterKnife.bind(this, rootView);
            init();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the last list given to setDataList, which covers calls made before the views
        // were bound.
        setDataList(list);
    }

    private void init() {

        initRecyclerView(xrv);
        adapter = new PriceChangeAdapter(context);
        xrv.setLoadingMoreEnabled(false);
        xrv.setPullRefreshEnabled(false);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int tag) {
                PriceChangeAdapterInfo item = adapter.getItem(position);
                int record_id = item.getRecord_id();
                int is_check = item.getIs_check();
                // Example: with status 1, a tap opens ChangePendingActivity carrying record_id and
                // is_check; no other screen receives is_check.
                switch (status) {
                    case 0:
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("record_id", record_id);
                        startActivity(HaveBeenChangedActivity.class, bundle1);
                        break;
                    case 1:
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("record_id", record_id);
                        bundle2.putInt("is_check", is_check);
                        startActivity(ChangePendingActivity.class, bundle2);
                        break;
                    case 2:
                        Bundle bundle3 = new Bundle();
                        bundle3.putInt("record_id", record_id);
                        startActivity(ChangeRejectedActivity.class, bundle3);
                        break;
                    case 3:
                        // This local status shadows the field, so in this case each record picks
                        // its screen by its own status; a value outside 0 to 2 opens nothing.
                        int status = item.getStatus();
                        switch (status) {
                            case 0:
                                Bundle bundle1a = new Bundle();
                                bundle1a.putInt("record_id", record_id);
                                startActivity(HaveBeenChangedActivity.class, bundle1a);
                                break;
                            case 1:
                                Bundle bundle2a = new Bundle();
                                bundle2a.putInt("record_id", record_id);
                                bundle2a.putInt("is_check", is_check);
                                startActivity(ChangePendingActivity.class, bundle2a);
                                break;
                            case 2:
                                Bundle bundle3a = new Bundle();
                                bundle3a.putInt("record_id", record_id);
                                startActivity(ChangeRejectedActivity.class, bundle3a);
                                break;
                        }
                        break;
                }

            }
        });
        xrv.setAdapter(adapter);
    }

    List<PriceChangeAdapterInfo> list;

    /**
     * Stores the list first so onResume can apply it again, then updates the views only if they
     * are already bound.
     */
    public void setDataList(List<PriceChangeAdapterInfo> list) {
        this.list = list;
        // Views are not bound yet; the stored list is shown later from onResume.
        if (xrv == null) {
            return;
        }
        // An empty or null first page hides the list and shows tv_hint instead.
        if (pageNo == 1 && ListUtil.isEmpty(list)) {
            tv_hint.setVisibility(View.VISIBLE);
            xrv.setVisibility(View.GONE);
        } else {
            tv_hint.setVisibility(View.GONE);
            xrv.setVisibility(View.VISIBLE);
        }
        // With an empty list, clear is skipped, so the adapter keeps its previous rows.
        if (ListUtil.isEmpty(list)) {
            if (pageNo > 1) {
                ToastUtil.shortshow(context, R.string.tip_nothing);
            }
            adapter.notifyDataSetChanged();
            return;
        }
        // Replaces the rows instead of appending to them.
        adapter.clear();
        adapter.addDataList(list);
        adapter.notifyDataSetChanged();
    }
}
