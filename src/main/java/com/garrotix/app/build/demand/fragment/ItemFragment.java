/*
 * Hosts seven ItemListFragment pages in a ViewPager under a sliding tab bar, one page per status
 * filter. Each page's status is set before it is added to the adapter, so its first request
 * already carries that filter. The pager is built before the tab bar is attached, so the tab bar
 * reads an adapter that already holds every page and title.
 */
package com.garrotix.app.build.demand.fragment;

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

public class ItemFragment extends BaseFragment {

    @BindView(R.id.ctl)
    SlidingTabLayout ctl;
    @BindView(R.id.vp)
    ViewPager vp;
    ViewPagerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Setup runs only on the first inflation; a reused rootView keeps its pager and tabs.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_sgf_item, container, false);
            ButterKnife.bind(this, rootView);
            init();
            initViewpager();
            initTabLayout();
        }
        return rootView;
    }


    private void initViewpager() {
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        FragmentManager fragmentManager = getChildFragmentManager();
        adapter = new ViewPagerAdapter(fragmentManager);
        // Tab order and status codes differ: the pages carry 0, 3, 4, 2, 1, 5 and 6 in that order,
        // so a tab's index is not its status.
        ItemListFragment fragment = new ItemListFragment();
        fragment.setStatus(0);
        adapter.addFragment(fragment, "全部");
        ItemListFragment fragment1 = new ItemListFragment();
        fragment1.setStatus(3);
        adapter.addFragment(fragment1, "等待报价");
        ItemListFragment fragment2 = new ItemListFragment();
        fragment2.setStatus(4);
        adapter.addFragment(fragment2, "已报价");
        ItemListFragment fragment3 = new ItemListFragment();
        fragment3.setStatus(2);
        adapter.addFragment(fragment3, "审批中");
        ItemListFragment fragment4 = new ItemListFragment();
        fragment4.setStatus(1);
        adapter.addFragment(fragment4, "进行中");
        ItemListFragment fragment6 = new ItemListFragment();
        fragment6.setStatus(5);
        adapter.addFragment(fragment6, "已完成");
        ItemListFragment fragment5 = new ItemListFragment();
        fragment5.setStatus(6);
        adapter.addFragment(fragment5, "已作废");
        vp.setAdapter(adapter);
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
        ctl.setViewPager(vp);
    }

    private void init() {
    }
}
