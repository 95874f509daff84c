/*
 * Hosts the demand-side main screen, where four bottom tabs (home, orders, audit, me) swap the
 * fragment shown in one content container. Each tab is a LinearLayout holding an icon and a label.
 * onCreate binds the views, restores or creates the four fragments and shows the home tab, then
 * reads an optional integer "code" extra from the starting intent; onNewIntent reads the same
 * extra, so another screen can open a chosen tab. Tab taps and codes both follow the same steps:
 * create the fragment if its field is null, pass it to switchFragment, recolour the bar with
 * changeBottomColor, then call initSystemBar.
 */
package com.garrotix.app.build.home.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.satsna.utils.utils.LogUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.build.audit.fragment.AuditFragment;
import com.garrotix.app.build.demand.fragment.ItemFragment;
import com.garrotix.app.build.home.fragment.HomeFragment;
import com.garrotix.app.build.me.fragment.MeFragment;
import com.garrotix.app.manager.ActivityManager;
import com.garrotix.app.supply.me.activity.login.SelectActivity;

/**
 *   需求端主界面的切换
 */
public class Main4Activity extends BaseActivity {

    /**
     * Set by Main4Activity_ViewBinding when ButterKnife.bind runs in onCreate; each iv_, ll_ and
     * tv_ triple forms one tab, and all twelve views must exist in activity_main4 or binding
     * throws.
     */
    @BindView(R.id.iv_first)
    ImageView iv_first;

    @BindView(R.id.ll_first)
    LinearLayout ll_first;

    @BindView(R.id.tv_first)
    TextView tv_first;

    @BindView(R.id.iv_orders)
    ImageView iv_orders;

    @BindView(R.id.ll_orders)
    LinearLayout ll_orders;

    @BindView(R.id.tv_orders)
    TextView tv_orders;

    @BindView(R.id.iv_fourth)
    ImageView iv_fourth;

    @BindView(R.id.ll_fourth)
    LinearLayout ll_fourth;

    @BindView(R.id.tv_fourth)
    TextView tv_fourth;

    @BindView(R.id.iv_me)
    ImageView iv_me;

    @BindView(R.id.ll_me)
    LinearLayout ll_me;

    @BindView(R.id.tv_me)
    TextView tv_me;

    /**
     * Its id is the container passed to switchFragment; it is found with findViewById in init
     * rather than by ButterKnife, so it stays null until init has run.
     */
    public FrameLayout content;



    /**
     * One cached instance per tab, either created or restored from the fragment manager, and
     * reused on every later switch so a tab keeps the same fragment object.
     */
    private AuditFragment auditFragment;
    private ItemFragment itemFragment;
    private HomeFragment homeFragment;
    private MeFragment meFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Leaves the orientation for the system to choose instead of locking it.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        setContentView(R.layout.activity_main4);
        // Binding must come before initFragment, which sets the colour and image of tv_first and
        // iv_first.
        ButterKnife.bind(this);
        init();
        initFragment(savedInstanceState);
        // Runs last so that a code extra overrides the home tab that initFragment selected by
        // default.
        getCode(getIntent());
    }

    private void init() {
        content = findViewById(R.id.content);
    }

    @Override
    protected void onResume() {
        LogUtil.e(tag,"onResume");
        super.onResume();
    }

    /**
     * Handles taps on the four tab containers, and a tap on the tab already shown repeats the
     * switch and the recolouring. The second initSystemBar argument is true for the first two tabs
     * and false for the audit and me tabs, matching the code cases in getCode.
     */
    @OnClick({R.id.ll_first, R.id.ll_orders, R.id.ll_fourth, R.id.ll_me})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_first://第一个
                // A field can be null here after recreation if the fragment manager held no
                // fragment under that tag.
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
                switchFragment(R.id.content, homeFragment);
                changeBottomColor(ll_first);
                initSystemBar(true, true);
                break;
            case R.id.ll_orders://第二个
                if (itemFragment == null) {
                    itemFragment = new ItemFragment();
                }
                switchFragment(R.id.content, itemFragment);
                changeBottomColor(ll_orders);
                initSystemBar(true, true);
                break;
            case R.id.ll_fourth://第四个
                if (auditFragment == null) {
                    auditFragment = new AuditFragment();
                }
                switchFragment(R.id.content, auditFragment);
                changeBottomColor(ll_fourth);
                initSystemBar(true, false);
                break;
            case R.id.ll_me://第五个
                if (meFragment == null) {
                    meFragment = new MeFragment();
                }
                switchFragment(R.id.content, meFragment);
                changeBottomColor(ll_me);
                initSystemBar(true, false);
                break;
        }
    }

    /**
     * This runs when the existing activity is handed a new intent. onCreate passes the first
     * intent to getCode as well.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        LogUtil.e(tag,"onNewIntent");
        super.onNewIntent(intent);
        // Handles the new intent the same way onCreate handles the first one, so a code extra can
        // change the tab while the activity stays alive.
        getCode(intent);
    }

    /**
     * 可以跳转不同的页面
     */
    private void getCode(Intent intent) {
        // A null intent, or an intent without extras, leaves the current tab unchanged.
        Bundle bundle = intent == null ? null : intent.getExtras();
        if (bundle != null) {
            // -1 is the default for a missing key, so only a code that is present is acted on, and
            // values other than 1, 2, 3 and 5 match no case. Example: code 3 selects the audit tab
            // and hands the whole bundle to AuditFragment.
            if (bundle.getInt("code", -1) != -1) {
                switch (bundle.getInt("code", -1)) {
                    case 1://需求主页
                        if (homeFragment == null) {
                            homeFragment = new HomeFragment();
                        }
                        switchFragment(R.id.content, homeFragment);
                        changeBottomColor(ll_first);
                        initSystemBar(true, true);
                        break;
                    case 2://需求订单
                        if (itemFragment == null) {
                            itemFragment = new ItemFragment();
                        }
                        // Only codes 2 and 3 pass the extras on, so the same bundle, including the
                        // code key, becomes that fragment's arguments.
                        itemFragment.setArguments(bundle);
                        switchFragment(R.id.content, itemFragment);
                        changeBottomColor(ll_orders);
                        initSystemBar(true, true);
                        break;
                    case 3://审核订单
                        if (auditFragment == null) {
                            auditFragment = new AuditFragment();
                        }
                        auditFragment.setArguments(bundle);
                        switchFragment(R.id.content, auditFragment);
                        changeBottomColor(ll_fourth);
                        initSystemBar(true, false);
                        break;
                    case 5: //我
                        if (meFragment == null) {
                            meFragment = new MeFragment();
                        }
                        switchFragment(R.id.content, meFragment);
                        changeBottomColor(ll_me);
                        initSystemBar(true, false);
                        break;
                }
            }
        }
    }

    /**
     * On recreation the fragment manager still holds the fragments added earlier, so the fields
     * are pointed at those instances by tag instead of at new objects. On a fresh start all four
     * are created at once. In both cases the home tab is shown.
     */
    private void initFragment(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (getSupportFragmentManager().findFragmentByTag("HomeFragment") != null) {
                homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag
                        ("HomeFragment");
            }
            if (getSupportFragmentManager().findFragmentByTag("ItemFragment") != null) {
                itemFragment = (ItemFragment) getSupportFragmentManager().findFragmentByTag
                        ("ItemFragment");
            }
            if (getSupportFragmentManager().findFragmentByTag("AuditFragment") != null) {
                auditFragment = (AuditFragment) getSupportFragmentManager().findFragmentByTag
                        ("AuditFragment");
            }

            if (getSupportFragmentManager().findFragmentByTag("MeFragment") != null) {
                meFragment = (MeFragment) getSupportFragmentManager().findFragmentByTag
                        ("MeFragment");
            }
        } else {
            homeFragment = new HomeFragment();
            itemFragment = new ItemFragment();
            auditFragment = new AuditFragment();
            meFragment = new MeFragment();
        }
        switchFragment(R.id.content, homeFragment);
        // Marks the home tab as selected directly instead of calling changeBottomColor, so the
        // other three tabs are not touched here.
        tv_first.setTextColor(getResources().getColor(R.color.blue_5));
        iv_first.setImageResource(R.mipmap.icon_bg_jl_2);

        initSystemBar(true, true);
    }

    /**
     * Makes the tab whose container is passed look selected: its icon switches to the _2 variant
     * and its label to blue_5, while the other three get their plain icon and color_aeaeae.
     * Example: passing ll_orders gives iv_orders icon_bg_jl_xq_2 and iv_first icon_bg_jl. A view
     * id outside the four tabs changes nothing.
     */
    public void changeBottomColor(View view) {
        switch (view.getId()) {
            case R.id.ll_first:
                iv_first.setImageResource(R.mipmap.icon_bg_jl_2);
                iv_orders.setImageResource(R.mipmap.icon_bg_jl_xq);
                iv_fourth.setImageResource(R.mipmap.icon_bg_jl_sh);
                iv_me.setImageResource(R.mipmap.icon_bg_jl_me);

                tv_first.setTextColor(getResources().getColor(R.color.blue_5));
                tv_orders.setTextColor(getResources().getColor(R.color.color_aeaeae));
                tv_fourth.setTextColor(getResources().getColor(R.color.color_aeaeae));
                tv_me.setTextColor(getResources().getColor(R.color.color_aeaeae));
                break;
            case R.id.ll_orders:
                iv_first.setImageResource(R.mipmap.icon_bg_jl);
                iv_orders.setImageResource(R.mipmap.icon_bg_jl_xq_2);
                iv_fourth.setImageResource(R.mipmap.icon_bg_jl_sh);
                iv_me.setImageResource(R.mipmap.icon_bg_jl_me);

                tv_first.setTextColor(getResources().getColor(R.color.color_aeaeae));
                tv_orders.setTextColor(getResources().getColor(R.color.blue_5));
                tv_fourth.setTextColor(getResources().getColor(R.color.color_aeaeae));
                tv_me.setTextColor(getResources().getColor(R.color.color_aeaeae));
                break;
            case R.id.ll_fourth:
                iv_first.setImageResource(R.mipmap.icon_bg_jl);
                iv_orders.setImageResource(R.mipmap.icon_bg_jl_xq);
                iv_fourth.setImageResource(R.mipmap.icon_bg_jl_sh_2);
                iv_me.setImageResource(R.mipmap.icon_bg_jl_me);

                tv_first.setTextColor(getResources().getColor(R.color.color_aeaeae));
                tv_orders.setTextColor(getResources().getColor(R.color.color_aeaeae));
                tv_fourth.setTextColor(getResources().getColor(R.color.blue_5));
                tv_me.setTextColor(getResources().getColor(R.color.color_aeaeae));
                break;
            case R.id.ll_me:
                iv_first.setImageResource(R.mipmap.icon_bg_jl);
                iv_orders.setImageResource(R.mipmap.icon_bg_jl_xq);
                iv_fourth.setImageResource(R.mipmap.icon_bg_jl_sh);
                iv_me.setImageResource(R.mipmap.icon_bg_jl_me_2);

                tv_first.setTextColor(getResources().getColor(R.color.color_aeaeae));
                tv_orders.setTextColor(getResources().getColor(R.color.color_aeaeae));
                tv_fourth.setTextColor(getResources().getColor(R.color.color_aeaeae));
                tv_me.setTextColor(getResources().getColor(R.color.blue_5));
                break;
        }
    }

    private void exitApp() {
        finish();
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Time in milliseconds of the last back press that showed the exit hint; because it starts at
     * 0, the first press always shows the hint.
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Double-press rule: a back release more than 2000 ms after firstTime shows the hint,
        // stores the time and consumes the event. Example: a press at 10000 shows the hint, and a
        // press at 11500 comes 1500 ms later, so ActivityManager's finishAll runs and
        // SelectActivity is started.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                Toast.makeText(Main4Activity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
                return true;
            } else {
                // This branch does not return, so the event still reaches super.onKeyUp below.
                ActivityManager.getInstance().finishAll();
                startActivity(SelectActivity.class);
            }
        }
        return super.onKeyUp(keyCode, event);
    }

}
