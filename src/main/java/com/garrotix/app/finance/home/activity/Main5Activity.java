/*
 * Hosts a three-tab screen whose bottom bar swaps one of three fragments into the content frame.
 * Taps on the tab containers and an int "code" extra on the starting or a later intent lead to the
 * same steps: create the tab's fragment if absent, pass it to switchFragment, recolour the bar
 * through changeBottomColor, then call initSystemBar. The three fragment fields are shared state,
 * filled up front or from the FragmentManager in initFragment and created lazily elsewhere when
 * still null. A second back press within two seconds of the previous one calls finishAll and opens
 * SelectActivity.
 */
package com.garrotix.app.finance.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.satsna.utils.utils.LogUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.finance.demand.fragment.SecondFragment;
import com.garrotix.app.finance.home.fragment.HomeFragment;
import com.garrotix.app.finance.me.fragment.MeFragment;
import com.garrotix.app.manager.ActivityManager;
import com.garrotix.app.supply.me.activity.login.SelectActivity;

public class Main5Activity extends BaseActivity {

    /**
     * Each tab is a container (ll_), an icon (iv_) and a label (tv_); the container ids are the
     * keys that onClick and changeBottomColor switch on.
     */
    @BindView(R.id.ll_first)
    LinearLayout ll_first;
    @BindView(R.id.iv_first)
    ImageView iv_first;
    @BindView(R.id.tv_first)
    TextView tv_first;
    @BindView(R.id.ll_orders)
    LinearLayout ll_orders;
    @BindView(R.id.iv_orders)
    ImageView iv_orders;
    @BindView(R.id.tv_orders)
    TextView tv_orders;
    @BindView(R.id.ll_me)
    LinearLayout ll_me;
    @BindView(R.id.iv_me)
    ImageView iv_me;
    @BindView(R.id.tv_me)
    TextView tv_me;


    /**
     * Set in init; its id R.id.content is the container that every switchFragment call targets.
     */
    public FrameLayout content;


    /**
     * One instance per tab, reused on every later switch so a tab's fragment is not rebuilt each
     * time it is selected.
     */
    private HomeFragment homeFragment;
    private SecondFragment secondFragment;
    private MeFragment meFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main5);
        // Binding must happen before initFragment, which writes to tv_first and iv_first.
        ButterKnife.bind(this);
        init();
        initFragment(savedInstanceState);
        // Runs after initFragment, so a launch intent carrying a code replaces the home tab shown
        // by default; for example, code 5 ends with the me tab selected.
        getCode(getIntent());
    }

    private void init() {
        content = findViewById(R.id.content);
    }

    @OnClick({R.id.ll_first, R.id.ll_orders, R.id.ll_me})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_first:
                // The null check matters after recreation: initFragment only fills fields whose
                // fragments the FragmentManager restored, so the others are created here on first
                // use.
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
                switchFragment(R.id.content, homeFragment);
                changeBottomColor(ll_first);
                initSystemBar(true, true);
                break;
            case R.id.ll_orders:
                if (secondFragment == null) {
                    secondFragment = new SecondFragment();
                }
                switchFragment(R.id.content, secondFragment);
                changeBottomColor(ll_orders);
                initSystemBar(true, true);
                break;
            case R.id.ll_me:
                if (meFragment == null) {
                    meFragment = new MeFragment();
                }
                switchFragment(R.id.content, meFragment);
                changeBottomColor(ll_me);
                initSystemBar(true, true);
                break;
        }
    }

    @Override
    protected void onResume() {
        LogUtil.e(tag, "onResume");
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LogUtil.e(tag, "onNewIntent");
        super.onNewIntent(intent);
        // onCreate reads the first intent's "code" the same way.
        getCode(intent);
    }

    private void getCode(Intent intent) {
        Bundle bundle = null;
        if (intent != null) {
            bundle = intent.getExtras();
        }
        // A missing extra and an explicit -1 are treated the same and do nothing; values other
        // than 1, 2 and 5 also fall through the switch with no effect.
        if (bundle != null && bundle.getInt("code", -1) != -1){
            int code = bundle.getInt("code", -1);
            switch (code) {
                case 1:
                    if (homeFragment == null) {
                        homeFragment = new HomeFragment();
                    }
                    switchFragment(R.id.content, homeFragment);
                    changeBottomColor(ll_first);
                    initSystemBar(true, true);
                    break;
                case 2:
                    if (secondFragment == null) {
                        secondFragment = new SecondFragment();
                    }
                    // Only this tab receives data: the whole extras bundle, including "code",
                    // becomes the fragment's arguments.
                    secondFragment.setArguments(bundle);
                    switchFragment(R.id.content, secondFragment);
                    changeBottomColor(ll_orders);
                    initSystemBar(true, true);
                    break;
                case 5:
                    if (meFragment == null) {
                        meFragment = new MeFragment();
                    }
                    switchFragment(R.id.content, meFragment);
                    changeBottomColor(ll_me);
                    initSystemBar(true, true);
                    break;
            }
        }
    }

    /**
     * On recreation, fragments the FragmentManager restored under their class names are
     * reused. On a fresh start all three are created up front.
     */
    private void initFragment(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            if (fm.findFragmentByTag("HomeFragment") != null) {
                homeFragment = (HomeFragment) fm.findFragmentByTag("HomeFragment");
            }
            if (fm.findFragmentByTag("SecondFragment") != null) {
                secondFragment = (SecondFragment) fm.findFragmentByTag("SecondFragment");
            }
            if (fm.findFragmentByTag("MeFragment") != null) {
                meFragment = (MeFragment) fm.findFragmentByTag("MeFragment");
            }
        } else {
            homeFragment = new HomeFragment();
            secondFragment = new SecondFragment();
            meFragment = new MeFragment();
        }
        // Both branches end on the home tab. Only the first tab's label and icon are set here, and
        // the other two keep what the layout gives them; changeBottomColor, by contrast, sets all
        // three.
        switchFragment(R.id.content, homeFragment);
        tv_first.setTextColor(getResources().getColor(R.color.blue_5));
        iv_first.setImageResource(R.mipmap.icon_bg_jl_2);
        initSystemBar(true, true);
    }

    /**
     * The selected tab gets the blue_5 label and its _2 icon, and the other two get color_aeaeae
     * and their plain icons. An id other than the three containers changes nothing.
     */
    public void changeBottomColor(View view) {
        switch (view.getId()) {
            case R.id.ll_first:
                iv_first.setImageResource(R.mipmap.icon_bg_jl_2);
                iv_orders.setImageResource(R.mipmap.icon_bg_jl_xq);
                iv_me.setImageResource(R.mipmap.icon_bg_jl_me);
                tv_first.setTextColor(getResources().getColor(R.color.blue_5));
                tv_orders.setTextColor(getResources().getColor(R.color.color_aeaeae));
                tv_me.setTextColor(getResources().getColor(R.color.color_aeaeae));
                break;
            case R.id.ll_orders:
                iv_first.setImageResource(R.mipmap.icon_bg_jl);
                iv_orders.setImageResource(R.mipmap.icon_bg_jl_xq_2);
                iv_me.setImageResource(R.mipmap.icon_bg_jl_me);
                tv_first.setTextColor(getResources().getColor(R.color.color_aeaeae));
                tv_orders.setTextColor(getResources().getColor(R.color.blue_5));
                tv_me.setTextColor(getResources().getColor(R.color.color_aeaeae));
                break;
            case R.id.ll_me:
                iv_first.setImageResource(R.mipmap.icon_bg_jl);
                iv_orders.setImageResource(R.mipmap.icon_bg_jl_xq);
                iv_me.setImageResource(R.mipmap.icon_bg_jl_me_2);
                tv_first.setTextColor(getResources().getColor(R.color.color_aeaeae));
                tv_orders.setTextColor(getResources().getColor(R.color.color_aeaeae));
                tv_me.setTextColor(getResources().getColor(R.color.blue_5));
                break;
        }
    }

    //退出app
    private void exitApp() {
        finish();
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }


    /**
     * Starts at 0, so the first back press always counts as the first of a pair, because the
     * current time minus 0 exceeds 2000.
     */
    private long firstTime = 0;//第一次点击的时间

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // Example: presses at t=10000 and t=11500 ms. The first gives 10000 > 2000, so it shows
        // the toast, stores 10000 and consumes the event. The second gives 1500, which is not
        // above 2000, so it takes the exit path. A gap of exactly 2000 ms also exits.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
                return true;
            } else {
                // Unlike the first press, this branch does not return early, so the event still
                // reaches super.onKeyUp.
                ActivityManager.getInstance().finishAll();
                startActivity(SelectActivity.class);
            }
        }

        return super.onKeyUp(keyCode, event);
    }
}
