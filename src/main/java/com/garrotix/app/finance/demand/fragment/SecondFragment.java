/*
 * Hosts six DemandListFragment pages in a ViewPager under a sliding tab bar, one page per status
 * filter. onCreateView inflates the view and binds it only once. It then builds the pages and
 * afterwards links the tabs to the pager. That order matters, because the tab bar is attached to a
 * pager that already holds its adapter and pages.
 */
package com.garrotix.app.finance.demand.fragment;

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

public class SecondFragment extends BaseFragment {

    @BindView(R.id.ctl)
    SlidingTabLayout ctl;
    @BindView(R.id.vp)
    ViewPager vp;

    ViewPagerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_second_jl, container, false);
            ButterKnife.bind(this, rootView);
            initViewpager();
            initTabLayout();
        }
        return rootView;
    }


    private void initViewpager() {
        // The pages are nested inside this fragment, so they are managed by its child fragment
        // manager.
        FragmentManager childFragmentManager = getChildFragmentManager();
        adapter = new ViewPagerAdapter(childFragmentManager);

        // The tab order is 0, 5, 1, 2, 3, 4, which is not numeric. The status set on each page is
        // the filter it sends to the server and uses to choose detail screens.
        DemandListFragment f1 = new DemandListFragment();
        f1.setStatus(0);
        adapter.addFragment(f1, "全部");

        DemandListFragment f2 = new DemandListFragment();
        f2.setStatus(5);
        adapter.addFragment(f2, "审核中");

        DemandListFragment f3 = new DemandListFragment();
        f3.setStatus(1);
        adapter.addFragment(f3, "待确认");

        DemandListFragment f4 = new DemandListFragment();
        f4.setStatus(2);
        adapter.addFragment(f4, "进行中");

        DemandListFragment f5 = new DemandListFragment();
        f5.setStatus(3);
        adapter.addFragment(f5, "已完成");

        DemandListFragment f6 = new DemandListFragment();
        f6.setStatus(4);
        adapter.addFragment(f6, "已废弃");

        vp.setAdapter(adapter);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Keeps the highlighted tab in step when the user changes page by swiping.
            @Override
            public void onPageSelected(int position) {
                ctl.setCurrentTab(position);
            }
        });
    }

    /**
     * Runs after initViewpager, so the pager already has its adapter and all six pages when the
     * tabs are linked.
     */
    private void initTabLayout() {
        //绑定
        ctl.setViewPager(vp);
    }
}
