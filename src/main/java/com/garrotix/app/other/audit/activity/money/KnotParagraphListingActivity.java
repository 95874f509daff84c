/*
 * Lists payment records in four tabs of a ViewPager driven by a SlidingTabLayout: all, pending,
 * passed and rejected. onCreate builds the four fragments and connects the tab strip. Every
 * onResume posts one list request chosen by the user's identity. The reply is split by
 * check_status and each part goes to the matching fragment, with the full list going to the first
 * tab. The fragment fields are shared between setup and the callback, so the pager must be built
 * before the first resume.
 */
package com.garrotix.app.other.audit.activity.money;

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
import com.garrotix.app.other.audit.bean.ListingFragmentAdapterInfo;
import com.garrotix.app.other.audit.fragment.KnotParagraphListingFragment;
import com.garrotix.app.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 结款段清单列表
 */
public class KnotParagraphListingActivity extends BaseActivity {

    @BindView(R.id.ctl)
    SlidingTabLayout ctl;
    @BindView(R.id.vp)
    ViewPager vp;
    ViewPagerAdapter adapter;
    /**
     * One fragment per tab, held so the callback can hand each its list; setStatus gives 3 to the
     * all tab and 0, 1 and 2 to the others, matching the check_status values used in the split.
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
        // initViewpager must come first, because setViewPager reads the pager's adapter, which is
        // set there.
        initViewpager();
        initTabLayout();
    }

    @OnClick(R.id.Return)
    public void onClick(View v) {
        if (v.getId() == R.id.Return) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads the list, so changes made on a detail screen show up on return.
        getData();
    }

    private void initViewpager() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        adapter = new ViewPagerAdapter(fragmentManager);
        allFragment = new KnotParagraphListingFragment();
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
        // A limit of 4 with four pages keeps every page alive, so no tab is destroyed and
        // recreated while swiping.
        vp.setOffscreenPageLimit(4);
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int pos) {
                // Keeps the tab strip's selection in step with swipes.
                ctl.setCurrentTab(pos);
            }
        });
    }

    private void initTabLayout() {
        ctl.setViewPager(vp);
    }

    /**
     * Created once on the first getData and reused for every later request.
     */
    StringCallback callback;

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    // When onResult returns true, the reply is treated as handled and no tab is
                    // updated.
                    if (onResult(object)) return;
                    JSONObject body = object.getJSONObject("body");
                    String string = body.getString("list");
                    List<ListingFragmentAdapterInfo> list = JSON.parseArray(string, ListingFragmentAdapterInfo.class);
                    List<ListingFragmentAdapterInfo> dshList = new ArrayList<>();
                    List<ListingFragmentAdapterInfo> ytgList = new ArrayList<>();
                    List<ListingFragmentAdapterInfo> ybhList = new ArrayList<>();
                    // Records are split by check_status: for example, statuses 0, 1, 2, 0 and 5
                    // give two pending, one passed and one rejected, while the all tab gets all
                    // five, because an unmatched status lands only there.
                    for (ListingFragmentAdapterInfo info : list) {
                        int status = info.getCheck_status();
                        switch (status) {
                            case 0:
                                dshList.add(info);
                                break;
                            case 1:
                                ytgList.add(info);
                                break;
                            case 2:
                                ybhList.add(info);
                                break;
                        }
                    }
                    // Each tab receives a list built from this reply alone, so a reload does not
                    // mix old and new records in the split lists.
                    allFragment.setDataList(list);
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
        }
        String token = UserManager.getInstance().getToken();
        // Only Manage and ManageChild send a request, and ManageChild adds the subject id from
        // UserManager to the query; any other identity leaves the tabs unchanged.
        switch (UserManager.getInstance().getIdentity()) {
            case "Manage":
                OkGo.<String>post("https://server.example/test_api/Manage/pay_list").tag(this).params("token", token).execute(callback);
                break;
            case "ManageChild":
                OkGo.<String>post("https://server.example/test_api/ManageChild/pay_list?subject_id=" + UserManager.getInstance().getSubject_id()).tag(this).params("token", token).execute(callback);
                break;
        }
    }
}
