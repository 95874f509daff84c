/*
 * Lists price-change records under four tabs: all, pending, passed and rejected. Each tab holds
 * its own PriceChangeFragment in a ViewPager mirrored by a SlidingTabLayout. Each onResume posts
 * the user's token to the price_check endpoint. The success callback splits the returned array by
 * status and hands every fragment its new list, so the fragments must already exist from onCreate
 * before any response arrives. On failure it only shows a toast.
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
import com.lzy.okgo.request.PostRequest;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.adapter.ViewPagerAdapter;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.finance.audit.bean.PriceChangeAdapterInfo;
import com.garrotix.app.finance.audit.fragment.PriceChangeFragment;
import com.garrotix.app.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

public class PriceChangeActivity extends BaseActivity {
    @BindView(R.id.ctl)
    SlidingTabLayout ctl;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Created on the first resume and reused on every later refresh.
     */
    StringCallback callback;
    ViewPagerAdapter adapter;
    /**
     * The constructor value matches the status code whose records that tab receives in getData (0
     * passed, 1 pending, 2 rejected). The all tab gets 3, which no record status is routed to.
     */
    PriceChangeFragment qbFragment;
    PriceChangeFragment dshFragment;
    PriceChangeFragment ytgFragment;
    PriceChangeFragment ybhFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // no fragments restored after a recreation: the pager would show those, without their list, and getData would
        // fill the tabs made in initViewpager, which are never shown
        super.onCreate(null);
        setContentView(R.layout.activity_price_change);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        initViewpager();
        // Must follow initViewpager, because the tab layout takes its tabs from the pager once the
        // pager has its adapter.
        initTabLayout();
    }

    @OnClick(R.id.Return)
    public void onClick(View view) {
        if (view.getId() == R.id.Return) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the lists when the user returns from another screen.
        getData();
    }

    //初始化viewpager
    private void initViewpager() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        adapter = new ViewPagerAdapter(supportFragmentManager);
        qbFragment = new PriceChangeFragment(3);
        dshFragment = new PriceChangeFragment(1);
        ytgFragment = new PriceChangeFragment(0);
        ybhFragment = new PriceChangeFragment(2);

        // The order of these calls sets the tab order and titles, and onPageSelected relies on it
        // through the shared positions.
        adapter.addFragment(qbFragment, "全部");
        adapter.addFragment(dshFragment, "待审核");
        adapter.addFragment(ytgFragment, "已通过");
        adapter.addFragment(ybhFragment, "已驳回");

        // Keeps all four pages attached instead of letting swiped-away fragments be destroyed, so
        // each setDataList call reaches a live page.
        vp.setOffscreenPageLimit(4);
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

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

    // 初始化tablayout
    private void initTabLayout() {
        //把TabLayout和ViewPager建立关联
        ctl.setViewPager(vp);
    }

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String resp = response.body();
                    LogUtil.e(tag, "resp=" + resp);
                    JSONObject object = JSON.parseObject(resp);
                    if (onResult(object)) {
                        return;
                    }
                    // body must be a JSON array. A null body here would throw before any list is
                    // updated.
                    String json_body = object.getJSONArray("body").toString();
                    List<PriceChangeAdapterInfo> all = JSON.parseArray(json_body, PriceChangeAdapterInfo.class);
                    List<PriceChangeAdapterInfo> dsh = new ArrayList<>();
                    List<PriceChangeAdapterInfo> ytg = new ArrayList<>();
                    List<PriceChangeAdapterInfo> ybh = new ArrayList<>();
                    // For example, statuses 1, 0 and 1 give all three records to the all tab, two
                    // to pending, one to passed and none to rejected. Records with any other
                    // status appear only in the all tab.
                    for (PriceChangeAdapterInfo info : all) {
                        int status = info.getStatus();
                        switch (status) {
                            case 0:
                                ytg.add(info);
                                break;
                            case 1:
                                dsh.add(info);
                                break;
                            case 2:
                                ybh.add(info);
                                break;
                        }
                    }
                    // Every success replaces all four lists, including empty ones, so tabs never
                    // keep records left over from an earlier load.
                    qbFragment.setDataList(all);
                    dshFragment.setDataList(dsh);
                    ytgFragment.setDataList(ytg);
                    ybhFragment.setDataList(ybh);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // A failure leaves every tab showing its previous list.
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String token = UserManager.getInstance().getToken();
        PostRequest postRequest = OkGo.post("https://mobile.app.example/test_api/Finance/price_check");
        postRequest.params("token", token);
        // The request is tagged with the activity so it can be cancelled by tag.
        postRequest.tag(this).execute(callback);
    }
}
