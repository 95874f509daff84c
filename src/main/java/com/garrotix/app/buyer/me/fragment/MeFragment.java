/*
 * Shows the buyer's profile page with company name, phone, address and an unread-message badge,
 * loaded from the server each time the fragment resumes. One click handler serves every row on the
 * page, and most rows first check a numbered permission with PermissionUtil, then either open a
 * screen or show a refusal toast. The project-publish row makes a second request for the user's
 * review status and opens the publish screen only when that status is 2. Both requests pick their
 * endpoint from the identity held by UserManager and send its token. Each request reuses one
 * callback created the first time it runs.
 */
package com.garrotix.app.buyer.me.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.baidumap.MapActivity;
import com.garrotix.app.base.BaseFragment;
import com.garrotix.app.buyer.me.activity.AuditsCompletedActivity;
import com.garrotix.app.buyer.me.activity.BuyerSetActivity;
import com.garrotix.app.buyer.me.activity.IssuedAuditActivity;
import com.garrotix.app.buyer.me.activity.MeInformationActivity;
import com.garrotix.app.buyer.me.activity.PriceChangeActivity;
import com.garrotix.app.buyer.me.activity.SystemMessagesActivity;
import com.garrotix.app.buyer.me.activity.money.JunctionInformationActivity;
import com.garrotix.app.buyer.me.activity.money.KnotParagraphListingActivity;
import com.garrotix.app.buyer.second.activity.PublishProjectActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.PermissionUtil;

/**
 * 我的
 */
public class MeFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_site)
    TextView tv_site;
    /**
     * Holds the unread-count badge, which is hidden when the server reports zero unread messages.
     */
    @BindView(R.id.rl_size)
    RelativeLayout rl_size;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.view)
    View view;
    /**
     * The profile-information row, which is shown only for the Purchasing identity (see init).
     */
    @BindView(R.id.ll_me)
    LinearLayout ll_me;
    @BindView(R.id.view2)
    View view2;


    /**
     * The last review status returned to getCheckData's callback; only the value 2 opens the
     * publish screen.
     */
    int info_status;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is kept between calls, so each fragment instance inflates, binds and
        // initialises its layout just once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment2_me, container, false);
            ButterKnife.bind(this, rootView);
            init();
        }

        return rootView;
    }

    /**
     * ButterKnife wires this to the ten row ids listed. Each case opens a screen or shows a
     * refusal toast, except ll_nra, which starts a request.
     */
    @OnClick({R.id.ll_set, R.id.ll_message, R.id.ll_money, R.id.ll_me, R.id.ll_site, R.id.ll_nra, R.id.ll_kind_audit, R.id.ll_changes_audit, R.id.ll_complete_review, R.id.ll_issued_audit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_issued_audit:
                // Each gated row checks its own permission number. When isAuthority returns false,
                // the user sees a refusal toast and nothing opens.
                if (PermissionUtil.isAuthority(4)) {
                    startActivity(IssuedAuditActivity.class);
                } else {
                    ToastUtil.shortshow(context, "很抱歉，您没有权限进行需求发布审核!");
                }
                break;
            case R.id.ll_complete_review:
                if (PermissionUtil.isAuthority(5)) {
                    startActivity(AuditsCompletedActivity.class);
                } else {
                    ToastUtil.shortshow(context, "很抱歉，您没有权限进行需求完成审核!");
                }
                break;
            case R.id.ll_changes_audit:
                if (PermissionUtil.isAuthority(6)) {
                    startActivity(PriceChangeActivity.class);
                } else {
                    ToastUtil.shortshow(context, "很抱歉，您没有权限进行价格变更审核!");
                }
                break;
            case R.id.ll_kind_audit:
                if (PermissionUtil.isAuthority(7)) {
                    startActivity(KnotParagraphListingActivity.class);
                } else {
                    ToastUtil.shortshow(context, "很抱歉，您没有权限进行需求结款审核!");
                }
                break;
            case R.id.ll_money:
                if (PermissionUtil.isAuthority(8)) {
                    startActivity(JunctionInformationActivity.class);
                } else {
                    ToastUtil.shortshow(context, "很抱歉，您没有权限查看结款信息!");
                }
                break;
            case R.id.ll_me:
                startActivity(MeInformationActivity.class);
                break;
            case R.id.ll_site:
                // MapActivity is opened with a fixed label under the key site.
                Bundle bundle = new Bundle();
                bundle.putString("site", "公司地址");
                startActivity(MapActivity.class, bundle);
                break;
            case R.id.ll_nra:
                // Passing the permission check only starts the review-status request.
                // checkCallback opens the publish screen later, if the status allows it.
                if (PermissionUtil.isAuthority(1)) {
                    getCheckData();
                } else {
                    ToastUtil.shortshow(context, "很抱歉，您没有权限发布项目!");
                }
                break;
            case R.id.ll_message:
                Intent intent_message = new Intent(context, SystemMessagesActivity.class);
                // Started for a result, so the system messages screen reports back to this
                // fragment under request code 100.
                startActivityForResult(intent_message, 100);
                break;
            case R.id.ll_set:
                startActivity(BuyerSetActivity.class);
                break;
        }
    }


    private void init() {
        // Shows or hides the profile row and its divider by identity; any other identity string
        // leaves both as the layout declares them.
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                ll_me.setVisibility(View.VISIBLE);
                view2.setVisibility(View.VISIBLE);
                break;
            case "PurchasingChild":
                ll_me.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the profile on every resume, so the badge and details reflect changes made on
        // screens opened from here.
        getData();
    }

    /**
     * Created on the first getData call and reused for every later profile request.
     */
    StringCallback stringCallback;

    private void getData() {
        if (stringCallback == null) {
            stringCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // onResult decides from the parsed response whether to stop here. When it
                    // returns true, the views keep their current values.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    JSONObject body = jsonObject.getJSONObject("body");
                    String company = body.getString("company");
                    tv_title.setText(company);//title
                    String phone = body.getString("phone");
                    tv_phone.setText(phone);//phone
                    // A coordinate is stored in UserManager only when the server sends a non-empty
                    // value, so an empty field keeps the previously stored one.
                    if (!StringUtils.isEmpty(body.getString("longitude"))) {
                        float longitude = Float.parseFloat(body.getString("longitude"));
                        UserManager.getInstance().setLongitude(longitude);
                    }
                    if (!StringUtils.isEmpty(body.getString("latitude"))) {
                        float latitude = Float.parseFloat(body.getString("latitude"));
                        UserManager.getInstance().setLatitude(latitude);
                    }
                    String company_address = body.getString("company_address");
                    tv_site.setText(company_address);//site
                    int un_read = body.getIntValue("un_read");
                    // A count of 0 hides the badge; any other value, for example 3, shows it with
                    // the text "3".
                    if (un_read == 0) {
                        rl_size.setVisibility(View.GONE);
                    } else {
                        rl_size.setVisibility(View.VISIBLE);
                        tv_size.setText(un_read + "");
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // Purchasing and PurchasingChild each have their own profile endpoint.
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                url = "https://mobile.buyer-app.example/test_api/Demander/user_index";
                break;
            case "PurchasingChild":
                url = "https://mobile.buyer-app.example/test_api/DemanderChild/user_index";
                break;
        }

        // The request is tagged with this fragment and sends the login token as its only
        // parameter.
        PostRequest<String> postRequest = OkGo.< String > post(url).tag(this).params("token", UserManager.getInstance().getToken());
        postRequest.execute(stringCallback);
    }

    /**
     * Built on the first publish tap and reused for later status checks.
     */
    StringCallback checkCallback;
    private void getCheckData() {
        if (checkCallback == null) {
            checkCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) return;
                    JSONObject body = jsonObject.getJSONObject("body");
                    // Kept in the field, so the last status stays available after the callback
                    // returns.
                    info_status = body.getIntValue("info_status");
                    //信息状态为2时可以发布项目，0、1、3提示未通过审核
                    switch (info_status){
                        // Values outside 0 to 3 match no case, so the tap gives no feedback.
                        case 0:
                            ToastUtil.shortshow(context, "您的个人信息还没有通过审核，还不能发布项目！");
                            break;
                        case 1:
                            ToastUtil.shortshow(context, "您的个人信息还没有通过审核，还不能发布项目！");
                            break;
                        case 2:
                            startActivity(PublishProjectActivity.class);
                            break;
                        case 3:
                            ToastUtil.shortshow(context, "您的个人信息还没有通过审核，还不能发布项目！");
                            break;
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // Picks the review-status endpoint by identity, in the same way getData picks the profile
        // endpoint.
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                url = "https://mobile.buyer-app.example/test_api/Demander/info_status";
                break;
            case "PurchasingChild":
                url = "https://mobile.buyer-app.example/test_api/DemanderChild/info_status";
                break;
        }

        PostRequest<String> postRequest = OkGo.< String > post(url).tag(this).params("token", UserManager.getInstance().getToken());
        postRequest.execute(checkCallback);
    }

}
