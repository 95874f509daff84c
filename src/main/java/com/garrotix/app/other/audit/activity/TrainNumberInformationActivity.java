/*
 * Shows train-number information for one order as four swipeable tabs. onCreate binds the views,
 * and then initViewpager reads order_id from the launching intent and builds one
 * TrainNumberInformationFragment per status, 0 to 3, titled all, in transit, received and
 * discarded. Only after that does initTabLayout link the SlidingTabLayout to the filled ViewPager.
 * The Return view closes the activity.
 */
package com.garrotix.app.other.audit.activity;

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
import com.garrotix.app.other.audit.fragment.TrainNumberInformationFragment;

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
        // The order matters here: initTabLayout links the tab strip to vp, which by that point
        // already has its adapter and page titles.
        initViewpager();
        initTabLayout();

    }

    @OnClick({R.id.Return})
    public void onClick(View view) {
        // Only the Return id is handled, and it closes the screen.
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
        }
    }


    private void initViewpager() {
        // getExtras() is not null-checked, so the launching intent must carry extras. If the
        // order_id key is absent, getInt returns 0.
        order_id = getIntent().getExtras().getInt("order_id");
        FragmentManager fragmentManager = getSupportFragmentManager();
        adapter = new ViewPagerAdapter(fragmentManager);

        //添加Fragment
        TrainNumberInformationFragment fragment0 = new TrainNumberInformationFragment();
        // Each of the four fragments gets its own status value and the same order_id before it is
        // added, and addFragment also receives the tab title.
        fragment0.setStatus(0);
        fragment0.setOrder_id(order_id);
        adapter.addFragment(fragment0, "全部");
        TrainNumberInformationFragment fragment1 = new TrainNumberInformationFragment();
        fragment1.setStatus(1);
        fragment1.setOrder_id(order_id);
        adapter.addFragment(fragment1, "运输中");
        TrainNumberInformationFragment fragment2 = new TrainNumberInformationFragment();
        fragment2.setStatus(2);
        fragment2.setOrder_id(order_id);
        adapter.addFragment(fragment2, "已接收");
        TrainNumberInformationFragment fragment3 = new TrainNumberInformationFragment();
        fragment3.setStatus(3);
        fragment3.setOrder_id(order_id);
        adapter.addFragment(fragment3, "已废弃");

        //viewpager加载adapter
        vp.setAdapter(adapter);
        // Keeps the highlighted tab in step with swipes. Only onPageSelected does any work, and
        // the other two callbacks are empty.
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

    /**
     * 初始化TabLayout
     */
    private void initTabLayout() {
        ctl.setViewPager(vp);
    }
}
