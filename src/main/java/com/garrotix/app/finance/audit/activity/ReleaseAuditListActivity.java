/*
 * Lists the review orders in four tabs: all, pending, passed and rejected. onCreate builds one
 * IssuedAuditFragment per tab and links the ViewPager with the SlidingTabLayout. Each onResume
 * requests the list again, splits it by check_status and hands each fragment its share, so the
 * tabs are refreshed whenever the screen returns to the front. The tab order comes from the
 * addFragment calls; the number passed to each fragment's constructor is not its tab position.
 */
package com.garrotix.app.finance.audit.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.adapter.ViewPagerAdapter;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.finance.audit.bean.IssuedAuditAdapterInfo;
import com.garrotix.app.finance.audit.fragment.IssuedAuditFragment;
import com.garrotix.app.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布的审核列表界面
 */
public class ReleaseAuditListActivity extends BaseActivity {

    @BindView(R.id.ctl)
    SlidingTabLayout ctl;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Holds the four fragments in tab order, from 全部 to 已驳回.
     */
    ViewPagerAdapter adapter;
    /**
     * Each fragment is kept in a field so getData can give it its part of the list.
     */
    IssuedAuditFragment wshFragment;
    IssuedAuditFragment shFragment;
    IssuedAuditFragment shsbFragment;
    IssuedAuditFragment qbFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // no fragments restored after a recreation: the pager would show those, without status or list, and getData
        // would fill the tabs made in initViewpager, which are never shown
        super.onCreate(null);
        setContentView(R.layout.activity_issued_audit);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        initViewpager();
        initTabLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting in onResume covers both the first display and every return from another
        // screen.
        getData();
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
        FragmentManager fm = getSupportFragmentManager();
        adapter = new ViewPagerAdapter(fm);
        wshFragment = new IssuedAuditFragment(0);
        shFragment = new IssuedAuditFragment(1);
        shsbFragment = new IssuedAuditFragment(2);
        qbFragment = new IssuedAuditFragment(3);
        // Tab positions are 0 全部 (qbFragment, built with 3), 1 待审核, 2 已通过 and 3 已驳回.
        adapter.addFragment(qbFragment, "全部");
        adapter.addFragment(wshFragment, "待审核");
        adapter.addFragment(shFragment, "已通过");
        adapter.addFragment(shsbFragment, "已驳回");
        // With four pages, a limit of 4 keeps every other page alive next to the current one.
        vp.setOffscreenPageLimit(4);
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // Keeps the tab strip on the page the user swiped to.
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

    StringCallback callback;

    /**
     * The callback is built on the first call and reused on every later onResume.
     */
    private void getData() {
        if (callback == null)
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) return;
                    JSONObject body = jsonObject.getJSONObject("body");
                    String list = body.getString("list");
                    List<IssuedAuditAdapterInfo> beans = JSON.parseArray(list, IssuedAuditAdapterInfo.class);
                    List<IssuedAuditAdapterInfo> shList = new ArrayList<>();//已通过
                    List<IssuedAuditAdapterInfo> shsbList = new ArrayList<>();//已驳回
                    List<IssuedAuditAdapterInfo> wshList = new ArrayList<>();//未审核
                    // Items with check_status 1, 2 and 0 go to passed, rejected and pending; any
                    // other status appears only under 全部. Example: statuses [0, 1, 0, 5] give
                    // pending 2, passed 1, rejected 0 and 全部 4.
                    for (int i = 0; beans != null && i < beans.size(); i++) {
                        int check_status = beans.get(i).getCheck_status();
                        switch (check_status) {
                            case 1:
                                shList.add(beans.get(i));
                                break;
                            case 2:
                                shsbList.add(beans.get(i));
                                break;
                            case 0:
                                wshList.add(beans.get(i));
                                break;
                        }
                    }
                    // The 全部 tab gets the full parsed list, including items whose status matched
                    // no case.
                    qbFragment.setDataList(beans);
                    wshFragment.setDataList(wshList);
                    shFragment.setDataList(shList);
                    shsbFragment.setDataList(shsbList);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // On failure only a toast is shown; the tabs keep the lists from the last
                    // successful load.
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        String token = UserManager.getInstance().getToken();
        int subject_id = UserManager.getInstance().getSubject_id();
        OkGo.<String>post("https://mobile.example/test_api/Finance/wait_check?subject_id=" + subject_id)//
                .tag(this)//
                .params("token", token)//
                .execute(callback);
    }
}
