/*
 * Shows a sliding tab strip over a pager of seven ItemListFragment pages, each page created with
 * its own status value. onCreateView inflates and binds only while rootView is null, then builds
 * the pager before attaching the tab strip to it. A page listener keeps the selected tab in step
 * with swipes.
 */
package com.garrotix.app.other.demand.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.garrotix.app.R;
import com.garrotix.app.adapter.ViewPagerAdapter;
import com.garrotix.app.base.BaseFragment;

/**
 * @Des:项目列表
 */

public class SecondFragment extends BaseFragment {

    @BindView(R.id.ctl)
    SlidingTabLayout ctl;
    @BindView(R.id.vp)
    ViewPager vp;

    //设置Viewpager
    ViewPagerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView survives across calls, so inflating, binding and building pages happen once,
        // and later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_second_jl, container, false);
            ButterKnife.bind(this, rootView);
            // Order matters: the pager gets its adapter here before initTabLayout hands the pager
            // to the tab strip.
            initViewpager();
            initTabLayout();
        }
        return rootView;
    }

    //初始化
    private void initViewpager() {
        // The child manager is used because the pages live inside this fragment, not directly in
        // the activity.
        FragmentManager manager = getChildFragmentManager();
        adapter = new ViewPagerAdapter(manager);
        // Pages appear in the order added, so tab positions 0 to 6 carry statuses 0, 3, 4, 2, 1, 5
        // and 6; position 3, for example, shows status 2.
        ItemListFragment listFragment = new ItemListFragment();
        listFragment.setStatus(0);
        adapter.addFragment(listFragment, "全部");
        ItemListFragment listFragment1 = new ItemListFragment();
        listFragment1.setStatus(3);
        adapter.addFragment(listFragment1, "等待报价");
        ItemListFragment listFragment2 = new ItemListFragment();
        listFragment2.setStatus(4);
        adapter.addFragment(listFragment2, "已报价");
        ItemListFragment listFragment3 = new ItemListFragment();
        listFragment3.setStatus(2);
        adapter.addFragment(listFragment3, "审批中");
        ItemListFragment listFragment4 = new ItemListFragment();
        listFragment4.setStatus(1);
        adapter.addFragment(listFragment4, "进行中");
        ItemListFragment listFragment5 = new ItemListFragment();
        listFragment5.setStatus(5);
        adapter.addFragment(listFragment5, "已完成");
        ItemListFragment listFragment6 = new ItemListFragment();
        listFragment6.setStatus(6);
        adapter.addFragment(listFragment6, "已作废");
        vp.setAdapter(adapter);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Mirrors a swiped page onto the tab strip, so swiping to page 4 highlights tab 4.
                ctl.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    //TabLayout
    private void initTabLayout() {
        ctl.setViewPager(vp);
    }

}
