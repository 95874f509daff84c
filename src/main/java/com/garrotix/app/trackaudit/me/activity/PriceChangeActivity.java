/*
 * Shows four tabs of price-change entries, all filled from one request. Each onResume posts the
 * user's token to price_check and parses the body array. The parsed list is split by status into
 * pending, passed and rejected lists, and the "全部" tab gets the whole list unsplit. The four
 * fragments are made once in initViewpager and kept in fields, so the shared callback can hand
 * each one its list. getData therefore depends on initViewpager having run, which onCreate running
 * before onResume ensures.
 */
package com.garrotix.app.trackaudit.me.activity;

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
import com.garrotix.app.trackaudit.me.fragment.PriceChangeFragment;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.buyer.me.bean.PriceChangeAdapterInfo;
import com.garrotix.app.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

public class PriceChangeActivity extends BaseActivity {

    @BindView(R.id.ctl)
    SlidingTabLayout ctl;
    @BindView(R.id.vp)
    ViewPager vp;

    ViewPagerAdapter adapter;
    /**
     * Kept as fields so the callback can reach each page when an answer arrives.
     */
    PriceChangeFragment qbFragment;
    PriceChangeFragment dshFragment;
    PriceChangeFragment ybhFragment;
    PriceChangeFragment ytgFragment;

    /**
     * Created on the first getData and reused for every later request.
     */
    StringCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // no fragments restored after a recreation: PriceChangeFragment has no no-argument constructor, so the restore
        // would crash, and getData fills the tabs made in initViewpager
        super.onCreate(null);
        setContentView(R.layout.activity_price_change);
        // The lookup searches the window's views, so it comes after setContentView.
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);

        initViewpager();
        initTabLayout();
    }

    @OnClick({R.id.Return})
    public void onClick(View view) {
        if (view.getId() == R.id.Return) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the lists are fetched again after the user leaves
        // and comes back.
        getData();
    }

    private void initViewpager() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        adapter = new ViewPagerAdapter(fragmentManager);
        // The constructor numbers do not follow tab position: qbFragment gets 3 but is the first
        // tab, and ytgFragment gets 0 but is the third.
        ytgFragment = new PriceChangeFragment(0);
        dshFragment = new PriceChangeFragment(1);
        ybhFragment = new PriceChangeFragment(2);
        qbFragment = new PriceChangeFragment(3);
        adapter.addFragment(qbFragment, "全部");
        adapter.addFragment(dshFragment, "待审核");
        adapter.addFragment(ytgFragment, "已通过");
        adapter.addFragment(ybhFragment, "已驳回");

        // A limit of 4 is more than the three other pages, so all four fragments stay created
        // whichever tab is showing.
        vp.setOffscreenPageLimit(4);
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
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

    private void getData() {
        // Only the first call builds the callback; later calls pass the same instance to execute.
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true, the handler stops here and every tab keeps its
                    // previous list.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    String body = jsonObject.getJSONArray("body").toString();
                    // The parsed list is shared with the "全部" tab as it is; the split lists are
                    // new lists holding the same entries.
                    List<PriceChangeAdapterInfo> list = JSON.parseArray(body, PriceChangeAdapterInfo.class);
                    List<PriceChangeAdapterInfo> dshList = new ArrayList<>();
                    List<PriceChangeAdapterInfo> ytgList = new ArrayList<>();
                    List<PriceChangeAdapterInfo> ybhList = new ArrayList<>();
                    // Status 0: passed, 1: pending review, 2: rejected
                    for (PriceChangeAdapterInfo info : list) {
                        // Example: statuses 1, 0, 2 and 5 give "全部" four entries and each of the
                        // other tabs one. Status 5 matches no case, so it appears only under "全部".
                        switch (info.getStatus()) {
                            case 1:
                                dshList.add(info);
                                break;
                            case 0:
                                ytgList.add(info);
                                break;
                            case 2:
                                ybhList.add(info);
                                break;
                        }
                    }
                    // Each fragment's whole list is replaced, so an entry that has changed status
                    // moves to its new tab on the next fetch.
                    qbFragment.setDataList(list);
                    dshFragment.setDataList(dshList);
                    ytgFragment.setDataList(ytgList);
                    ybhFragment.setDataList(ybhList);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // A failed request only shows a toast; the tabs keep what they showed before.
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // tag(this) marks the request with this activity, so OkGo can find it by that tag.
        OkGo.<String>post("https://mobile.app.example/test_api/AuditFollow/price_check")
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }
}
