/*
 * Shows settlement records in seven tabs, one per status, with the first tab listing all of them.
 * onCreate creates one InformationFragment per title and gives it its tab index as status. Every
 * onResume fetches the whole record list for the user's identity. The first tab gets the full
 * list, and each other tab gets only the records whose status equals its index.
 */
package com.garrotix.app.supply.me.activity.money;

import android.os.Bundle;
import android.view.View;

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
import com.garrotix.app.supply.me.bean.MoneyAdapterInfo;
import com.garrotix.app.supply.me.fragment.InformationFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 结算信息：按结算记录状态分页显示
 */
public class JunctionWithInformationActivity extends BaseActivity {

    @BindView(R.id.ctl)
    SlidingTabLayout ctl;
    @BindView(R.id.vp)
    ViewPager vp;

    //页签顺序即状态 0全部 1待确认 2待提交 3平台审核 4采购商审核 5待结款 6已结款
    private static final String[] TITLES = {"全部", "待确认", "待提交", "平台审核", "采购商审核", "待结款", "已结款"};
    /**
     * Index i holds the fragment for TITLES[i]; the response handler relies on this to match each
     * status to its tab.
     */
    InformationFragment[] fragments = new InformationFragment[TITLES.length];
    /**
     * Created on the first getData and reused by every later request.
     */
    StringCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // no fragments restored after a recreation: the pager would show those, without status or list, and getData
        // would fill the tabs made below, which are never shown
        super.onCreate(null);
        setContentView(R.layout.activity_junction_information);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff, true);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Status i equals the tab index, so the tab order and the status codes must stay aligned.
        for (int i = 0; i < TITLES.length; i++) {
            fragments[i] = new InformationFragment();
            fragments[i].setStatus(i);
            adapter.addFragment(fragments[i], TITLES[i]);
        }
        // Keeps all seven pages alive alongside the current one, so none is torn down while
        // swiping.
        vp.setOffscreenPageLimit(TITLES.length);
        vp.setAdapter(adapter);
        ctl.setViewPager(vp);
    }

    @OnClick({R.id.Return})
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes all tabs after the user returns from another screen.
        getData();
    }

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json)) {
                        return;
                    }
                    List<MoneyAdapterInfo> list = JSON.parseArray(json.getJSONObject("body").getString("list"), MoneyAdapterInfo.class);
                    // A missing list is treated as empty, so every tab still receives a list.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    fragments[0].setDataList(list);
                    // Example: statuses 1, 5, 5 give tab 1 one record, tab 5 two, and the other
                    // tabs empty lists. A status of 0 or above 6 appears only under the first tab.
                    for (int i = 1; i < fragments.length; i++) {
                        List<MoneyAdapterInfo> statusList = new ArrayList<>();
                        for (MoneyAdapterInfo info : list) {
                            if (info.getStatus() == i) {
                                statusList.add(info);
                            }
                        }
                        fragments[i].setDataList(statusList);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String url = "";
        // Both endpoints are read by the same callback; for any other identity the url is left
        // empty.
        switch (UserManager.getInstance().getIdentity()) {
            case "Supplier":
                url = "https://mobile.supply.example/test_api/Supplier/pay_list";
                break;
            case "SupplierChild":
                url = "https://mobile.supply.example/test_api/SupplierChild/pay_list";
                break;
        }
        // Tagging with the activity lets OkGo cancel its requests by that tag.
        OkGo.<String>post(url)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }
}
