/*
 * Shows the buyer's audit records in four swipeable tabs: all records, then records with check
 * status 0, 1 and 2. onCreate builds the pager with its four AuditsCompletedFragment pages and
 * links the tab strip to it. Every onResume posts the user's token to an endpoint chosen by
 * identity. One reused callback then splits the returned list by check_status and gives each page
 * its share. The pages exist before any response arrives because onCreate runs before onResume.
 */
package com.garrotix.app.buyer.me.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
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
import com.garrotix.app.buyer.me.fragment.AuditsCompletedFragment;
import com.garrotix.app.buyer.second.bean.AuditsCompletedAdapterInfo;
import com.garrotix.app.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

/////审核完成
public class AuditsCompletedActivity extends BaseActivity {
    /**
     * Tab strip bound from R.id.ctl; initTabLayout attaches it to vp so the strip and the pager
     * select the same page.
     */
    @BindView(R.id.ctl)
    SlidingTabLayout ctl;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * The four pages. Each gets its list only from the callback in getData, so initViewpager must
     * create them before any response arrives.
     */
    AuditsCompletedFragment qbFragment;
    AuditsCompletedFragment wshFragment;
    AuditsCompletedFragment shFragment;
    AuditsCompletedFragment shsbFragment;

    ViewPagerAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // no fragments restored after a recreation: the pager would show those, without status or list, and getData
        // would fill the tabs made in initViewpager, which are never shown
        super.onCreate(null);
        setContentView(R.layout.activity_audits_completed);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        initViewpager();
        initTabLayout();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.Return,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
        }
    }


    /**
     * Refetches every time the screen returns to the foreground, so the lists reflect changes made
     * elsewhere. The request is asynchronous and its result reaches the callback later.
     */
    @Override
    protected void onResume() {
        getData();
        super.onResume();
    }

    private void initViewpager() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        adapter = new ViewPagerAdapter(fragmentManager);
        // The constructor arguments go to the fragments as shown. The page order set below differs
        // from them, so the first page holds the fragment built with 3.
        wshFragment = new AuditsCompletedFragment(0);
        shFragment = new AuditsCompletedFragment(1);
        shsbFragment = new AuditsCompletedFragment(2);
        qbFragment = new AuditsCompletedFragment(3);
        // The page order is All, Pending review, Passed, Rejected. These positions are what the
        // tab strip and onPageSelected index.
        adapter.addFragment(qbFragment, "全部");
        adapter.addFragment(wshFragment, "待审核");
        adapter.addFragment(shFragment, "已通过");
        adapter.addFragment(shsbFragment, "已驳回");
        // A limit of 4 covers the farthest page, which is at most three positions from any other,
        // so none of the four pages is torn down when off screen.
        vp.setOffscreenPageLimit(4);
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the highlighted tab in step with a page change made by swiping or by code.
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

    private void getData() {
        // The callback is built once and reused by every later onResume request.
        if(callback == null){
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // onResult from BaseActivity decides whether the response is an already
                    // handled error. When it returns true, the pages keep their old lists.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    JSONObject jsonObject1 = jsonObject.getJSONObject("body");
                    List<AuditsCompletedAdapterInfo> list = JSON.parseArray(jsonObject1.getString("list"), AuditsCompletedAdapterInfo.class);

                    List<AuditsCompletedAdapterInfo> SHlist = new ArrayList<>();
                    List<AuditsCompletedAdapterInfo> SHSBlist = new ArrayList<>();
                    List<AuditsCompletedAdapterInfo> WSHlist = new ArrayList<>();
                    // Each record lands in the All list and in at most one status list. For
                    // example, statuses [0, 1, 1, 5] give All 4 items, Pending 1, Passed 2 and
                    // Rejected 0, with the 5 appearing only under All.
                    for (AuditsCompletedAdapterInfo info: list) {
                        switch (info.getCheck_status()) {
                            case 0:
                                WSHlist.add(info);
                                break;
                            case 1:
                                SHlist.add(info);
                                break;
                            case 2:
                                SHSBlist.add(info);
                                break;

                        }
                    }
                    qbFragment.setDataList(list);
                    wshFragment.setDataList(WSHlist);
                    shFragment.setDataList(SHlist);
                    shsbFragment.setDataList(SHSBlist);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        StringBuilder stringBuilder = new StringBuilder();
        String url = "";
        // Identity picks the parent-account or child-account endpoint, and the same callback
        // parses either response.
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                url = "https://mobile.example/test_api/Demander/order_complete";
                break;
            case "PurchasingChild":
                url = "https://mobile.example/test_api/DemanderChild/order_complete";
                break;
        }
        stringBuilder.append(url);
        // Tagged with this activity so OkGo can address its requests by that tag; the token is the
        // only parameter.
        PostRequest<String> request = OkGo.<String>post(stringBuilder.toString())
                .tag(this)
                .params("token", UserManager.getInstance().getToken());

        request.execute(callback);
    }

    StringCallback callback;
}
