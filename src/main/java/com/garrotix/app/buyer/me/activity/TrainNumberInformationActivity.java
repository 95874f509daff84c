/*
 * Shows one order's train number information as four swipeable tabs. onCreate binds views and
 * builds a pager of four TrainNumberInformationFragment pages. The pages share the order id from
 * the intent and differ only in their status, 0 to 3. The sliding tab bar is then tied to the
 * pager, and Return closes the screen.
 */
package com.garrotix.app.buyer.me.activity;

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
import com.garrotix.app.buyer.me.fragment.TrainNumberInformationFragment;

public class TrainNumberInformationActivity extends BaseActivity {

    @BindView(R.id.ctl)
    SlidingTabLayout ctl;
    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_train_number_information);
        ButterKnife.bind(this);

        initSystemBar(R.color.color_0081ff,true);

        // initViewpager runs first so that vp already has its adapter when initTabLayout hands it
        // to the tab bar.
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

    private int order_id;
    ViewPagerAdapter adapter;
    private void initViewpager() {
        // The launching intent must carry extras. A missing order_id gives 0, and every tab then
        // uses 0.
        order_id=getIntent().getExtras().getInt("order_id");

        FragmentManager fragmentManager=getSupportFragmentManager();
        adapter=new ViewPagerAdapter(fragmentManager);

        // Each page receives its status and order id through setters before it is added. Tabs
        // follow the status values, so page index i has status i.
        TrainNumberInformationFragment trainNumberInformationFragment1 = new TrainNumberInformationFragment();
        trainNumberInformationFragment1.setStatus(0);
        trainNumberInformationFragment1.setOrder_id(order_id);
        adapter.addFragment(trainNumberInformationFragment1, "全部");

        TrainNumberInformationFragment trainNumberInformationFragment2 = new TrainNumberInformationFragment();
        trainNumberInformationFragment2.setStatus(1);
        trainNumberInformationFragment2.setOrder_id(order_id);
        adapter.addFragment(trainNumberInformationFragment2, "运输中");

        TrainNumberInformationFragment trainNumberInformationFragment3 = new TrainNumberInformationFragment();
        trainNumberInformationFragment3.setStatus(2);
        trainNumberInformationFragment3.setOrder_id(order_id);
        adapter.addFragment(trainNumberInformationFragment3, "已接收");

        TrainNumberInformationFragment trainNumberInformationFragment4 = new TrainNumberInformationFragment();
        trainNumberInformationFragment4.setStatus(3);
        trainNumberInformationFragment4.setOrder_id(order_id);
        adapter.addFragment(trainNumberInformationFragment4, "已废弃");

        vp.setAdapter(adapter);

        // Keeps the tab bar's highlight in step with the page when the user swipes. Only page
        // selection is handled.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {}
            @Override
            public void onPageScrollStateChanged(int i) {}
            @Override
            public void onPageSelected(int i) {
                ctl.setCurrentTab(i);
            }
        });
    }

    private void initTabLayout(){
        ctl.setViewPager(vp);
    }

}
