/*
 * Shows a list of completed-requirement audit entries, or a hint text when there are none, and
 * opens a detail screen when an entry is tapped. The list arrives through setDataList, which may
 * run before the views exist; it is then kept in list and shown from onResume. The status given to
 * the constructor chooses the detail screen: 0, 1 and 2 each fix one screen, while 3 lets each
 * entry's own check status choose among the same three.
 */
package com.garrotix.app.build.audit.fragment;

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
import com.garrotix.app.build.audit.activity.CompletedAuditActivity;
import com.garrotix.app.build.audit.activity.StatusOfCheckActivity;
import com.garrotix.app.build.audit.activity.StatusTwoCheckActivity;
import com.garrotix.app.build.audit.adapter.AuditsCompletedAdapter;
import com.garrotix.app.build.audit.bean.AuditsCompletedAdapterInfo;

import java.util.List;

public class AuditsCompletedFragment extends BaseFragment {
    /**
     * Starts at 1 and is only read in this class; at 1 an empty list shows the hint text and no
     * toast.
     */
    private int pageNo =1;
    /**
     * Chooses the detail screen opened on a tap; it is read at tap time, and 3 means each entry's
     * check status decides.
     */
    private int status;

    public AuditsCompletedFragment(int status) {
        this.status = status;
    }

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    private AuditsCompletedAdapter adapter;
    List<AuditsCompletedAdapterInfo> list;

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
        // Re-applies the last list on each resume, which covers data handed to setDataList before
        // onCreateView bound the views.
        setDataList(list);
    }

    private void init() {
        initRecyclerView(xrv);
        adapter = new AuditsCompletedAdapter(context);
        // Paging and pull-to-refresh are both off, so rows change only through setDataList.
        xrv.setLoadingMoreEnabled(false);
        xrv.setPullRefreshEnabled(false);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int flag) {
                // order_id goes to every detail screen; is_check goes only to
                // CompletedAuditActivity.
                int order_id = adapter.getItem(position).getOrder_id();
                int is_check = adapter.getItem(position).getIs_check();
                Bundle bundle = new Bundle();
                switch (status){
                    case 0:
                        bundle.putInt("order_id",order_id);
                        bundle.putInt("is_check",is_check);
                        startActivity(CompletedAuditActivity.class,bundle);
                        break;
                    case 1:
                        bundle.putInt("order_id",order_id);
                        startActivity(StatusOfCheckActivity.class,bundle);
                        break;
                    case 2:
                        bundle.putInt("order_id",order_id);
                        startActivity(StatusTwoCheckActivity.class,bundle);
                        break;
                    case 3:
                        // For status 3, check status 0 opens the same screen as status 0, 1 the
                        // same as status 1 and 2 the same as status 2; any other value opens
                        // nothing.
                        switch (adapter.getItem(position).getCheck_status()){
                            case 0:
                                bundle.putInt("order_id",order_id);
                                bundle.putInt("is_check",is_check);
                                startActivity(CompletedAuditActivity.class,bundle);
                                break;
                            case 1:
                                bundle.putInt("order_id",order_id);
                                startActivity(StatusOfCheckActivity.class,bundle);
                                break;
                            case 2:
                                bundle.putInt("order_id",order_id);
                                startActivity(StatusTwoCheckActivity.class,bundle);
                                break;
                        }
                }
            }
        });
        xrv.setAdapter(adapter);
    }

    public void setDataList(List<AuditsCompletedAdapterInfo> list) {
        this.list = list;
        // Before the views are bound, the list is only stored; onResume shows it later.
        if (xrv == null) {
            return;
        }
        // Example: with pageNo at 1, a null or empty list hides xrv and shows tv_hint, and a
        // non-empty list does the opposite.
        if (pageNo == 1 && ListUtil.isEmpty(list)) {
            tv_hint.setVisibility(View.VISIBLE);
            xrv.setVisibility(View.GONE);
        } else {
            tv_hint.setVisibility(View.GONE);
            xrv.setVisibility(View.VISIBLE);
        }
        if (ListUtil.isEmpty(list)) {
            if (pageNo > 1) {
                ToastUtil.shortshow(context,  R.string.tip_nothing);
            }
            // On an empty list the adapter keeps its previous rows and is only told to redraw;
            // with pageNo at 1 the list view is already hidden.
            adapter.notifyDataSetChanged();
            return;
        }
        // Rows are replaced, not appended: clearing first keeps the adapter equal to exactly the
        // given list.
        adapter.clear();
        adapter.addDataList(list);
        adapter.notifyDataSetChanged();
    }
}
