/*
 * Shows the current user's audit listings in a four-tab pager and refreshes them each time the
 * screen resumes. The tabs are one unfiltered list plus pending, passed and rejected lists.
 * onCreate builds the four fragments once, gives each a status, and attaches the tab strip to the
 * pager. Each onResume posts the user token to the pay_list endpoint through one reused callback.
 * That callback parses body.list, sorts the items by check_status into three new lists, and pushes
 * each list into its matching fragment through setDataList.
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
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.buyer.me.bean.ListingFragmentAdapterInfo;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.trackaudit.me.fragment.KnotParagraphListingFragment;

import java.util.ArrayList;
import java.util.List;

public class KnotParagraphListingActivity extends BaseActivity {

    @BindView(R.id.ctl)
    SlidingTabLayout ctl;
    @BindView(R.id.vp)
    ViewPager vp;
    ViewPagerAdapter adapter;

    /**
     * Kept as fields so the shared callback can hand each tab its list. The status values they get
     * are 3, 0, 1 and 2, and the last three match the check_status cases sorted in getData.
     */
    KnotParagraphListingFragment allFragment;
    KnotParagraphListingFragment dshFragment;
    KnotParagraphListingFragment ytgFragment;
    KnotParagraphListingFragment ybhFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // no fragments restored after a recreation: the pager would show those, without status or list, and getData
        // would fill the tabs made in initViewpager, which are never shown
        super.onCreate(null);
        setContentView(R.layout.activity_knot_paragraph_listing);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);

        // The pager must have its adapter before initTabLayout attaches the tab strip to it, so
        // this order is required.
        initViewpager();
        initTabLayout();
    }

    @OnClick(R.id.Return)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on create, so the lists are re-fetched whenever the user
        // returns to this screen.
        getData();
    }

    private void initViewpager() {

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        adapter = new ViewPagerAdapter(supportFragmentManager);
        allFragment = new KnotParagraphListingFragment();
        // The "all" tab gets a status outside the 0 to 2 range used for filtering; its list is the
        // unfiltered response set in getData.
        allFragment.setStatus(3);
        adapter.addFragment(allFragment,"全部");
        dshFragment = new KnotParagraphListingFragment();
        dshFragment.setStatus(0);
        adapter.addFragment(dshFragment,"待审核");
        ytgFragment = new KnotParagraphListingFragment();
        ytgFragment.setStatus(1);
        adapter.addFragment(ytgFragment,"已通过");
        ybhFragment = new KnotParagraphListingFragment();
        ybhFragment.setStatus(2);
        adapter.addFragment(ybhFragment,"已驳回");

        // With four pages, a limit of 4 keeps every page alive instead of only the neighbours of
        // the current one.
        vp.setOffscreenPageLimit(4);
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the tab strip's highlight to the page the pager settled on.
                ctl.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 初始化定位栏
     */
    private void initTabLayout() {
        // Relies on vp already having its adapter from initViewpager.
        ctl.setViewPager(vp);
    }

    /**
     * Created on the first getData call and reused by every later request, so each response goes
     * through the same handler.
     */
    StringCallback callback;

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    // If onResult reports true for the parsed object, the response is dropped and
                    // the tabs keep their previous lists.
                    if (onResult(object))
                        return;
                    String list = object.getJSONObject("body").getString("list");
                    List<ListingFragmentAdapterInfo> parseArray = JSON.parseArray(list, ListingFragmentAdapterInfo.class);
                    List<ListingFragmentAdapterInfo> parseArray1 = new ArrayList<>();
                    List<ListingFragmentAdapterInfo> parseArray2 = new ArrayList<>();
                    List<ListingFragmentAdapterInfo> parseArray3 = new ArrayList<>();
                    // Example: statuses [0, 2, 1, 0] give the pending tab 2 items and the passed
                    // and rejected tabs 1 each, while the all tab shows all 4. An item with any
                    // other status appears only in the all tab.
                    for (ListingFragmentAdapterInfo info:parseArray){
                        switch (info.getCheck_status()){
                            case 0:
                                parseArray1.add(info);
                                break;
                            case 1:
                                parseArray2.add(info);
                                break;
                            case 2:
                                parseArray3.add(info);
                                break;
                        }


                    }
                    allFragment.setDataList(parseArray);
                    dshFragment.setDataList(parseArray1);
                    ytgFragment.setDataList(parseArray2);
                    ybhFragment.setDataList(parseArray3);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // A network failure only shows a toast and leaves each tab's current list in
                    // place.
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // The request is tagged with this activity so it can be cancelled by that tag. The token
        // is the only parameter sent.
        OkGo.<String>post("https://mobile.app-host.example/test_api/AuditFollow/pay_list")
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);

    }
}
