/*
 * Shows the audit entry screen with three tappable rows. Each row opens its own audit list screen
 * only when PermissionUtil.isAuthority grants that row's code (2, 3 or 4); otherwise a short toast
 * is shown and the user stays here. The view is inflated once and cached in rootView, and
 * ButterKnife wires the rows' clicks to onClick through the generated binding class.
 */
package com.garrotix.app.build.audit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseFragment;
import com.garrotix.app.build.audit.activity.AuditsCompletedActivity;
import com.garrotix.app.build.audit.activity.PriceChangeActivity;
import com.garrotix.app.build.audit.activity.money.KnotParagraphListingActivity;
import com.garrotix.app.utils.PermissionUtil;

public class AuditFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView outlives this call, so inflation and binding happen only the first time; later
        // calls return the same view instead of binding the same views twice.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_build, container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }
    @OnClick({R.id.ll_completion, R.id.ll_change, R.id.ll_demand})
    public void onClick(View view) {
        // The binding passes the tapped row itself, so its id picks the case; each case checks a
        // different permission code before starting its screen.
        switch (view.getId()){
            case R.id.ll_completion:
                if (PermissionUtil.isAuthority(2)) {
                    startActivity(AuditsCompletedActivity.class);
                }else {
                    ToastUtil.shortshow(context,"您没有需求完成审核的权限！");
                }
                break;
            case R.id.ll_change:
                if (PermissionUtil.isAuthority(3)) {
                    startActivity(PriceChangeActivity.class);
                }else {
                    ToastUtil.shortshow(context,"您没有价格变更审核的权限！");
                }
                break;
            case R.id.ll_demand:
                if (PermissionUtil.isAuthority(4)) {
                    startActivity(KnotParagraphListingActivity.class);
                }else {
                    ToastUtil.shortshow(context,"您没有需求结款审核的权限！");
                }
                break;
        }
    }
}
