/*
 * Lists price-change audit records in a four-tab pager: all, pending, approved and rejected.
 * onCreate builds the fragments and links the tab strip to the pager. onResume calls getData each
 * time the screen returns to the front. getData posts to the identity's endpoint and, on success,
 * splits the returned array by status and gives each tab fragment its list. Only the fragment
 * fields created in initViewpager receive data, so those fields and the pager's pages must be the
 * same objects.
 */
package com.garrotix.app.build.audit.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.adapter.ViewPagerAdapter;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.build.audit.bean.PriceChangeAdapterInfo;
import com.garrotix.app.build.audit.fragment.PriceChangeFragment;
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
     * Each fragment gets the same constructor number as the status code its list is filtered by
     * (approved 0, pending 1, rejected 2); the all tab gets 3.
     */
    PriceChangeFragment ytgFragment, dshFragment, ybhFragment,qbFragment;

    /**
     * Built on the first getData call and reused by every later request made from onResume.
     */
    StringCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // no fragments restored after a recreation: the pager would show those, and getData would fill the tabs
        // made in initViewpager, which are never shown
        super.onCreate(null);
        setContentView(R.layout.activity_price_change);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        initViewpager();
        // initTabLayout must follow initViewpager, since setViewPager needs the pager's adapter to
        // be set already.
        initTabLayout();
    }

    @OnClick(R.id.Return)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                this.finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes all four tabs each time the activity
        // resumes, not just once.
        getData();
    }

    private void initViewpager() {

        FragmentManager manager = getSupportFragmentManager();
        adapter = new ViewPagerAdapter(manager);
        ytgFragment = new PriceChangeFragment(0);
        dshFragment = new PriceChangeFragment(1);
        ybhFragment = new PriceChangeFragment(2);
        qbFragment = new PriceChangeFragment(3);
        // The tab order is all, pending, approved, rejected, which differs from the order the
        // fragments were built in; these strings become the tab titles.
        adapter.addFragment(qbFragment, "全部");
        adapter.addFragment(dshFragment, "待审核");
        adapter.addFragment(ytgFragment, "已通过");
        adapter.addFragment(ybhFragment, "已驳回");
        // A limit of 4 covers the at most three neighbours any of the four pages has, so no page
        // is torn down while swiping.
        vp.setOffscreenPageLimit(4);
        vp.setAdapter(adapter);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip's selection in step with the page the user swiped to.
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

        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject;
                    JSONArray body;
                    jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject))
                        return;

                    body = jsonObject.getJSONArray("body");
                    // The array is turned back into a string and parsed into
                    // PriceChangeAdapterInfo beans.
                    List<PriceChangeAdapterInfo> list = JSON.parseArray(body.toString(), PriceChangeAdapterInfo.class);

                    List<PriceChangeAdapterInfo> ytgList = new ArrayList<>();
                    List<PriceChangeAdapterInfo> dshList = new ArrayList<>();
                    List<PriceChangeAdapterInfo> ybhList = new ArrayList<>();

                    // Status 0 goes to approved, 1 to pending and 2 to rejected; any other status
                    // appears only under all. For statuses 1, 0, 1, 2 the tabs all, pending,
                    // approved and rejected get 4, 2, 1 and 1 entries.
                    for (int i = 0; i < list.size(); i++) {
                        PriceChangeAdapterInfo bean = list.get(i);
                        int status = bean.getStatus();
                        switch (status) {
                            case 0:
                                ytgList.add(bean);
                                break;
                            case 1:
                                dshList.add(bean);
                                break;
                            case 2:
                                ybhList.add(bean);
                                break;
                        }
                    }
                    // The all tab receives the same list object that was split above.
                    qbFragment.setDataList(list);
                    dshFragment.setDataList(dshList);
                    ytgFragment.setDataList(ytgList);
                    ybhFragment.setDataList(ybhList);

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // On failure only the network toast is shown; no tab receives new data.
                    ToastUtil.shortshow(context, R.string.net_fail);

                }
            };
        }

        String token = UserManager.getInstance().getToken();
        int subject_id = UserManager.getInstance().getSubject_id();
        String identity = UserManager.getInstance().getIdentity();

        // Both identities send subject_id in the query and the token as a post parameter, and
        // differ only in the endpoint path. Any other identity sends no request and leaves the
        // tabs unfilled.
        switch (identity) {
            case "Construction":
                OkGo.<String>post("https://mobile.service.example/test_api/Developer/price_check?subject_id=" + subject_id)
                        .tag(this).params("token", token).execute(callback);
                break;
            case "CustomConstruction":
                OkGo.<String>post("https://mobile.service.example/test_api/DeveloperChild/price_check?subject_id=" + subject_id)
                        .tag(this).params("token", token).execute(callback);
                break;
        }
    }
}
