/*
 * Shows demand orders split into six swipeable tabs, with one DemandListFragment per status
 * filter. onCreate binds the layout, stores the subject_id extra in UserManager, builds the pager
 * and only then hands it to the tab strip. A page-change listener keeps the highlighted tab in
 * step with the visible page, and the Return view finishes the activity.
 */
package com.garrotix.app.finance.demand.activity;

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
import com.garrotix.app.finance.demand.fragment.DemandListFragment;
import com.garrotix.app.manager.UserManager;

public class DemandListActivity extends BaseActivity {
    /**
     * Holds the six fragments in the order they are added, which is also their tab index.
     */
    ViewPagerAdapter adapter;
    @BindView(R.id.ctl)
    SlidingTabLayout ctl;
    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demand_list);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white,true);
        //消息所属项目
        UserManager.getInstance().setSubject_id(getIntent().getExtras().getInt("subject_id"));
        initViewpager();
        // Runs after initViewpager because the tab strip takes its pages and titles from the
        // pager's adapter, which must already be set.
        initTabLayout();
    }

    @OnClick(R.id.Return)
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.Return) {
            finish();
        }
    }
    /**
     * Tab index follows insertion order: 0 全部 (status 0), 1 待审核 (5), 2 待确认 (1), 3 进行中 (2), 4 已完成
     * (3), 5 已废弃 (4). The 全部 tab uses 0, and the other tabs use the status codes listed on
     * DemandListAdapterInfo.
     */
    private void initViewpager() {
        FragmentManager fm = getSupportFragmentManager();
        adapter = new ViewPagerAdapter(fm);
        DemandListFragment demandListFragment = new DemandListFragment();
        demandListFragment.setStatus(0);
        adapter.addFragment(demandListFragment,"全部");

        DemandListFragment demandListFragment1 = new DemandListFragment();
        demandListFragment1.setStatus(5);
        adapter.addFragment(demandListFragment1,"待审核");

        DemandListFragment demandListFragment2 = new DemandListFragment();
        demandListFragment2.setStatus(1);
        adapter.addFragment(demandListFragment2,"待确认");

        DemandListFragment demandListFragment3 = new DemandListFragment();
        demandListFragment3.setStatus(2);
        adapter.addFragment(demandListFragment3,"进行中");

        DemandListFragment demandListFragment4 = new DemandListFragment();
        demandListFragment4.setStatus(3);
        adapter.addFragment(demandListFragment4,"已完成");

        DemandListFragment demandListFragment5 = new DemandListFragment();
        demandListFragment5.setStatus(4);
        adapter.addFragment(demandListFragment5,"已废弃");

        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Copies a swipe onto the tab strip so the highlighted tab matches the page being
                // shown.
                ctl.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTabLayout() {
        ctl.setViewPager(vp);
    }
}
