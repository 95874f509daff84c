/*
 * Shows personnel pages in swipeable tabs, chosen by the user's identity. "Construction" gets a
 * CustomFragment with status 1 and a ReceivingClerkFragment with status 2; "CustomConstruction"
 * gets only the clerk fragment. initViewpager fills the adapter and sets it on the ViewPager, and
 * then initTabLayout links the SlidingTabLayout to that pager.
 */
package com.garrotix.app.build.me.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.garrotix.app.R;
import com.garrotix.app.adapter.ViewPagerAdapter;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.build.me.fragment.CustomFragment;
import com.garrotix.app.build.me.fragment.ReceivingClerkFragment;
import com.garrotix.app.manager.UserManager;

public class PersonnelListActivity extends BaseActivity {

    @BindView(R.id.ctl)
    SlidingTabLayout ctl;
    @BindView(R.id.vp)
    ViewPager vp;

    ViewPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personnel_list);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff, true);
        // The pager must have its adapter before initTabLayout runs, because setViewPager builds
        // the tabs from that adapter's pages and titles.
        initViewpager();
        initTabLayout();
    }

    @OnClick({R.id.Return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
        }
    }

    private void initViewpager() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        adapter = new ViewPagerAdapter(supportFragmentManager);

        String identity = UserManager.getInstance().getIdentity();
        // Any identity other than the two cases leaves the adapter empty, so no pages or tabs
        // appear.
        switch (identity) {
            case "Construction":
                CustomFragment customFragment = new CustomFragment();
                // Each fragment gets its status before it is added; the clerk page uses 2 in both
                // identity cases.
                customFragment.setStatus(1);
                adapter.addFragment(customFragment, "自定义");
                ReceivingClerkFragment clerkFragment = new ReceivingClerkFragment();
                clerkFragment.setStatus(2);
                adapter.addFragment(clerkFragment, "收货员");
                break;
            case "CustomConstruction":
                ReceivingClerkFragment receivingClerkFragment = new ReceivingClerkFragment();
                receivingClerkFragment.setStatus(2);
                adapter.addFragment(receivingClerkFragment, "收货员");
                break;
        }
        vp.setAdapter(adapter);
        // Only page selection is handled: a swipe moves the highlighted tab to the same index.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                ctl.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initTabLayout() {
        ctl.setViewPager(vp);
    }
}
