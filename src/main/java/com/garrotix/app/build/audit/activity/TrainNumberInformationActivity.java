/*
 * Hosts four pages of TrainNumberInformationFragment for one order under a sliding tab strip. The
 * pages differ only in the status value each is given, paired with its tab title. All of them
 * receive the order_id read from the launching intent. initViewpager fills the pager before
 * initTabLayout attaches the tab strip to it.
 */
package com.garrotix.app.build.audit.activity;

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
import com.garrotix.app.build.audit.fragment.TrainNumberInformationFragment;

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

    @OnClick(R.id.Return)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
        }
    }

    private void initViewpager() {
        // Needs the intent to carry an extras bundle; the id is passed to every fragment below.
        order_id = getIntent().getExtras().getInt("order_id");
        FragmentManager fm = getSupportFragmentManager();
        adapter = new ViewPagerAdapter(fm);
        // The order of addFragment calls fixes each page index: status 0 is page 0 through status
        // 3 at page 3, titled all, in transit, received and discarded.
        TrainNumberInformationFragment fragment_all = new TrainNumberInformationFragment();
        fragment_all.setStatus(0);
        fragment_all.setOrder_id(order_id);
        adapter.addFragment(fragment_all, "全部");

        TrainNumberInformationFragment fragment_out = new TrainNumberInformationFragment();
        fragment_out.setStatus(1);
        fragment_out.setOrder_id(order_id);
        adapter.addFragment(fragment_out, "运输中");

        TrainNumberInformationFragment fragment_in = new TrainNumberInformationFragment();
        fragment_in.setStatus(2);
        fragment_in.setOrder_id(order_id);
        adapter.addFragment(fragment_in, "已接收");

        TrainNumberInformationFragment fragment_discard = new TrainNumberInformationFragment();
        fragment_discard.setStatus(3);
        fragment_discard.setOrder_id(order_id);
        adapter.addFragment(fragment_discard, "已废弃");

        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the highlighted tab on the selected page when the user swipes.
                ctl.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initTabLayout() {
        // Called after the pager has its adapter, so the tab strip can build its tabs from the
        // page titles.
        ctl.setViewPager(vp);

    }
}
