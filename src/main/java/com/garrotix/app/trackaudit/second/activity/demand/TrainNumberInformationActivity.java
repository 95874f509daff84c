/*
 * Shows four tabs, each a TrainNumberInformationFragment for the same order_id with status 0 to 3,
 * in a ViewPager linked to a SlidingTabLayout. initViewpager must run before initTabLayout,
 * because linking the tab bar needs the pager's adapter already set. The tab titles match the
 * status codes handled in ShippingDetails: 1 in transit, 2 received, 3 discarded, with 0 used for
 * the "全部" tab.
 */
package com.garrotix.app.trackaudit.second.activity.demand;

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
import com.garrotix.app.trackaudit.second.fragment.TrainNumberInformationFragment;
import com.garrotix.app.base.BaseActivity;

public class TrainNumberInformationActivity extends BaseActivity {
    @BindView(R.id.ctl)
    SlidingTabLayout ctl;
    @BindView(R.id.vp)
    ViewPager vp;
    ViewPagerAdapter adapter;
    private int order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_number_information);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_0081ff, true);

        initViewpager();
        initTabLayout();

    }

    @OnClick({R.id.Return
    })
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.Return) {
            finish();
        }

    }

    private void initViewpager() {
        // The same "order_id" key that RunningActivity puts in its bundle.
        order_id = getIntent().getExtras().getInt("order_id");

        // The activity's own fragment manager holds all four pages.
        FragmentManager childFragmentManager = getSupportFragmentManager();

        adapter = new ViewPagerAdapter(childFragmentManager);

        TrainNumberInformationFragment trainNumberInformationFragment = new TrainNumberInformationFragment();

        // Each fragment gets its status and order_id before it is added; the four setup blocks
        // differ only in status and title.
        trainNumberInformationFragment.setStatus(0);
        trainNumberInformationFragment.setOrder_id(order_id);
        adapter.addFragment(trainNumberInformationFragment, "全部");

        TrainNumberInformationFragment trainNumberInformationFragment2 = new TrainNumberInformationFragment();

        trainNumberInformationFragment2.setStatus(1);

        trainNumberInformationFragment2.setOrder_id(order_id);
        adapter.addFragment(trainNumberInformationFragment2, "运输中");

        TrainNumberInformationFragment trainNumberInformationFragment3 = new TrainNumberInformationFragment();

        trainNumberInformationFragment3.setStatus(2);

        trainNumberInformationFragment3.setOrder_id(order_id);
        adapter.addFragment(trainNumberInformationFragment3, "已完成");

        TrainNumberInformationFragment trainNumberInformationFragment4 = new TrainNumberInformationFragment();

        trainNumberInformationFragment4.setStatus(3);

        trainNumberInformationFragment4.setOrder_id(order_id);
        adapter.addFragment(trainNumberInformationFragment4, "已废弃");

        // The adapter must be set here, before initTabLayout links the tabs to the pager.
        vp.setAdapter(adapter);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted tab in step when the user swipes between pages; the other
                // two callbacks do nothing.
                ctl.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initTabLayout() {
        // Reads its tab titles from the pager's adapter, so it depends on initViewpager having
        // run.
        ctl.setViewPager(vp);
    }
}
