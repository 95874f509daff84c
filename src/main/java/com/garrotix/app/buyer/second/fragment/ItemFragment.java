/*
 * Hosts a tabbed pager of ItemListFragment pages, each created with its own status code, and a
 * publish button. The button shows only when PermissionUtil.isAuthority(1) holds; tapping it asks
 * the server for the user's info_status and opens PublishProjectActivity only when that value is
 * 2. The view is built once per rootView, and the pager gets its adapter before the tab strip is
 * attached to it.
 */
package com.garrotix.app.buyer.second.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.adapter.ViewPagerAdapter;
import com.garrotix.app.base.BaseFragment;
import com.garrotix.app.buyer.second.activity.PublishProjectActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.PermissionUtil;

public class ItemFragment extends BaseFragment {

    @BindView(R.id.ctl)
    SlidingTabLayout ctl;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_publish)
    TextView tv_publish;
    ViewPagerAdapter adapter;
    /**
     * Created on the first publish tap and reused for every later check.
     */
    StringCallback checkCallback;

    /**
     * Keeps the last info_status read from the server; 0 before any reply.
     */
    int info_status;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Reuses rootView from BaseFragment, so the child pages and tabs are built only once;
        // initViewpager must run before initTabLayout because the tab strip reads its pages from
        // vp's adapter.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_two_item, container, false);
            ButterKnife.bind(this, rootView);
            init();
            initViewpager();
            initTabLayout();
        }
        return rootView;
    }

    private void init() {
        // Only decides the button's visibility at build time; it is not checked again when the
        // fragment returns.
        if (PermissionUtil.isAuthority(1)) {
            tv_publish.setVisibility(View.VISIBLE);
        } else {
            tv_publish.setVisibility(View.GONE);
        }
    }

    private void initViewpager() {
        // The child fragment manager ties the pages to this fragment rather than to its activity.
        FragmentManager fm = getChildFragmentManager();
        adapter = new ViewPagerAdapter(fm);

        // Tab order and status codes differ: tab 0 gets 0, tab 1 gets 7, tab 2 gets 3, and so on,
        // so moving a tab means moving its setStatus value with it.
        ItemListFragment fragment0 = new ItemListFragment();
        fragment0.setStatus(0);
        adapter.addFragment(fragment0, "全部");

        ItemListFragment fragment1 = new ItemListFragment();
        fragment1.setStatus(7);
        adapter.addFragment(fragment1, "审核中");

        ItemListFragment fragment2 = new ItemListFragment();
        fragment2.setStatus(3);
        adapter.addFragment(fragment2, "等待报价");

        ItemListFragment fragment3 = new ItemListFragment();
        fragment3.setStatus(4);
        adapter.addFragment(fragment3, "已报价");

        ItemListFragment fragment4 = new ItemListFragment();
        fragment4.setStatus(2);
        adapter.addFragment(fragment4, "审批中");

        ItemListFragment fragment5 = new ItemListFragment();
        fragment5.setStatus(1);
        adapter.addFragment(fragment5, "进行中");

        ItemListFragment fragment6 = new ItemListFragment();
        fragment6.setStatus(5);
        adapter.addFragment(fragment6, "已完成");

        ItemListFragment fragment7 = new ItemListFragment();
        fragment7.setStatus(6);
        adapter.addFragment(fragment7, "已作废");

        vp.setAdapter(adapter);
        // Only onPageSelected acts, moving the tab highlight to the page a swipe lands on.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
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

    @OnClick(R.id.tv_publish)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_publish:
                getCheckData();
                break;
        }
    }

    private void getCheckData() {
        if (checkCallback == null) {

            checkCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true the reply is not used and nothing opens.
                    if (onResult(jsonObject)) return;
                    JSONObject body = jsonObject.getJSONObject("body");
                    info_status = body.getIntValue("info_status");
                    // Statuses 0, 1 and 3 show a fixed toast, 2 opens the publish screen, and any
                    // other value does nothing.
                    switch (info_status) {
                        case 0:
                        case 1:
                        case 3:
                            ToastUtil.shortshow(context, "您的个人信息还没有通过审核，还不能发布项目！");
                            break;
                        case 2:
                            startActivity(PublishProjectActivity.class);
                            break;
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Logs the response and its message before the network toast so the failure
                    // cause is recorded.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        String url = "";
        // Endpoint chosen by identity, as in the list fragment; the two cases differ only in the
        // path segment before info_status.
        switch (UserManager.getInstance().getIdentity()) {
            case "PurchasingChild":
                url = "https://mobile.buyer-app.example/test_api/DemanderChild/info_status";
                break;
            case "Purchasing":
                url = "https://mobile.buyer-app.example/test_api/Demander/info_status";
                break;
        }
        // No paging here, so only the token is sent; tag(this) groups the request under this
        // fragment for OkGo's cancel-by-tag.
        PostRequest<String> postRequest = OkGo.<String>post(url)
                .tag(this)
                .params("token", UserManager.getInstance().getToken());
        postRequest.execute(checkCallback);
    }
}
