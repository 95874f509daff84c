/*
 * Lists issued audit orders in an XRecyclerView and, on a tap, opens PublishToAuditActivity,
 * AccomplishActivity or AbandonActivity. The activity is chosen by the fragment's status and, for
 * status 3, by the row's check_status. The list comes in through setDataList, may arrive before
 * the view is bound, and is kept in a field that onResume applies again. Loading more and
 * pull-to-refresh are off, so only the list passed in is shown.
 */
package com.garrotix.app.finance.audit.fragment;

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
import com.garrotix.app.finance.audit.activity.PublishToAuditActivity;
import com.garrotix.app.finance.audit.adapter.IssuedAuditAdapter;
import com.garrotix.app.finance.audit.bean.IssuedAuditAdapterInfo;
import com.garrotix.app.finance.demand.activity.AbandonActivity;
import com.garrotix.app.finance.demand.activity.AccomplishActivity;

import java.util.List;

public class IssuedAuditFragment extends BaseFragment {

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    private int status;
    private int pageNo = 1;

    private IssuedAuditAdapter adapter;

    List<IssuedAuditAdapterInfo> list;

    public IssuedAuditFragment() {
    }

    /**
     * Sets the routing status; the no-argument constructor leaves it 0, so that instance's taps
     * open PublishToAuditActivity.
     */
    public IssuedAuditFragment(int status) {
        this.status = status;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_issued_audit, container, false);
            ButterKnife.bind(this, rootView);
            init();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the stored list so data set while xrv was unbound appears once the view
        // exists.
        setDataList(list);
    }

    private void init() {
        initRecyclerView(xrv);
        adapter = new IssuedAuditAdapter(context);
        xrv.setLoadingMoreEnabled(false);
        xrv.setPullRefreshEnabled(false);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int subPosition) {
                IssuedAuditAdapterInfo info = adapter.getItem(position);
                // Both values come from the tapped row; is_check is read even when the branch
                // taken does not pass it on.
                int oder_Id = info.getOrder_id();

                int is_check = info.getIs_check();

                // Example: status 1 on a row with order_id 7 opens AccomplishActivity with just
                // order_id 7. Only the status 0 branch also passes is_check, and a status outside
                // 0 to 3 opens nothing.
                switch (status) {
                    case 0:
                        Bundle bundle = new Bundle();
                        bundle.putInt("order_id", oder_Id);
                        bundle.putInt("is_check", is_check);
                        startActivity(PublishToAuditActivity.class, bundle);
                        break;
                    case 1:
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("order_id", oder_Id);
                        startActivity(AccomplishActivity.class, bundle2);
                        break;
                    case 2:
                        Bundle bundle3 = new Bundle();
                        bundle3.putInt("order_id", oder_Id);
                        startActivity(AbandonActivity.class, bundle3);

                        break;
                    case 3:
                        // this tab routes by the item's own check status
                        int check_status = info.getCheck_status();
                        // Mirrors the outer mapping, keyed on check_status; a check_status outside
                        // 0 to 2 opens nothing.
                        switch (check_status) {
                            case 0:
                                Bundle bundle4 = new Bundle();
                                bundle4.putInt("order_id", oder_Id);
                                bundle4.putInt("is_check", is_check);
                                startActivity(PublishToAuditActivity.class, bundle4);
                                break;
                            case 1:
                                Bundle bundle5 = new Bundle();
                                bundle5.putInt("order_id", oder_Id);
                                startActivity(AccomplishActivity.class, bundle5);
                                break;
                            case 2:
                                Bundle bundle6 = new Bundle();
                                bundle6.putInt("order_id", oder_Id);
                                startActivity(AbandonActivity.class, bundle6);
                                break;
                        }
                        break;
                }
            }
        });
        xrv.setAdapter(adapter);
    }

    public void setDataList(List<IssuedAuditAdapterInfo> list) {
        // Kept before the null check so a list given before binding survives until onResume.
        this.list = list;
        if (xrv == null) {
            return;
        }
        // An empty list shows the hint instead of the recycler.
        if (ListUtil.isEmpty(list)) {
            tv_hint.setVisibility(View.VISIBLE);
            xrv.setVisibility(View.GONE);
        } else {
            tv_hint.setVisibility(View.GONE);
            xrv.setVisibility(View.VISIBLE);
        }
        // Unlike the hint choice above, the toast depends on pageNo. An empty list returns here
        // and leaves the adapter's old rows in place.
        if (ListUtil.isEmpty(list)) {
            if (pageNo > 1) {
                ToastUtil.shortshow(context, R.string.tip_nothing);
            }
            adapter.notifyDataSetChanged();
            return;
        }

        // Clearing before adding makes each non-empty call replace the rows rather than append to
        // them.
        adapter.clear();
        adapter.addDataList(list);
        adapter.notifyDataSetChanged();
    }

}
