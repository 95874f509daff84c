/*
 * Shows the audit menu and opens the matching audit screen when one of its four entries is tapped,
 * but only if the current user may see that screen. The tap handler reads the user's identity from
 * UserManager on every click. Identity Manage opens the screen directly. ManageChild first calls
 * PermissionUtil.isAuthority with a number fixed for each entry and shows a toast when that check
 * fails. Any other identity value does nothing.
 */
package com.garrotix.app.other.audit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseFragment;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.other.audit.activity.AuditsCompletedActivity;
import com.garrotix.app.other.audit.activity.PriceChangeActivity;
import com.garrotix.app.other.audit.activity.ReleaseAuditListActivity;
import com.garrotix.app.other.audit.activity.money.KnotParagraphListingActivity;
import com.garrotix.app.utils.PermissionUtil;

public class AuditFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is kept across calls, so inflation and ButterKnife binding run only once; a
        // later onCreateView returns the same view tree with its click bindings still in place.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_audit, container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    /**
     * Each of these ids must exist in fragment_audit, because the binding class looks every one up
     * as a required view and fails if one is missing.
     */
    @OnClick({R.id.ll_download, R.id.ll_completion, R.id.ll_change, R.id.ll_demand})
    public void onClick(View view) {
        // Read on each tap rather than cached, so a change of identity takes effect without
        // rebuilding the fragment.
        String identity = UserManager.getInstance().getIdentity();
        switch (view.getId()) {
            case R.id.ll_download://发布审核
            {
                switch (identity) {
                    case "Manage":
                        startActivity(ReleaseAuditListActivity.class);
                        break;
                    case "ManageChild":
                        // Example: a ManageChild user tapping ll_download needs isAuthority(1);
                        // the numbers 2, 3 and 4 guard ll_completion, ll_change and ll_demand in
                        // the same way. A failed check leaves the user on this screen with only a
                        // short toast.
                        if (PermissionUtil.isAuthority(1)) {
                            startActivity(ReleaseAuditListActivity.class);
                        } else {
                            ToastUtil.shortshow(context, "您没有需求发布审核的权限!");
                        }
                        break;
                }
            }
            break;
            case R.id.ll_completion://需求完成审核
            {
                switch (identity) {
                    case "Manage":
                        startActivity(AuditsCompletedActivity.class);
                        break;
                    case "ManageChild":
                        if (PermissionUtil.isAuthority(2)) {
                            startActivity(AuditsCompletedActivity.class);
                        } else {
                            ToastUtil.shortshow(context, "您没有需求完成审核的权限!");
                        }
                        break;
                }
            }
            break;
            case R.id.ll_change://价格变更审核
            {
                switch (identity) {
                    case "Manage":
                        startActivity(PriceChangeActivity.class);
                        break;
                    case "ManageChild":
                        if (PermissionUtil.isAuthority(3)) {
                            startActivity(PriceChangeActivity.class);
                        } else {
                            ToastUtil.shortshow(context, "您没有价格变更审核的权限!");
                        }
                        break;
                }
            }
            break;
            case R.id.ll_demand://需求结款审核
            {
                switch (identity) {
                    case "Manage":
                        startActivity(KnotParagraphListingActivity.class);
                        break;
                    case "ManageChild":
                        if (PermissionUtil.isAuthority(4)) {
                            startActivity(KnotParagraphListingActivity.class);
                        } else {
                            ToastUtil.shortshow(context, "您没有需求结款审核的权限!");
                        }
                        break;
                }
            }
            break;
        }
    }

}
