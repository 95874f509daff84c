/*
 * Shows the audit items the signed-in purchaser has issued, split across four pager tabs by check
 * status. onCreate builds the pager and tab strip once. Every onResume posts the user's token to
 * an endpoint chosen by identity. The single shared callback parses the reply, sorts the items
 * into per-status lists and hands each list to its fragment. The fragments created in
 * initViewpager are the only receivers of that data, so they must exist before the first response
 * arrives.
 */
package com.garrotix.app.buyer.me.activity;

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
import com.garrotix.app.buyer.me.fragment.IssuedAuditFragment;
import com.garrotix.app.buyer.second.bean.IssuedAuditAdapterInfo;
import com.garrotix.app.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

public class IssuedAuditActivity extends BaseActivity {
    @BindView(R.id.ctl)
    SlidingTabLayout ctl;
    @BindView(R.id.vp)
    ViewPager vp;

    ViewPagerAdapter adapter;
    /**
     * qbFragment, built with 3, receives the unfiltered list; the other three receive the items
     * whose check_status is 0, 1 and 2 in that order.
     */
    IssuedAuditFragment wshFragment, shFragment, shsbFragment, qbFragment;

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

    @OnClick({R.id.Return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void initViewpager() {
        FragmentManager fm = getSupportFragmentManager();
        adapter = new ViewPagerAdapter(fm);
        wshFragment = new IssuedAuditFragment(0);
        shFragment = new IssuedAuditFragment(1);
        shsbFragment = new IssuedAuditFragment(2);
        qbFragment = new IssuedAuditFragment(3);
        // Page order is qb, wsh, sh, shsb, so the full list is page 0 and the three per-status
        // lists follow it.
        adapter.addFragment(qbFragment, "全部");
        adapter.addFragment(wshFragment, "待审核");
        adapter.addFragment(shFragment, "已通过");
        adapter.addFragment(shsbFragment, "已驳回");
        // With four pages, a limit of 4 keeps every page within range of any selected page, so
        // none of the four is destroyed when it is off screen.
        vp.setOffscreenPageLimit(4);
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the strip's highlighted tab in step with swipes.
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

    StringCallback callback;

    private void getData() {
        // Built on the first call and reused, so each onResume adds a request but never a second
        // handler.
        if (callback == null) {
            callback = new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true, the reply is not read further and the tabs keep
                    // their last lists.
                    boolean onResult = onResult(jsonObject);
                    if (onResult) return;

                    JSONObject obj = jsonObject.getJSONObject("body");
                    String list = obj.getString("list");
                    List<IssuedAuditAdapterInfo> data = JSON.parseArray(list, IssuedAuditAdapterInfo.class);

                    List<IssuedAuditAdapterInfo> shList = new ArrayList<>();
                    List<IssuedAuditAdapterInfo> shsbList = new ArrayList<>();
                    List<IssuedAuditAdapterInfo> wshList = new ArrayList<>();

                    // Example: statuses [0, 2, 1, 0] give wsh two items, sh one and shsb one; an
                    // item with any other status appears only in the full list.
                    for (IssuedAuditAdapterInfo info : data) {
                        int check_status = info.getCheck_status();
                        switch (check_status) {
                            case 0:
                                wshList.add(info);
                                break;
                            case 1:
                                shList.add(info);
                                break;
                            case 2:
                                shsbList.add(info);
                                break;
                        }
                    }

                    qbFragment.setDataList(data);
                    wshFragment.setDataList(wshList);
                    shFragment.setDataList(shList);
                    shsbFragment.setDataList(shsbList);

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // On failure only a toast is shown, and the fragments keep whatever they had.
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        // Purchasing maps to type 0 and the Demander path, PurchasingChild to type 1 and the
        // DemanderChild path; for any other identity, type stays -1 and url stays empty.
        int type = -1;
        String identity = UserManager.getInstance().getIdentity();
        switch (identity) {
            case "Purchasing":
                type = 0;
                break;
            case "PurchasingChild":
                type = 1;
                break;
        }
        String url = "";
        switch (type) {
            case 0:
                url = "https://mobile.app.example/test_api/Demander/wait_check";
                break;
            case 1:
                url = "https://mobile.app.example/test_api/DemanderChild/wait_check";
                break;
        }
        // Tagging the request with the activity lets OkGo find or cancel it by that tag.
        OkGo.<String>post(url).tag(this).params("token", UserManager.getInstance().getToken()).execute(callback);
    }
}
