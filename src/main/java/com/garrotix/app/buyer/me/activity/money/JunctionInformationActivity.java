/*
 * Shows a tabbed list of payment orders from the server, split by status into an unfiltered tab
 * and two filtered tabs. onCreate builds the three fragments and the pager, then binds the tab
 * strip to it, and every onResume posts the user's token to an endpoint chosen by identity. One
 * response fills all three tabs at once: the full list goes to the first tab, and items with
 * status 2 and status 3 are copied into the other two. initViewpager creates the fragment fields
 * and the callback writes to them, so the onCreate-then-onResume order keeps them set before any
 * response arrives.
 */
package com.garrotix.app.buyer.me.activity.money;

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
import com.garrotix.app.buyer.me.bean.JunctionInformatFragmentAdapterInfo;
import com.garrotix.app.buyer.me.fragment.JunctionInformatFragment;
import com.garrotix.app.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

public class JunctionInformationActivity extends BaseActivity {

    @BindView(R.id.ctl)
    SlidingTabLayout ctl;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Holds the three fragments in tab order, so pager positions 0, 1 and 2 follow the order of
     * the addFragment calls.
     */
    ViewPagerAdapter adapter;
    JunctionInformatFragment allFragment;
    JunctionInformatFragment djkFragment;
    JunctionInformatFragment yjkFragment;

    StringCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // no fragments restored after a recreation: the pager would show those, without status or list, and getData
        // would fill the tabs made in initViewpager, which are never shown
        super.onCreate(null);
        setContentView(R.layout.activity_junction_information);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff, true);
        // Must come before initTabLayout, because the tab strip is bound to the adapter that
        // initViewpager sets on the pager.
        initViewpager();
        initTabLayout();
    }

    @OnClick({R.id.Return})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Return:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again on every resume, so coming back from another screen reloads all three
        // tabs.
        getData();
    }

    private void initViewpager() {
        FragmentManager fm = getSupportFragmentManager();
        adapter = new ViewPagerAdapter(fm);
        allFragment = new JunctionInformatFragment();
        // Statuses 2 and 3 match the cases sorted in getData; 0 is given only to the tab that
        // receives the unfiltered list.
        allFragment.setStatus(0);
        adapter.addFragment(allFragment, "全部");
        djkFragment = new JunctionInformatFragment();
        djkFragment.setStatus(2);
        adapter.addFragment(djkFragment, "待结款");
        yjkFragment = new JunctionInformatFragment();
        yjkFragment.setStatus(3);
        adapter.addFragment(yjkFragment, "已结款");
        // With three pages, a limit of 3 keeps every page created while swiping instead of tearing
        // it down and rebuilding it.
        vp.setOffscreenPageLimit(3);
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                ctl.setCurrentTab(position);
            }
        });
    }

    private void initTabLayout() {
        ctl.setViewPager(vp);
    }

    private void getData() {
        // Built on the first call only; each later resume reuses the same callback instance.
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject resp = JSON.parseObject(response.body());
                    if (onResult(resp)) {
                        // When onResult returns true, handling stops here and the tabs keep the
                        // lists they had.
                        return;
                    }
                    JSONObject body = resp.getJSONObject("body");
                    String jsonString = body.getString("list");
                    List<JunctionInformatFragmentAdapterInfo> list = JSON.parseArray(jsonString, JunctionInformatFragmentAdapterInfo.class);
                    List<JunctionInformatFragmentAdapterInfo> djklist = new ArrayList<>();
                    List<JunctionInformatFragmentAdapterInfo> yjklist = new ArrayList<>();
                    // Every item stays in the full list, and only status 2 and 3 are also copied
                    // out. Example: statuses 2, 3, 1 give the first tab three items and the second
                    // and third tabs one each, while the status 1 item appears only in the first
                    // tab.
                    for (JunctionInformatFragmentAdapterInfo info : list) {
                        switch (info.getStatus()) {
                            case 2:
                                djklist.add(info);
                                break;
                            case 3:
                                yjklist.add(info);
                                break;
                            default:
                                break;
                        }
                    }
                    allFragment.setDataList(list);
                    djkFragment.setDataList(djklist);
                    yjkFragment.setDataList(yjklist);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // A failed request only shows a toast; each tab keeps its previous list.
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String url = "";
        // Identity picks between the buyer and sub-account endpoints; a null identity makes this
        // string switch throw NullPointerException.
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                url = "https://mobile.shop.example/test_api/Demander/pay_order";
                break;
            case "PurchasingChild":
                url = "https://mobile.shop.example/test_api/DemanderChild/pay_order";
                break;
        }

        // The token is sent as a form parameter, and the request is tagged with this activity so
        // it can be found or cancelled by that tag.
        OkGo.<String>post(url)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }
}
