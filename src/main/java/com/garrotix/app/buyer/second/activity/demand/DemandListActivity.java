/*
 * Shows an order list split into six tabs, each a DemandListFragment for the same subject with a
 * different status filter. initViewpager builds the fragments and the pager adapter. initTabLayout
 * then links the sliding tab strip to the pager, so the pager must already have its adapter.
 */
package com.garrotix.app.buyer.second.activity.demand;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.garrotix.app.R;
import com.garrotix.app.adapter.ViewPagerAdapter;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.buyer.second.fragment.DemandListFragment;

public class DemandListActivity extends BaseActivity {
    @BindView(R.id.ctl)
    SlidingTabLayout ctl;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Holds the six fragments with their tab titles, in display order.
     */
    ViewPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demand_list);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        initViewpager();
        initTabLayout();
    }

    @OnClick({R.id.Return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
        }
    }

    private void initViewpager() {
        // subject_id comes from the launching intent's extras and is passed to every fragment.
        int subject_id = getIntent().getExtras().getInt("subject_id");
        FragmentManager fragmentManager = getSupportFragmentManager();
        adapter = new ViewPagerAdapter(fragmentManager);

        DemandListFragment fragment_all = new DemandListFragment();
        // The first tab uses status 0; the others use 5, 1, 2, 3 and 4, the codes
        // ConfirmedActivity maps to the same labels as these titles.
        fragment_all.setStatus(0);
        fragment_all.setSubject_id(subject_id);
        adapter.addFragment(fragment_all, "全部");

        DemandListFragment fragment_dsh = new DemandListFragment();
        // Tab order differs from numeric order: status 5 comes second, then 1 to 4.
        fragment_dsh.setStatus(5);
        fragment_dsh.setSubject_id(subject_id);
        adapter.addFragment(fragment_dsh, "待审核");

        DemandListFragment fragment_dqr = new DemandListFragment();
        fragment_dqr.setStatus(1);
        fragment_dqr.setSubject_id(subject_id);
        adapter.addFragment(fragment_dqr, "待确认");

        DemandListFragment fragment_jxz = new DemandListFragment();
        fragment_jxz.setStatus(2);
        fragment_jxz.setSubject_id(subject_id);
        adapter.addFragment(fragment_jxz, "进行中");

        DemandListFragment fragment_ywc = new DemandListFragment();
        fragment_ywc.setStatus(3);
        fragment_ywc.setSubject_id(subject_id);
        adapter.addFragment(fragment_ywc, "已完成");

        DemandListFragment fragment_yfq = new DemandListFragment();
        fragment_yfq.setStatus(4);
        fragment_yfq.setSubject_id(subject_id);
        adapter.addFragment(fragment_yfq, "已废弃");

        vp.setAdapter(adapter);
        // Swiping to a page moves the tab indicator to the same position.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ctl.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTabLayout() {
        // Runs after initViewpager, since the tab strip needs the pager's adapter for its titles.
        ctl.setViewPager(vp);
    }
}
