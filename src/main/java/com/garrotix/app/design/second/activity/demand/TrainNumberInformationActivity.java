/*
 * Shows a trip list for one order, split into four tabs: all, in transit, completed and discarded.
 * onCreate binds the views, then builds the pager before attaching the tab strip, because the tab
 * strip takes its tabs from the pager's adapter. Each tab is a TrainNumberInformationFragment
 * given the same order id and its own status code, 0 to 3 in tab order.
 */
package com.garrotix.app.design.second.activity.demand;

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
import com.garrotix.app.design.second.fragment.TrainNumberInformationFragment;

/**
 * 描述:车次信息
 */
public class TrainNumberInformationActivity extends BaseActivity {

    @BindView(R.id.ctl)
    SlidingTabLayout ctl;
    @BindView(R.id.vp)
    ViewPager vp;

    ViewPagerAdapter adapter;
    /**
     * Read from the launching intent's extras. Bundle.getInt yields 0 when the key is missing, and
     * a missing extras bundle throws before this is set.
     */
    private int order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_number_information);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_0081ff,true);
        initViewpager();
        initTabLayout();
    }


    /**
     * Only the Return button is bound here, and it closes the screen.
     */
    @OnClick({R.id.Return})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.Return) {
            finish();
        }
    }


    private void initViewpager() {
        order_id = getIntent().getExtras().getInt("order_id");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        adapter = new ViewPagerAdapter(supportFragmentManager);

        TrainNumberInformationFragment fragment = new TrainNumberInformationFragment();
        // Status codes follow tab position: 0 all, 1 in transit, 2 completed, 3 discarded. The
        // titles passed to addFragment become the tab labels.
        fragment.setStatus(0);
        fragment.setOrder_id(order_id);
        adapter.addFragment(fragment, "全部");

        TrainNumberInformationFragment fragment1 = new TrainNumberInformationFragment();
        fragment1.setStatus(1);
        fragment1.setOrder_id(order_id);
        adapter.addFragment(fragment1, "运输中");

        TrainNumberInformationFragment fragment2 = new TrainNumberInformationFragment();
        fragment2.setStatus(2);
        fragment2.setOrder_id(order_id);
        adapter.addFragment(fragment2, "已完成");

        TrainNumberInformationFragment fragment3 = new TrainNumberInformationFragment();
        fragment3.setStatus(3);
        fragment3.setOrder_id(order_id);
        adapter.addFragment(fragment3, "已废弃");

        vp.setAdapter(adapter);
        // Keeps the tab strip's selection in step when the page changes by swiping.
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
        // Must run after initViewpager, because the pager needs its adapter before the tab strip
        // can build tabs from it.
        ctl.setViewPager(vp);
    }
}
