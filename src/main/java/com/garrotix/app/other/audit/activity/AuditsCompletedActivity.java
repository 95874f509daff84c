/*
 * Shows completed audit orders in four tabs: all, pending, approved and rejected. onCreate builds
 * one fragment per tab and links the tab strip to the pager. Each onResume fetches the full list
 * again, choosing the endpoint by the user's identity, and splits the records by check status into
 * the tab fragments. The request callback is created once and reused, and each request is tagged
 * with the activity.
 */
package com.garrotix.app.other.audit.activity;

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
import com.lzy.okgo.request.PostRequest;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.adapter.ViewPagerAdapter;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.other.audit.bean.AuditsCompletedAdapterInfo;
import com.garrotix.app.other.audit.fragment.AuditsCompletedFragment;

import java.util.ArrayList;
import java.util.List;

public class AuditsCompletedActivity extends BaseActivity {
    @BindView(R.id.ctl)
    SlidingTabLayout ctl;
    @BindView(R.id.vp)
    ViewPager vp;

    ViewPagerAdapter adapter;
    /**
     * The number passed to each fragment's constructor is not its tab position; the all-tab
     * fragment gets 3 but sits first.
     */
    AuditsCompletedFragment wshFragment,shFragment,shsbFragment,qbFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // no fragments restored after a recreation: AuditsCompletedFragment has no empty constructor to restore them
        // with, so the app would crash, and getData fills the tabs made in initViewpager
        super.onCreate(null);
        setContentView(R.layout.activity_audits_completed);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white,true);
        initViewpager();
        initTabLayout();
    }

    @OnClick(R.id.Return)
    public void onClick(View view) {
        int i = view.getId();
        if(i==R.id.Return){
            finish();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume means returning from another screen shows current statuses.
        getData();
    }

    private void initViewpager(){
        FragmentManager fragmentManager = getSupportFragmentManager();

        adapter = new ViewPagerAdapter(fragmentManager);
        wshFragment = new AuditsCompletedFragment(0);
        shFragment = new AuditsCompletedFragment(1);
        shsbFragment = new AuditsCompletedFragment(2);
        qbFragment= new AuditsCompletedFragment(3);

        // Insertion order sets tab positions: 0 all, 1 pending, 2 approved, 3 rejected.
        adapter.addFragment(qbFragment,"全部");
        adapter.addFragment(wshFragment,"待审核");
        adapter.addFragment(shFragment,"已通过");
        adapter.addFragment(shsbFragment,"已驳回");

        // With four pages, a limit of 4 keeps every page retained rather than destroyed when off
        // screen.
        vp.setOffscreenPageLimit(4);
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted tab in step when the user swipes the pager.
                ctl.setCurrentTab(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTabLayout() {
        // Runs after initViewpager so the pager already has its adapter when the strip is linked.
        ctl.setViewPager(vp);
    }


    StringCallback callback;
    private void getData(){
        // Built lazily once and reused by every later resume.
        if(callback==null){
            callback=new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult reports the response as handled, no tab data changes.
                    if(onResult(jsonObject)){
                        return;
                    }
                    // Each record goes to the all list and to at most one status list; statuses
                    // outside 0 to 2 appear only under all, e.g. statuses 0,1,1,5 give all 4,
                    // pending 1, approved 2, rejected 0.
                    List<AuditsCompletedAdapterInfo> listAll = JSON.parseArray(jsonObject.getJSONObject("body").getString("list"), AuditsCompletedAdapterInfo.class);
                    List<AuditsCompletedAdapterInfo> listYtg = new ArrayList<>();
                    List<AuditsCompletedAdapterInfo> listYbh = new ArrayList<>();
                    List<AuditsCompletedAdapterInfo> listWsh = new ArrayList<>();
                    for(AuditsCompletedAdapterInfo info:listAll) {
                        switch (info.getCheck_status()) {
                            case 0:
                                listWsh.add(info);
                                break;
                            case 1:
                                listYtg.add(info);
                                break;
                            case 2:
                                listYbh.add(info);
                                break;
                        }
                    }
                    qbFragment.setDataList(listAll);
                    wshFragment.setDataList(listWsh);
                    shFragment.setDataList(listYtg);
                    shsbFragment.setDataList(listYbh);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Tabs keep whatever data they had before the failed request.
                    ToastUtil.shortshow(context,R.string.net_fail);
                }
            };
        }
        String token= UserManager.getInstance().getToken();
        int subject_id= UserManager.getInstance().getSubject_id();
        PostRequest request;
        // ManageChild sends the subject id as a query parameter and Manage does not; any other
        // identity sends no request, so the tabs are left as they were.
        switch (UserManager.getInstance().getIdentity()){
            case "ManageChild":
                request = OkGo.post("https://mobile.app-server.example/test_api/ManageChild/order_complete?subject_id=" + subject_id);
                request.params("token", token);

                // Tagging with the activity lets pending requests be found and cancelled by that
                // tag.
                request.tag(this)
                        .execute(callback);
                break;
            case "Manage":
                request = OkGo.post("https://mobile.app-server.example/test_api/Manage/order_complete");
                request.params("token", token);

                request.tag(this)
                        .execute(callback);
                break;
        }
    }
}
