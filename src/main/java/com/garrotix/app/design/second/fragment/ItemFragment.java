/*
 * Hosts the project status tabs: a ViewPager holding seven ItemListFragment pages, each fixed to
 * one status code, with a sliding tab strip kept in step with the pager. onCreateView builds the
 * pager before it attaches the tab strip, and it does all of this only while rootView is unset.
 */
package com.garrotix.app.design.second.fragment;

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
            rootView = inflater.inflate(R.layout.fragment_sjy_item, container, false);
            ButterKnife.bind(this, rootView);
            init();
            initViewpager();
            initTabLayout();
        }
        return rootView;
    }

    ViewPagerAdapter adapter;

    private void initViewpager() {
        // The child fragment manager makes the tab pages children of this fragment rather than of
        // the activity.
        FragmentManager manager = getChildFragmentManager();
        adapter = new ViewPagerAdapter(manager);
        ItemListFragment all = new ItemListFragment();
        // Tab order and status codes differ: the tabs run 0, 3, 4, 2, 1, 5, 6. Each code must
        // match one that ItemListFragment routes in its click handler, and 0 means all.
        all.setStatus(0);
        adapter.addFragment(all, "全部");


        ItemListFragment f1 = new ItemListFragment();
        f1.setStatus(3);
        adapter.addFragment(f1, "等待报价");

        ItemListFragment f2 = new ItemListFragment();
        f2.setStatus(4);
        adapter.addFragment(f2, "已报价");


        ItemListFragment f3 = new ItemListFragment();
        f3.setStatus(2);
        adapter.addFragment(f3, "审批中");

        ItemListFragment f4 = new ItemListFragment();
        f4.setStatus(1);
        adapter.addFragment(f4, "进行中");

        ItemListFragment f5 = new ItemListFragment();
        f5.setStatus(5);
        adapter.addFragment(f5, "已完成");

        ItemListFragment f6 = new ItemListFragment();
        f6.setStatus(6);
        adapter.addFragment(f6, "已作废");


        vp.setAdapter(adapter);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping to a page moves the highlighted tab to the same index.
                ctl.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTabLayout() {
        // Runs after initViewpager, so the pager already has its adapter when the tab strip is
        // attached.
        ctl.setViewPager(vp);
    }


    private void init() {
    }

}
