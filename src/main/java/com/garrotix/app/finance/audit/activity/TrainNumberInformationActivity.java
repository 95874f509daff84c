/*
 * Shows one order's train numbers in four swipeable pages under a sliding tab strip, one page per
 * status filter from 0 to 3, with every page given the same order id taken from the intent.
 * initViewpager must run before initTabLayout, because the tab strip reads the pager's adapter
 * when it is attached.
 */
package com.garrotix.app.finance.audit.activity;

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
import com.garrotix.app.finance.audit.fragment.TrainNumberInformationFragment;

/**
 * 车号信息
 */
public class TrainNumberInformationActivity extends BaseActivity {
    @BindView(R.id.ctl)
    SlidingTabLayout ctl;
    @BindView(R.id.vp)
    ViewPager vp;
    ViewPagerAdapter adapter;
    private int order_id;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_train_number_information );
        ButterKnife.bind( this );
        initSystemBar( R.color.color_0081ff, true );
        initViewpager();
        initTabLayout();
    }

    @OnClick(R.id.Return)
    public void onClick( View view ) {
        if (view.getId() == R.id.Return) {
            finish();
        }
    }

    private void initViewpager() {
        Bundle extras = getIntent().getExtras();
        // The intent must carry extras; a missing order_id key reads as 0.
        order_id = extras.getInt( "order_id" );
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        adapter = new ViewPagerAdapter( supportFragmentManager );
        // 添加Fragment
        TrainNumberInformationFragment item1 = new TrainNumberInformationFragment();
        // Page position follows the order of the addFragment calls, so position n shows status n,
        // from 0 to 3.
        item1.setStatus(0);
        item1.setOrder_id( order_id );
        adapter.addFragment( item1, "全部" );

        TrainNumberInformationFragment item2 =new TrainNumberInformationFragment();
        item2.setStatus(1);
        item2.setOrder_id( order_id );
        adapter.addFragment( item2, "运输中" );

        TrainNumberInformationFragment item3 =new TrainNumberInformationFragment();
        item3.setStatus(2);
        item3.setOrder_id( order_id );
        adapter.addFragment( item3, "已接收" );

        TrainNumberInformationFragment item4 =new TrainNumberInformationFragment();
        item4.setStatus(3);
        item4.setOrder_id( order_id );
        adapter.addFragment( item4, "已废弃" );

        vp.setAdapter( adapter );
        vp.addOnPageChangeListener( new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected( int position ) {

                // Keeps the highlighted tab in step when the user swipes between pages.
                ctl.setCurrentTab( position );
            }

            @Override
            public void onPageScrolled( int position, float positionOffset, int positionOffsetPixels ) {

            }

            @Override
            public void onPageScrollStateChanged( int state ) {

            }
        } );

    }

    private void initTabLayout() {
        // Attaching the strip builds its tabs from the adapter's titles, so this must run after
        // vp.setAdapter.
        ctl.setViewPager( vp );
    }
}
