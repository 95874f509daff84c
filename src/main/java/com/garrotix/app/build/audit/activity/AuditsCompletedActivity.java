/*
 * Fetches a list of records and shows it across four ViewPager tabs, each an
 * AuditsCompletedFragment, with a SlidingTabLayout kept in step. Each onResume posts one request
 * whose endpoint depends on the identity held by UserManager. The reply's body.list is split by
 * check_status: qbFragment gets the whole list, wshFragment status 0, shFragment status 1 and
 * shsbFragment status 2. initViewpager runs in onCreate, so the fragments exist before the first
 * onResume.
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
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.adapter.ViewPagerAdapter;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.build.audit.bean.AuditsCompletedAdapterInfo;
import com.garrotix.app.build.audit.fragment.AuditsCompletedFragment;
import com.garrotix.app.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

public class AuditsCompletedActivity extends BaseActivity {
    @BindView(R.id.ctl)
    SlidingTabLayout ctl;
    @BindView(R.id.vp)
    ViewPager vp;
    ViewPagerAdapter adapter;
    /**
     * Kept as fields so the shared callback can push data to each tab; the tab order is
     * qbFragment, wshFragment, shFragment, shsbFragment.
     */
    AuditsCompletedFragment qbFragment,wshFragment,shFragment,shsbFragment;
    /**
     * Created on the first getData call and reused for every refresh after that.
     */
    StringCallback callback;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // no fragments restored after a recreation: AuditsCompletedFragment has no empty constructor to restore them
        // with, so the app would crash, and getData fills the tabs made in initViewpager
        super.onCreate(null);
        setContentView(R.layout.activity_audits_completed);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white,true);
        initViewpager();
        initTabLayout();
    }
    @OnClick(R.id.Return)
    public void onClick(View view) {
        switch (view.getId()){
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
       // Reloads on every resume, including when returning from another screen.
       getData();
    }

    private void initViewpager() {
        FragmentManager fm = getSupportFragmentManager();
        adapter = new ViewPagerAdapter(fm);
        wshFragment = new AuditsCompletedFragment(0);
        shFragment = new AuditsCompletedFragment(1);
        shsbFragment = new AuditsCompletedFragment(2);
        // Built last but added first, so qbFragment is tab 0.
        qbFragment = new AuditsCompletedFragment(3);
        adapter.addFragment(qbFragment,"全部");
        adapter.addFragment(wshFragment,"待审核");
        adapter.addFragment(shFragment,"已通过");
        adapter.addFragment(shsbFragment,"已驳回");
        // With four pages, a limit of 4 keeps every page attached once created, so none is
        // destroyed while swiping.
        vp.setOffscreenPageLimit(4);//缓存页面的数量
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
               // Moves the tab indicator when the page changes.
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
        if (callback == null)
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject info = JSON.parseObject(response.body());
                    // onResult returns true for a null reply, a missing header or a nonzero
                    // rspCode and shows its own toast, so body is only read on success.
                    if(onResult(info)) return;
                    JSONObject body = info.getJSONObject("body");
                    List<AuditsCompletedAdapterInfo> list = JSON.parseArray(body.getString("list"), AuditsCompletedAdapterInfo.class);
                    List<AuditsCompletedAdapterInfo> wshList = new ArrayList<>();
                    List<AuditsCompletedAdapterInfo> shList = new ArrayList<>();
                    List<AuditsCompletedAdapterInfo> shsbList = new ArrayList<>();
                    for(AuditsCompletedAdapterInfo acai : list){
                        // Statuses outside 0 to 2 only appear in the full list; for statuses 0, 2,
                        // 1, 5 the full list has 4 entries and each other tab has 1.
                        switch (acai.getCheck_status()){
                            case 0:
                                wshList.add(acai);
                                break;
                            case 1:
                                shList.add(acai);
                                break;
                            case 2:
                                shsbList.add(acai);
                                break;
                        }
                    }
                    qbFragment.setDataList(list);
                    wshFragment.setDataList(wshList);
                    shFragment.setDataList(shList);
                    shsbFragment.setDataList(shsbList);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // On a network failure the tabs keep whatever data they last received.
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        String token = UserManager.getInstance().getToken();
        int subject_id = UserManager.getInstance().getSubject_id();
        // Only these two identities send a request; any other leaves the tabs unchanged.
        switch (UserManager.getInstance().getIdentity()) {
            case "Construction": {
                OkGo.<String>post("https://api.example/test_api/Developer/order_complete")
                        .tag(this)
                        .params("token", token)
                        .execute(callback);
            }
            break;
            case "CustomConstruction": {
                // This variant puts subject_id in the query string while the token still goes as a
                // form parameter.
                OkGo.<String>post("https://api.example/test_api/DeveloperChild/order_complete?subject_id=" + subject_id)
                        .tag(this)
                        .params("token", token)
                        .execute(callback);
            }
            break;
            default:
                break;
        }
    }
}
