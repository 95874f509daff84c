/*
 * Lists price-change audit records in four tabs: all, pending, approved and rejected. onCreate
 * builds a ViewPager with one PriceChangeFragment per tab and links the SlidingTabLayout to it.
 * onResume calls getData, so the lists are fetched again each time the screen returns to the
 * foreground. The reply's "body" array is split by status into three lists; each status fragment
 * gets its list and the all-tab gets the full list.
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
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.adapter.ViewPagerAdapter;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.other.audit.bean.PriceChangeAdapterInfo;
import com.garrotix.app.other.audit.fragment.PriceChangeFragment;

import java.util.ArrayList;
import java.util.List;

public class PriceChangeActivity extends BaseActivity {

    @BindView(R.id.ctl)
    SlidingTabLayout ctl;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * These are the same instances added to the pager, which lets the callback hand each visible
     * page its list directly.
     */
    PriceChangeFragment qbFragment;
    PriceChangeFragment dshFragment;
    PriceChangeFragment ytgFragment;
    PriceChangeFragment ybhFragment;
    ViewPagerAdapter adapter;

    /**
     * Built on the first getData call and reused on every later resume.
     */
    StringCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // no fragments restored after a recreation: the pager would show those, without their list, and getData would
        // fill the tabs made in initViewpager, which are never shown
        super.onCreate(null);
        setContentView(R.layout.activity_price_change);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white,true);

        initViewpager();
        initTabLayout();
    }

    @OnClick({R.id.Return})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.Return) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void initViewpager(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        adapter = new ViewPagerAdapter(fragmentManager);
        // The constructor numbers follow the status codes that getData sorts by (0 approved, 1
        // pending, 2 rejected), with 3 given to the all-tab.
        ytgFragment = new PriceChangeFragment(0);
        dshFragment = new PriceChangeFragment(1);
        ybhFragment = new PriceChangeFragment(2);
        qbFragment = new PriceChangeFragment(3);
        // The order of addFragment sets the tab order, not the order in which the fragments were
        // created: all, pending, approved, rejected.
        adapter.addFragment(qbFragment,"全部");
        adapter.addFragment(dshFragment,"待审核");
        adapter.addFragment(ytgFragment,"已通过");
        adapter.addFragment(ybhFragment,"已驳回");
        // With four pages, a limit of 4 keeps every fragment alive while swiping, so lists already
        // set are not torn down.
        vp.setOffscreenPageLimit(4);
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the tab indicator whenever the page changes by swipe.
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


    private void getData(){
        if(callback == null)
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String resp = response.body();
                    LogUtil.e(tag,"resp=" + resp);
                    JSONObject jsonObject = JSON.parseObject(resp);
                    if (onResult(jsonObject)) return;

                    // The array is turned back into text so parseArray can map it to typed
                    // PriceChangeAdapterInfo objects.
                    String body = jsonObject.getJSONArray("body").toString();
                    List<PriceChangeAdapterInfo> allList = JSON.parseArray(body,PriceChangeAdapterInfo.class);
                    List<PriceChangeAdapterInfo> dshList= new ArrayList<>();
                    List<PriceChangeAdapterInfo> ytgList= new ArrayList<>();
                    List<PriceChangeAdapterInfo> ybhList= new ArrayList<>();

                    // A record whose status is outside 0–2 joins none of the three lists and
                    // appears only under the all-tab.
                    for (PriceChangeAdapterInfo info : allList){
                        int status = info.getStatus();
                        switch(status){
                            case 0:
                                ytgList.add(info);
                                break;
                            case 1:
                                dshList.add(info);
                                break;
                            case 2:
                                ybhList.add(info);
                                break;
                        }
                    }

                    // Each reply replaces the list in all four fragments, so a resume refreshes
                    // every tab at once.
                    qbFragment.setDataList(allList);
                    dshFragment.setDataList(dshList);
                    ytgFragment.setDataList(ytgList);
                    ybhFragment.setDataList(ybhList);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };

        String token = UserManager.getInstance().getToken();
        String identity = UserManager.getInstance().getIdentity();
        // Only "Manage" and "ManageChild" post a request, each to its own price_check endpoint;
        // for any other identity the tabs keep their previous lists.
        switch (identity) {
            case "Manage":
                OkGo.<String>post("https://api.example/test_api/Manage/price_check").tag(this).params("token", token).execute(callback);
                break;
            case "ManageChild":
                OkGo.<String>post("https://api.example/test_api/ManageChild/price_check").tag(this).params("token", token).execute(callback);
                break;
        }
    }

}
