/*
 * Lists completed audit orders in an XRecyclerView and, on a tap, opens CompletedAuditActivity,
 * StatusOfCheckActivity or StatusTwoCheckActivity. The activity is chosen by the fragment's status
 * and, for status 3, by the row's check_status. Lists arrive through setDataList, possibly before
 * the view is bound, and are kept in a field that onResume applies again. Loading more and
 * pull-to-refresh are off, so the recycler shows only the list passed in, and tv_hint takes its
 * place when the first page is empty.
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
import com.garrotix.app.finance.audit.activity.CompletedAuditActivity;
import com.garrotix.app.finance.audit.activity.StatusOfCheckActivity;
import com.garrotix.app.finance.audit.activity.StatusTwoCheckActivity;
import com.garrotix.app.finance.audit.adapter.AuditsCompletedAdapter;
import com.garrotix.app.finance.audit.bean.AuditsCompletedAdapterInfo;

import java.util.List;

public class AuditsCompletedFragment extends BaseFragment {

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    /**
     * Set by the constructor and not changed later; the no-argument constructor leaves it 0, so
     * that instance routes taps as status 0.
     */
    private int status;
    /**
     * Page counter read by setDataList: the empty hint is tied to page 1 and the nothing-more
     * toast to later pages.
     */
    private int pageNo = 1;

    private AuditsCompletedAdapter adapter;

    List<AuditsCompletedAdapterInfo> list;

    public AuditsCompletedFragment() {
    }

    public AuditsCompletedFragment(int status) {
        this.status = status;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_audits_completed, container, false);
            ButterKnife.bind(this, rootView);
            init();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the last list given to setDataList, which covers a list that arrived while
        // xrv was still unbound.
        setDataList(list);
    }

    private void init() {
        initRecyclerView(xrv);
        adapter = new AuditsCompletedAdapter(context);
        xrv.setLoadingMoreEnabled(false);
        xrv.setPullRefreshEnabled(false);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int subPosition) {
                AuditsCompletedAdapterInfo info = adapter.getItem(position);
                int oder_Id = info.getOrder_id();
                int is_check = info.getIs_check();

                // Example: on status 0, a row with order_id 5 opens CompletedAuditActivity with
                // order_id 5 and its is_check. Status 1 opens StatusOfCheckActivity and status 2
                // opens StatusTwoCheckActivity, each with order_id only. A status outside 0 to 3
                // opens nothing.
                switch (status) {
                    case 0:
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("order_id", oder_Id);
                        bundle2.putInt("is_check", is_check);
                        startActivity(CompletedAuditActivity.class, bundle2);
                        break;
                    case 1:
                        Bundle bundle = new Bundle();
                        bundle.putInt("order_id", oder_Id);
                        startActivity(StatusOfCheckActivity.class, bundle);
                        break;
                    case 2:
                        Bundle bundle3 = new Bundle();
                        bundle3.putInt("order_id", oder_Id);
                        startActivity(StatusTwoCheckActivity.class, bundle3);
                        break;
                    case 3:
                        // this tab routes by the item's own check status
                        int check_status = info.getCheck_status();
                        // Uses the same mapping as the outer switch: for example, check_status 2
                        // opens StatusTwoCheckActivity with order_id. A check_status outside 0 to
                        // 2 opens nothing.
                        switch (check_status) {
                            case 0:
                                Bundle bundle4 = new Bundle();
                                bundle4.putInt("order_id", oder_Id);
                                bundle4.putInt("is_check", is_check);
                                startActivity(CompletedAuditActivity.class, bundle4);
                                break;
                            case 1:
                                Bundle bundle5 = new Bundle();
                                bundle5.putInt("order_id", oder_Id);
                                startActivity(StatusOfCheckActivity.class, bundle5);
                                break;
                            case 2:
                                Bundle bundle6 = new Bundle();
                                bundle6.putInt("order_id", oder_Id);
                                startActivity(StatusTwoCheckActivity.class, bundle6);
                                break;
                        }
                        break;
                }
            }
        });
        xrv.setAdapter(adapter);
    }

    public void setDataList(List<AuditsCompletedAdapterInfo> list) {
        // Stored before the null check so a list set before the view is bound is not lost and is
        // shown on the next onResume.
        this.list = list;
        if (xrv == null) {
            return;
        }
        // On page 1, a null or empty list shows tv_hint and hides xrv; any other case shows xrv.
        if (pageNo == 1 && ListUtil.isEmpty(list)) {
            tv_hint.setVisibility(View.VISIBLE);
            xrv.setVisibility(View.GONE);
        } else {
            tv_hint.setVisibility(View.GONE);
            xrv.setVisibility(View.VISIBLE);
        }
        // An empty list returns without clearing the adapter, so the previous list's rows stay in
        // it; only the visibility above changes.
        if (ListUtil.isEmpty(list)) {
            if (pageNo > 1) {
                ToastUtil.shortshow(context, R.string.tip_nothing);
            }
            adapter.notifyDataSetChanged();
            return;
        }

        // A non-empty list replaces the adapter's contents rather than appending, so passing the
        // same list twice does not duplicate rows.
        adapter.clear();
        adapter.addDataList(list);
        adapter.notifyDataSetChanged();
    }

}
