/*
 * Shows a demand list in six swipeable tabs, each a DemandListFragment filtered by a status code.
 * onCreate binds views, builds the pager with its fragments, then attaches the sliding tab strip
 * to that pager. The order matters because the tab strip takes its pages from the pager.
 */
package com.garrotix.app.build.demand.activity;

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
import com.garrotix.app.build.demand.fragment.DemandListFragment;

/**
 * 需求供应
 */
public class SecondActivity extends BaseActivity {

    @BindView(R.id.ctl)
    SlidingTabLayout ctl;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Holds the six fragments with their tab titles, in the order the tabs appear.
     */
    ViewPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        initViewpager();
        initTabLayout();
    }

    @OnClick({R.id.Return})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.Return:
                finish();
                break;
        }
    }

    /**
     * Tab order and status codes do not match index for index: tabs 0 to 5 carry statuses 0, 5, 1,
     * 2, 3, 4, so the second tab shows status 5.
     */
    private void initViewpager() {
        FragmentManager fm = getSupportFragmentManager();
        adapter = new ViewPagerAdapter(fm);
        //全部 0
        DemandListFragment fragment0 = new DemandListFragment();
        fragment0.setStatus(0);
        adapter.addFragment(fragment0, "全部");
        //审核中
        DemandListFragment fragment5 = new DemandListFragment();
        fragment5.setStatus(5);
        adapter.addFragment(fragment5, "审核中");
        //待确认
        DemandListFragment fragment1 = new DemandListFragment();
        fragment1.setStatus(1);
        adapter.addFragment(fragment1, "待确认");
        //进行中
        DemandListFragment fragment2 = new DemandListFragment();
        fragment2.setStatus(2);
        adapter.addFragment(fragment2, "进行中");
        //已完成
        DemandListFragment fragment3 = new DemandListFragment();
        fragment3.setStatus(3);
        adapter.addFragment(fragment3, "已完成");
        //已废弃
        DemandListFragment fragment4 = new DemandListFragment();
        fragment4.setStatus(4);
        adapter.addFragment(fragment4, "已废弃");
        // A limit of 6 covers the five neighbours any page can have, so all six fragments stay
        // alive and are not rebuilt while swiping.
        vp.setOffscreenPageLimit(6);
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted tab in step when the page changes by swipe.
                ctl.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Runs after initViewpager, once the adapter is already set on vp.
     */
    private void initTabLayout() {
        ctl.setViewPager(vp);
    }
}
