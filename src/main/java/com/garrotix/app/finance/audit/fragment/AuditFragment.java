/*
 * Shows an audit entry screen whose one clickable row, ll_demand, opens
 * KnotParagraphListingActivity; the layout is inflated and bound once, and the binding class
 * passes the row's clicks to onClick.
 */
package com.garrotix.app.finance.audit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrotix.app.R;
import com.garrotix.app.base.BaseFragment;
import com.garrotix.app.finance.audit.activity.money.KnotParagraphListingActivity;

public class AuditFragment extends BaseFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflating and binding run only while the inherited rootView is null, so a later
        // onCreateView on the same instance returns the kept view without binding again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_audit, container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @OnClick(R.id.ll_demand)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_demand:
                startActivity(KnotParagraphListingActivity.class);
                break;
        }
    }

}
