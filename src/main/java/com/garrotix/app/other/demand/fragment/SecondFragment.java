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
        // The view is inflated only once and then reused, so returning to this fragment does not
        // rebuild the pager or create a second set of child list fragments.
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_second_jl, container, false);
            ButterKnife.bind(this, rootView);
            initViewpager();
            initTabLayout();
        }
        return rootView;
    }

    //初始化
    private void initViewpager() {
        // The child fragment manager keeps the pages nested under this fragment, so they follow
        // its lifecycle rather than the activity's.
        FragmentManager manager = getChildFragmentManager();
        adapter = new ViewPagerAdapter(manager);
        // Tab position is not the status value. Positions 0 to 6 carry statuses 0, 3, 4, 2, 1, 5
        // and 6, so moving or adding a tab means checking both the title and the setStatus call.
        ItemListFragment MyToDoItemFragment1 = new ItemListFragment();
        MyToDoItemFragment1.setStatus(0);
        adapter.addFragment(MyToDoItemFragment1, "全部");
        ItemListFragment MyToDoItemFragment2 = new ItemListFragment();
        MyToDoItemFragment2.setStatus(3);
        adapter.addFragment(MyToDoItemFragment2, "等待报价");
        ItemListFragment MyToDoItemFragment3 = new ItemListFragment();
        MyToDoItemFragment3.setStatus(4);
        adapter.addFragment(MyToDoItemFragment3, "已报价");
        ItemListFragment MyToDoItemFragment4 = new ItemListFragment();
        MyToDoItemFragment4.setStatus(2);
        adapter.addFragment(MyToDoItemFragment4, "审批中");
        ItemListFragment MyToDoItemFragment5 = new ItemListFragment();
        MyToDoItemFragment5.setStatus(1);
        adapter.addFragment(MyToDoItemFragment5, "进行中");
        ItemListFragment MyToDoItemFragment6 = new ItemListFragment();
        MyToDoItemFragment6.setStatus(5);
        adapter.addFragment(MyToDoItemFragment6, "已完成");
        ItemListFragment MyToDoItemFragment7 = new ItemListFragment();
        MyToDoItemFragment7.setStatus(6);
        adapter.addFragment(MyToDoItemFragment7, "已作废");
        vp.setAdapter(adapter);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the highlighted tab in step when the user swipes between pages.
                ctl.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    //TabLayout
    private void initTabLayout() {
        // The tab layout reads its titles from the pager's adapter, so initViewpager has to run
        // first.
        ctl.setViewPager(vp);
    }

}
