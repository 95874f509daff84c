/*
 * Shows the demands of one subject on five swipeable pages with a sliding tab strip. onCreate
 * reads subject_id, then builds one DemandFragment per status and attaches the pager to the tabs.
 * This order is needed because the fragments receive subject_id when they are created, and the tab
 * strip needs a pager that already has its adapter.
 */
package com.garrotix.app.supply.second.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.garrotix.app.R;
import com.garrotix.app.adapter.ViewPagerAdapter;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.supply.second.fragment.DemandFragment;

public class DemandActivity extends BaseActivity {
    @BindView(R.id.ctl)
    SlidingTabLayout ctl;
    @BindView(R.id.vp)
    ViewPager vp;
    ViewPagerAdapter adapter;
    /**
     * Comes from the launching intent; getInt returns 0 if the key is absent.
     */
    private int subject_id;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demand);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        init();
        // Has to run after init, or every fragment would receive subject_id before it is read.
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

    private void init() {
        subject_id = getIntent().getExtras().getInt("subject_id");
    }
    private void initViewpager() {
        FragmentManager fm = getSupportFragmentManager();
        adapter = new ViewPagerAdapter(fm);
        // Each page gets its own fragment with status 0 to 4 in page order, so the page index
        // equals the status value; all five share subject_id.
        DemandFragment fragmentall = new DemandFragment();
        fragmentall.setStatus(0);
        fragmentall.setSubject_id(subject_id);
        // Each fragment is added with the tab label it is shown under, here the page for status 0.
        adapter.addFragment(fragmentall, "全部");
        DemandFragment fragment = new DemandFragment();
        fragment.setStatus(1);
        fragment.setSubject_id(subject_id);
        adapter.addFragment(fragment, "待确认");
        DemandFragment fragment2 = new DemandFragment();
        fragment2.setStatus(2);
        fragment2.setSubject_id(subject_id);
        adapter.addFragment(fragment2, "进行中");
        DemandFragment fragment3 = new DemandFragment();
        fragment3.setStatus(3);
        fragment3.setSubject_id(subject_id);
        adapter.addFragment(fragment3, "已完成");
        DemandFragment fragment5 = new DemandFragment();
        fragment5.setStatus(4);
        fragment5.setSubject_id(subject_id);
        adapter.addFragment(fragment5, "已废弃");
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Moves the tab indicator to the page the user has swiped to.
                ctl.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    private void initTabLayout() {
        // Called last, because the tab strip takes its pages from vp, which must already have its
        // adapter.
        ctl.setViewPager(vp);
    }
}
