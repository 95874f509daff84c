/*
 * Shows one subject's finished audit records in four swipeable tabs: all, pending, approved and
 * rejected. onCreate builds the pager and links the tab strip to it. Every onResume then posts the
 * token to the order_complete endpoint. The reply's body.list is parsed into records, split by
 * check_status and handed to the four fragments. The fragments and the callback are fields, so
 * each reload writes into the same four tabs rather than creating new ones.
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
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.adapter.ViewPagerAdapter;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.finance.audit.bean.AuditsCompletedAdapterInfo;
import com.garrotix.app.finance.audit.fragment.AuditsCompletedFragment;
import com.garrotix.app.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

public class AuditsCompletedActivity extends BaseActivity {

    @BindView(R.id.ctl)
    SlidingTabLayout ctl;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Holds the four fragments in the order they were added, which is also the tab order.
     */
    ViewPagerAdapter adapter;
    AuditsCompletedFragment qbFragment;//全部
    AuditsCompletedFragment wshFragment;//待审核
    AuditsCompletedFragment shFragment;//已通过
    AuditsCompletedFragment shsbFragment;//已驳回
    /**
     *  网络请求回调
     */
    StringCallback callback;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // no fragments restored after a recreation: the pager would show those, without status or list, and getData
        // would fill the tabs made in initViewpager, which are never shown
        super.onCreate(null);
        setContentView(R.layout.activity_audits_completed);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        initViewpager();
        initTabLayout();
    }

    @OnClick({R.id.Return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return://返回
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes the lists each time the activity returns
        // to the foreground, not only on first launch.
        getData();
    }

    //加载Viewpager
    private void initViewpager() {
        FragmentManager manager=this.getSupportFragmentManager();
        adapter = new ViewPagerAdapter(manager);
        // The constructor numbers 0 to 2 line up with the check_status values each tab later
        // receives (0 pending, 1 approved, 2 rejected), and the all tab gets 3; they do not follow
        // tab position, because the all tab is added first.
        wshFragment = new AuditsCompletedFragment(0);
        shFragment = new AuditsCompletedFragment(1);
        shsbFragment = new AuditsCompletedFragment(2);
        qbFragment = new AuditsCompletedFragment(3);

        adapter.addFragment(qbFragment,"全部");
        adapter.addFragment(wshFragment,"待审核");
        adapter.addFragment(shFragment,"已通过");
        adapter.addFragment(shsbFragment,"已驳回");

        // With four pages, a limit of 4 keeps every page's fragment alive once created, so swiping
        // does not tear down the other tabs.
        vp.setOffscreenPageLimit(4);
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
                // Keeps the highlighted tab in step with the page reached by swiping.
                ctl.setCurrentTab(i);
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    //加载TabLayout
    private void initTabLayout() {
        // The tab strip reads its titles and page count from vp's adapter, so this must run after
        // initViewpager.
        ctl.setViewPager(vp);
    }

    /**
     * 拉取数据
     */
    private void getData() {
        // The callback is built once and reused by later onResume calls.
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    // onResult is the base class check on the reply; when it returns true the
                    // handler stops here and the tabs keep their earlier lists.
                    if (onResult(json)) {
                        return;
                    }
                    json = json.getJSONObject("body");
                    List<AuditsCompletedAdapterInfo> info = JSON.parseArray(json.getString("list"), AuditsCompletedAdapterInfo.class);
                    List<AuditsCompletedAdapterInfo> dqdList = new ArrayList<>();//待审核
                    List<AuditsCompletedAdapterInfo> unentrustedList = new ArrayList<>();//已驳回
                    List<AuditsCompletedAdapterInfo> weituoList = new ArrayList<>();//已通过

                    // Example: statuses 0, 2, 0 and 1 give all four records to the all tab, two to
                    // pending, one to approved and one to rejected. A status other than 0, 1 or 2
                    // matches no case and appears only under all.
                    for (AuditsCompletedAdapterInfo auditsCompletedAdapterInfo : info) {
                        switch (auditsCompletedAdapterInfo.getCheck_status()) {
                            case 0://待审核
                                dqdList.add(auditsCompletedAdapterInfo);
                                break;
                            case 1://已通过
                                weituoList.add(auditsCompletedAdapterInfo);
                                break;
                            case 2://已驳回
                                unentrustedList.add(auditsCompletedAdapterInfo);
                                break;
                        }
                    }
                    qbFragment.setDataList(info);
                    wshFragment.setDataList(dqdList);
                    shFragment.setDataList(weituoList);
                    shsbFragment.setDataList(unentrustedList);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // On failure only a toast is shown, and the fragments keep what they had.
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        String token = UserManager.getInstance().getToken();
        // subject_id travels in the query string, while the token goes in the POST form body.
        String url = "https://api.service.example/test_api/Finance/order_complete" + "?subject_id=" + UserManager.getInstance().getSubject_id();

        PostRequest<String> stringStringPostRequest = OkGo.<String>post(url).tag(this).params("token", token);
        stringStringPostRequest.execute(callback);
    }
}
