/*
 * Declares a screen with a refreshable list, a hint text and a Return button whose click just
 * finishes it; no data is loaded in this class.
 */
package com.garrotix.app.supply.second.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;

/**
 * 价格变更记录：只有它的 _ViewBinding 用到它，没有界面打开它(供应商的变更记录显示在 UnderwayActivity 中)
 */
public class PriceChangesActivity extends BaseActivity {
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    /**
     * Any bound click finishes the screen without checking which view was clicked.
     */
    @OnClick({R.id.Return})
    public void onClick(View view) {
        finish();
    }
}
