/*
 * Hosts a tabbed pager of child fragments whose pages depend on the user's identity from
 * UserManager. The view is built only once. initViewpager fills the adapter and must run before
 * initTabLayout, which attaches the tab strip to the pager once its pages are in place.
 */
package com.garrotix.app.buyer.third.fragment;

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

public class StaffFragment extends BaseFragment {

    @BindView(R.id.ctl)
    SlidingTabLayout ctl;
    @BindView(R.id.vp)
    ViewPager vp;
    ViewPagerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_staff2, container, false);
            ButterKnife.bind(this, rootView);
            initViewpager();
            initTabLayout();
        }
        return rootView;
    }

    private void initViewpager() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        // The child fragment manager is used so the pages belong to this fragment rather than to
        // its activity.
        adapter = new ViewPagerAdapter(childFragmentManager);

        // Purchasing gets two pages, a custom-identity page with status 1 and a finance page with
        // status 2, while PurchasingChild gets only the finance page. Any other identity leaves
        // the adapter without pages.
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                CustomIdentityFragment customIdentityFragment = new CustomIdentityFragment();
                customIdentityFragment.setStatus(1);
                adapter.addFragment(customIdentityFragment, "自定义");
                FinanceFragment financeFragment = new FinanceFragment();
                financeFragment.setStatus(2);
                adapter.addFragment(financeFragment, "财务信息");
                break;
            case "PurchasingChild":
                FinanceFragment f = new FinanceFragment();
                f.setStatus(2);
                adapter.addFragment(f, "财务信息");
                break;
        }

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
}
