/*
 * Shows payment records grouped by review state, with an unfiltered tab and three filtered tabs.
 * onCreate creates the four fragments, adds them to the pager and binds the tab strip, and every
 * onResume posts the user's token to an identity-specific list endpoint. The response is parsed
 * once: the full list goes to the first tab, and items are sorted by check_status 0, 1 and 2 into
 * the other three. initViewpager writes the fragment fields and the callback reads them, which the
 * onCreate-then-onResume order keeps valid.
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
import com.garrotix.app.buyer.me.bean.ListingFragmentAdapterInfo;
import com.garrotix.app.buyer.me.fragment.KnotParagraphListingFragment;
import com.garrotix.app.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

public class KnotParagraphListingActivity extends BaseActivity {

    @BindView(R.id.ctl)
    SlidingTabLayout ctl;
    @BindView(R.id.vp)
    ViewPager vp;

    ViewPagerAdapter adapter;

    /**
     * In tab order: the unfiltered tab first, then the tabs for check_status 0, 1 and 2, as added
     * in initViewpager.
     */
    KnotParagraphListingFragment allFragment;
    KnotParagraphListingFragment dshFragment;
    KnotParagraphListingFragment ytgFragment;
    KnotParagraphListingFragment ybhFragment;

    StringCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // no fragments restored after a recreation: the pager would show those, without status or list, and getData
        // would fill the tabs made in initViewpager, which are never shown
        super.onCreate(null);
        setContentView(R.layout.activity_knot_paragraph_listing);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        initViewpager();
        // Binding needs the pager adapter, so this must follow initViewpager.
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
        // Reloads all four tabs each time the screen comes back to the foreground.
        getData();
    }

    private void initViewpager() {
        FragmentManager fm = getSupportFragmentManager();
        adapter = new ViewPagerAdapter(fm);
        allFragment = new KnotParagraphListingFragment();
        // Status 3 is not one of the check_status values sorted in getData; this tab is fed the
        // whole list instead.
        allFragment.setStatus(3);
        adapter.addFragment(allFragment, "全部");
        dshFragment = new KnotParagraphListingFragment();
        dshFragment.setStatus(0);
        adapter.addFragment(dshFragment, "待审核");
        ytgFragment = new KnotParagraphListingFragment();
        ytgFragment.setStatus(1);
        adapter.addFragment(ytgFragment, "已通过");
        ybhFragment = new KnotParagraphListingFragment();
        ybhFragment.setStatus(2);
        adapter.addFragment(ybhFragment, "已驳回");
        // Four pages with a limit of 4 keeps every page created while the user swipes.
        vp.setOffscreenPageLimit(4);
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
        // Created once and reused by every later resume.
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject resp = JSON.parseObject(response.body());
                    if (onResult(resp)) {
                        // A true result from onResult ends handling, so the tabs keep their last
                        // lists.
                        return;
                    }
                    JSONObject body = resp.getJSONObject("body");
                    String jsonString = body.getString("list");
                    List<ListingFragmentAdapterInfo> list = JSON.parseArray(jsonString, ListingFragmentAdapterInfo.class);
                    List<ListingFragmentAdapterInfo> dsh_list = new ArrayList<>();
                    List<ListingFragmentAdapterInfo> ytg_list = new ArrayList<>();
                    List<ListingFragmentAdapterInfo> ybh_list = new ArrayList<>();
                    // Example: check_status values 0, 1, 2, 5 give the first tab four items and
                    // each filtered tab one item; the status 5 item shows only in the first tab.
                    for (ListingFragmentAdapterInfo info : list) {
                        switch (info.getCheck_status()) {
                            case 0:
                                dsh_list.add(info);
                                break;
                            case 1:
                                ytg_list.add(info);
                                break;
                            case 2:
                                ybh_list.add(info);
                                break;
                            default:
                                break;
                        }
                    }
                    allFragment.setDataList(list);
                    dshFragment.setDataList(dsh_list);
                    ytgFragment.setDataList(ytg_list);
                    ybhFragment.setDataList(ybh_list);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Only a toast is shown; the tabs keep what they last displayed.
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String url = "";
        // Chooses the buyer or sub-account list endpoint; a null identity throws
        // NullPointerException in this string switch.
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                url = "https://mobile.shop.example/test_api/Demander/pay_list";
                break;
            case "PurchasingChild":
                url = "https://mobile.shop.example/test_api/DemanderChild/pay_list";
                break;
        }

        // The token is sent as a form parameter, and the tag ties the request to this activity.
        OkGo.<String>post(url)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }

}
