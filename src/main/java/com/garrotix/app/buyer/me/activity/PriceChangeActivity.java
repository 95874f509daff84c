/*
 * Shows the buyer's price-change requests in four swipeable tabs: all, pending, approved and
 * rejected. onCreate builds the pager with four PriceChangeFragment pages and links the sliding
 * tab strip to it. Every onResume then posts the user's token to the price_check endpoint for the
 * current identity. The response is parsed once, split by each item's status and handed to the
 * matching fragment through setDataList, while the full list goes to the all tab. The fragment
 * fields are set in initViewpager and read later by the callback, so initViewpager has to run
 * before the first request returns.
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
import com.garrotix.app.buyer.me.bean.PriceChangeAdapterInfo;
import com.garrotix.app.buyer.me.fragment.PriceChangeFragment;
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
     * Pages are added in the order all, pending, approved, rejected, which is not the order of the
     * constructor arguments; getData reaches each page through its field, not by tab index.
     */
    PriceChangeFragment ytgFragment,dshFragment,ybhFragment,qbFragment;
    /**
     * Built on the first getData and reused by every later request.
     */
    StringCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // no fragments restored after a recreation: the pager would show those, without status or list, and getData
        // would fill the tabs made in initViewpager, which are never shown
        super.onCreate(null);
        setContentView(R.layout.activity_price_change);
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
        // Fetching here rather than in onCreate refreshes all four tabs each time the screen comes
        // back to the foreground, not only on first launch.
        getData();
    }

    private void initViewpager() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        adapter = new ViewPagerAdapter(supportFragmentManager);
        ytgFragment = new PriceChangeFragment(0);
        dshFragment = new PriceChangeFragment(1);
        ybhFragment = new PriceChangeFragment(2);
        qbFragment = new PriceChangeFragment(3);
        adapter.addFragment(qbFragment, "全部");
        adapter.addFragment(dshFragment, "待审核");
        adapter.addFragment(ytgFragment, "已通过");
        adapter.addFragment(ybhFragment, "已驳回");
        // A limit of 4 keeps the three pages beside the shown one alive, so no fragment is torn
        // down and rebuilt while swiping.
        vp.setOffscreenPageLimit(4);
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab strip's selection in step with swipes made on the pager.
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

    private void getData(){
        if (callback==null){
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    // When onResult reports true for the response, the handler stops here and no
                    // tab is updated.
                    if (onResult(json)){
                        return;
                    }
                    JSONArray body = json.getJSONArray("body");
                    List<PriceChangeAdapterInfo> list = JSON.parseArray(body.toString(), PriceChangeAdapterInfo.class);
                    List<PriceChangeAdapterInfo> dshList = new ArrayList<>();
                    List<PriceChangeAdapterInfo> ytgList = new ArrayList<>();
                    List<PriceChangeAdapterInfo> ybhList = new ArrayList<>();
                    for (PriceChangeAdapterInfo info:list){
                        int status = info.getStatus();
                        // Status 0 goes to the approved list, 1 to pending and 2 to rejected; e.g.
                        // statuses [1, 0, 5] give one pending and one approved item, and the item
                        // with 5 appears only under the all tab.
                        switch (status){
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
                    // The all tab gets the unsplit list, so its size is the sum of the three
                    // others plus any item whose status is not 0, 1 or 2.
                    qbFragment.setDataList(list);
                    dshFragment.setDataList(dshList);
                    ytgFragment.setDataList(ytgList);
                    ybhFragment.setDataList(ybhList);
                }
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.shortshow(context,R.string.net_fail);
                }
            };
        }
        String url="";
        // The endpoint depends on the user's identity; for any other identity url stays empty.
        switch (UserManager.getInstance().getIdentity()){
            case "Purchasing":
                url= "https://mobile.buyer.example/test_api/Demander/price_check";
                break;
            case "PurchasingChild":
                url="https://mobile.buyer.example/test_api/DemanderChild/price_check";
                break;
        }
        // Tagging with this activity groups the request under it in OkGo, so it can be cancelled
        // by that tag.
        OkGo.<String>post(url)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);

    }
}
