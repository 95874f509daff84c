/*
 * Shows a tab strip over a pager that holds four instances of the same fragment, all given the
 * order id from the launching intent and each given a different status. Views are injected after
 * the content view is set. initViewpager then fills the adapter, and initTabLayout builds the tabs
 * from the pager, so tabs and pages share one index. Clicking the Return view closes the screen.
 */
package com.garrotix.app.supply.second.activity;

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
import com.garrotix.app.supply.second.fragment.TrainNumberInformationFragment;

public class TrainNumberInformationActivity extends BaseActivity {


    @BindView(R.id.ctl)
    SlidingTabLayout ctl;
    @BindView(R.id.vp)
    ViewPager vp;

    ViewPagerAdapter adapter;
    /**
     * Read once from the intent extras. Bundle.getInt yields 0 if the key is absent, and getExtras
     * returns null when the intent carries no extras, which makes initViewpager throw.
     */
    private int order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_number_information);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_0081ff, true);
        // Must run before initTabLayout, because the tab layout builds its tabs from the pager's
        // adapter.
        initViewpager();
        initTabLayout();
    }

    @OnClick(R.id.Return)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
        }
    }

    private void initViewpager() {
        order_id = getIntent().getExtras().getInt("order_id");
        FragmentManager fragmentManager = getSupportFragmentManager();
        adapter = new ViewPagerAdapter(fragmentManager);
        TrainNumberInformationFragment fragment = new TrainNumberInformationFragment();
        // Status equals the page position, 0 to 3, so page i gets status i. The tab titles read
        // All, In transit, Completed and Discarded.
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

    private void initTabLayout() {
        ctl.setViewPager(vp);
    }

}
