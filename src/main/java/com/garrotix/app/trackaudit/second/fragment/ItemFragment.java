/*
 * Hosts seven ItemListFragment pages in a ViewPager with a sliding tab strip, each page filtered
 * by a different status. onCreateView inflates and binds once, then builds the pager before
 * attaching the tabs to it.
 */
package com.garrotix.app.trackaudit.second.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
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

    private void initViewpager() {

        // The child fragment manager makes the pages belong to this fragment.
        FragmentManager fragmentManager = getChildFragmentManager();
        adapter = new ViewPagerAdapter(fragmentManager);
        ItemListFragment fragment = new ItemListFragment();
        // Tabs appear in the order the pages are added, and the statuses run 0, 3, 4, 2, 1, 5, 6,
        // so a tab's index is not its status. Status 0 is the unfiltered list whose rows route by
        // their own status.
        fragment.setStatus(0);
        adapter.addFragment(fragment, "全部");
        fragment = new ItemListFragment();
        fragment.setStatus(3);
        adapter.addFragment(fragment, "等待报价");
        fragment = new ItemListFragment();
        fragment.setStatus(4);
        adapter.addFragment(fragment, "已报价");
        fragment = new ItemListFragment();
        fragment.setStatus(2);
        adapter.addFragment(fragment, "审批中");
        fragment = new ItemListFragment();
        fragment.setStatus(1);
        adapter.addFragment(fragment, "进行中");
        fragment = new ItemListFragment();
        fragment.setStatus(5);
        adapter.addFragment(fragment, "已完成");
        fragment = new ItemListFragment();
        fragment.setStatus(6);
        adapter.addFragment(fragment, "已作废");
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted tab in step when the page changes by swiping.
                ctl.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void initTabLayout() {
        // setViewPager reads the pager's adapter, so this call runs after initViewpager has set
        // it.
        ctl.setViewPager(vp);
    }

    private void init() {


    }
}
