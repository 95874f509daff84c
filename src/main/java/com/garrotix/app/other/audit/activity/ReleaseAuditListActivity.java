/*
 * Shows the user's release-audit items in four tabs: one with every item, and one each for check
 * status 0, 1 and 2. onCreate builds the pager with its fragments and links the tab strip once.
 * onResume calls getData each time the screen returns. getData posts the token to an endpoint
 * chosen by the user's identity; on success it splits the returned list by status and hands each
 * part to its fragment. The fragments and the single callback are fields shared between setup and
 * every response, so initViewpager must have run before a response can be handled.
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
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.adapter.ViewPagerAdapter;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.other.audit.bean.IssuedAuditAdapterInfo;
import com.garrotix.app.other.audit.fragment.IssuedAuditFragment;

import java.util.ArrayList;
import java.util.List;

public class ReleaseAuditListActivity extends BaseActivity {
    @BindView(R.id.ctl) SlidingTabLayout ctl;
    @BindView(R.id.vp) ViewPager vp;

    ViewPagerAdapter adapter;
    /**
     * The four page fragments, each built with a distinct int from 0 to 3 and each the target of
     * one list in getData.
     */
    IssuedAuditFragment wshFragment, shFragment,shsbFragment,qbFragment;
    /**
     * Created on the first getData and reused on later resumes, so every request in this activity
     * shares one callback.
     */
    StringCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // no fragments restored after a recreation: IssuedAuditFragment has no empty constructor to restore them
        // with, so the app would crash, and getData fills the tabs made in initViewpager
        super.onCreate(null);
        setContentView(R.layout.activity_issued_audit);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        initViewpager();
        initTabLayout();
    }

    @Override
    protected void onResume() {
        // The fetch runs on every resume, not only on creation, so coming back to this screen
        // reloads all four tabs.
        super.onResume();
        getData();//获取信息
    }


    /**
     * Only the Return view is bound here, and it closes the activity.
     */
    @OnClick({R.id.Return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return://返回
                finish();
                break;
        }
    }

    /**
     * 初始化viewpage
     */
    private void initViewpager() {
        FragmentManager fm = getSupportFragmentManager();
        adapter = new ViewPagerAdapter(fm);
        // The ints passed here differ from the tab positions below: qbFragment, built with 3, is
        // added first and so sits at position 0.
        wshFragment = new IssuedAuditFragment(0);
        shFragment = new IssuedAuditFragment(1);
        shsbFragment = new IssuedAuditFragment(2);
        qbFragment = new IssuedAuditFragment(3);

        // Adapter positions follow insertion order, so the all-items tab is position 0 and the
        // three status tabs follow at 1 to 3.
        adapter.addFragment(qbFragment, "全部");
        adapter.addFragment(wshFragment, "待审核");
        adapter.addFragment(shFragment, "已通过");
        adapter.addFragment(shsbFragment, "已驳回");

        // A limit of 4 with only four pages keeps all of them created and retained, whichever tab
        // is showing.
        vp.setOffscreenPageLimit(4);//预加载项
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the strip's selected tab in step with swipes on the pager.
                ctl.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 顶部标题
     */
    private void initTabLayout() {
        // The strip reads its titles from the pager's adapter, so this runs after initViewpager
        // has set one.
        ctl.setViewPager(vp);
    }

    /**
     * 获取审核列表的数据
     */
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    // When onResult returns true, the body is not read and every tab keeps its
                    // previous list.
                    if (onResult(object))
                        return;
                    JSONObject body = object.getJSONObject("body");
                    // The list field is read as a JSON string and parsed a second time into beans.
                    List<IssuedAuditAdapterInfo> listDatas = JSON.parseArray(body.getString("list"), IssuedAuditAdapterInfo.class);
                    List<IssuedAuditAdapterInfo> sh = new ArrayList<>();
                    List<IssuedAuditAdapterInfo> shSb = new ArrayList<>();
                    List<IssuedAuditAdapterInfo> wsh = new ArrayList<>();
                    // For statuses [0, 2, 1, 0], wsh gets two items, shSb one and sh one, while
                    // the all tab gets all four. An item with any other status appears only in the
                    // all tab.
                    for (IssuedAuditAdapterInfo data : listDatas) {
                        switch (data.getCheck_status()) {
                            case 0:
                                wsh.add(data);
                                break;
                            case 1:
                                sh.add(data);
                                break;
                            case 2:
                                shSb.add(data);
                                break;
                        }
                    }

                    // The all tab is given the parsed list itself, and the status tabs get new
                    // lists built above.
                    qbFragment.setDataList(listDatas);
                    wshFragment.setDataList(wsh);
                    shFragment.setDataList(sh);
                    shsbFragment.setDataList(shSb);

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // On a failed request only a toast is shown, and the tabs keep what they last
                    // displayed.
                    ToastUtil.shortshow(context,R.string.net_fail);
                }

            };
        }
        // The token and subject id are read on each call, so a change of user between resumes is
        // picked up.
        String token = UserManager.getInstance().getToken();
        int subjectId = UserManager.getInstance().getSubject_id();

        // The identity picks the endpoint. Manage sends only the token, and ManageChild also puts
        // the subject id in the query string. Any other identity sends no request, so the tabs
        // stay as they were.
        switch (UserManager.getInstance().getIdentity()) {
            case "Manage":
                OkGo.<String>post("https://mobile.example/test_api/Manage/wait_check")
                        .tag(this)
                        .params("token", token)
                        .execute(callback);
                break;
            case "ManageChild":
                OkGo.<String>post("https://mobile.example/test_api/ManageChild/wait_check?" +
                        "subject_id=" + subjectId)
                        .tag(this)
                        .params("token", token)
                        .execute(callback);
                break;
        }
    }
}
