/*
 * Builds a staff screen of swipeable tabs whose set depends on the signed-in user's identity.
 * onCreateView inflates and binds the layout once. It then has initViewpager fill a
 * ViewPagerAdapter with child fragments, and initTabLayout attach the tab strip to the pager.
 * Later calls return the cached rootView.
 */
package com.garrotix.app.supply.third.fragment;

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
import com.garrotix.app.manager.UserManager;

//员工
public class StaffFragment extends BaseFragment {

    @BindView(R.id.ctl)
    SlidingTabLayout ctl;

    @BindView(R.id.vp)
    ViewPager vp;

    ViewPagerAdapter adapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The tree is built only while rootView is null, so a recreated view reuses it instead of
        // adding a second set of tabs and listeners.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_staff, container, false);
            // Binding must come before both init calls, since ctl and vp stay null until
            // ButterKnife fills them.
            ButterKnife.bind(this, rootView);
            initViewpager();
            initTabLayout();
        }

        return rootView;
    }



    private void initViewpager()
    {
        FragmentManager childFragmentManager = getChildFragmentManager();
        adapter = new ViewPagerAdapter(childFragmentManager);
        // "Supplier" gets three tabs and "SupplierChild" gets the last two. Any other identity
        // leaves the adapter empty, and a null identity makes the string switch throw
        // NullPointerException.
        switch (UserManager.getInstance().getIdentity())
        {
            case "Supplier":
                CustomIdentityFragment customIdentityFragment = new CustomIdentityFragment();
                customIdentityFragment.setStatus(1);
                adapter.addFragment(customIdentityFragment, "自定义");

                InformationFragment informationFragment = new InformationFragment();
                informationFragment.setStatus(2);
                adapter.addFragment(informationFragment, "调度信息");

                DriverFragment driverFragment = new DriverFragment();
                driverFragment.setStatus(3);
                adapter.addFragment(driverFragment, "司机信息");

                break;
            case "SupplierChild":
                InformationFragment informationFragment1 = new InformationFragment();
                informationFragment1.setStatus(2);
                adapter.addFragment(informationFragment1, "调度信息");

                DriverFragment driverFragment1 = new DriverFragment();
                driverFragment1.setStatus(3);
                adapter.addFragment(driverFragment1, "司机信息");
                break;
        }

        vp.setAdapter(adapter);
        // Only onPageSelected does work: it moves the highlighted tab to match a page reached by
        // swiping.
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

    private void initTabLayout()
    {
        // Runs after initViewpager so the pager already holds its adapter and page titles when the
        // strip is attached.
        ctl.setViewPager(vp);
    }
}
