/*
 * Hosts seven ItemListFragment pages in a ViewPager, each fixed to one status, with a sliding tab
 * bar over them. Views are inflated and wired once and kept in rootView. initViewpager has to run
 * before initTabLayout, because the tab layout is pointed at the pager only after the adapter is
 * in place. The pages live in the child fragment manager, so they belong to this fragment.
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

public class ItemFragment extends BaseFragment {

    @BindView(R.id.ctl)
    SlidingTabLayout ctl;
    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_sgf_item, container, false);
            ButterKnife.bind(this, rootView);
            init();
            initViewpager();
            initTabLayout();
        }
        return rootView;
    }

    ViewPagerAdapter adapter;

    /**
     * Tab order is not status order: tabs 0 to 6 carry statuses 0, 3, 4, 2, 1, 5, 6. Status 0 is
     * the unfiltered page whose clicks dispatch by each item's status.
     */
    private void initViewpager() {

        FragmentManager childFragmentManager = getChildFragmentManager();
        adapter = new ViewPagerAdapter(childFragmentManager);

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
        // Keeps the selected tab in step with swipes; only onPageSelected acts.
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
        // Needs vp's adapter to be set first, which initViewpager does.
        ctl.setViewPager(vp);
    }

    private void init() {
    }
}
