/*
 * Hosts six ItemListFragment pages in a ViewPager with a SlidingTabLayout above it, each page set
 * to one status code: 0, 1, 2, 4, 5 or 6. The view is built and bound once, and later calls return
 * the cached rootView. Pages are created before the tab layout is linked, and the selected tab and
 * page are kept in step.
 */
package com.garrotix.app.supply.second.fragment;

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


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_item, container, false);
            ButterKnife.bind(this, rootView);
            initViewpager();
            initTabLayout();
        }
        return rootView;
    }

    ViewPagerAdapter adapter;

    private void initViewpager() {
        // The child fragment manager is used because these pages are nested inside this fragment.
        FragmentManager manager = getChildFragmentManager();
        adapter = new ViewPagerAdapter(manager);

        // Each page gets its status before it is added, so the status is in place when that page
        // loads; the string is the tab's title.
        ItemListFragment fragment0 = new ItemListFragment();
        fragment0.setStatus(0);
        adapter.addFragment(fragment0, "全部");

        ItemListFragment fragment1 = new ItemListFragment();
        fragment1.setStatus(1);
        adapter.addFragment(fragment1, "进行中");

        ItemListFragment fragment2 = new ItemListFragment();
        fragment2.setStatus(2);
        adapter.addFragment(fragment2, "审批中");

        ItemListFragment fragment4 = new ItemListFragment();
        fragment4.setStatus(4);
        adapter.addFragment(fragment4, "已报价");

        ItemListFragment fragment5 = new ItemListFragment();
        fragment5.setStatus(5);
        adapter.addFragment(fragment5, "已完成");

        ItemListFragment fragment6 = new ItemListFragment();
        fragment6.setStatus(6);
        adapter.addFragment(fragment6, "已作废");


        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the tab highlight to match whichever page becomes selected.
                ctl.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTabLayout() {
        // Must run after vp has its adapter, since the tab layout builds its tabs from the pager's
        // adapter and its titles.
        ctl.setViewPager(vp);
    }

}
