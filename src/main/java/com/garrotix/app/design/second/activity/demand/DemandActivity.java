/*
 * Shows five tabs, each a DemandFragment for the same subject, with statuses 0 to 4 and labels
 * running from "全部" to "已废弃". onCreate takes subject_id from the intent, creates and adds the
 * pages, and only then hands the pager to the tab strip. Each fragment copies subject_id when it
 * is made, and the tab strip needs the adapter already on the pager, so the three init steps
 * cannot be reordered. Tapping Return closes the screen.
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
import com.garrotix.app.design.second.fragment.DemandFragment;

/**
 * 需求 审核
 */
public class DemandActivity extends BaseActivity {
    @BindView(R.id.ctl)
    SlidingTabLayout ctl;
    @BindView(R.id.vp)
    ViewPager vp;

    // adapter
    ViewPagerAdapter adapter;

    /**
     * Set in init from the intent and passed to every page. It is 0 if the extras have no
     * "subject_id" int.
     */
    private int subject_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demand);
        // Binding searches the window, so the layout must be set first. It throws if ctl, vp or
        // Return is missing.
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white,true);
        init();
        initViewpager();
        initTabLayout();
    }

    @OnClick({R.id.Return})
    public void onClick(View view) {
        // Only Return is handled; other ids do nothing.
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
        }
    }

    private void init() {
        // Has to come before initViewpager, since the fragments copy this value as they are built.
        subject_id = getIntent().getExtras().getInt("subject_id");
    }

    private void initViewpager() {
        FragmentManager manager = getSupportFragmentManager();
        adapter = new ViewPagerAdapter(manager);
        DemandFragment rushFragment = new DemandFragment();
        // Page index and status match. For example, the fourth page, "已完成", gets status 3 together
        // with the shared subject_id.
        rushFragment.setStatus(0);
        rushFragment.setSubject_id(subject_id);
        adapter.addFragment( rushFragment,"全部");

        DemandFragment setOutFragment = new DemandFragment();
        setOutFragment.setStatus(1);
        setOutFragment.setSubject_id(subject_id);
        adapter.addFragment( setOutFragment,"待确认");

        DemandFragment goingFragment = new DemandFragment();
        goingFragment.setStatus(2);
        goingFragment.setSubject_id(subject_id);
        adapter.addFragment( goingFragment,"进行中");

        DemandFragment endFragment = new DemandFragment();
        endFragment.setStatus(3);
        endFragment.setSubject_id(subject_id);
        adapter.addFragment( endFragment,"已完成");

        DemandFragment cancelFragment = new DemandFragment();
        cancelFragment.setStatus(4);
        cancelFragment.setSubject_id(subject_id);
        adapter.addFragment( cancelFragment,"已废弃");

        // 设置适配器
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight on the page reached by swiping.
                ctl.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTabLayout() {

        // Requires the adapter set in initViewpager, which is why onCreate calls this after it.
        ctl.setViewPager(vp);
    }
}
