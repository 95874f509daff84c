/*
 * Main screen with a bottom bar of three tabs, each showing one fragment in the R.id.content
 * container. A tab can be chosen by a tap on its bar item, by an activity result of 100 (always
 * the second tab), or by a "code" extra (2, 3 or 4) in an intent delivered to this running
 * instance. Every switch does the same three steps: switchFragment from BaseActivity,
 * changeBottomColor to highlight the bar item, and initSystemBar to recolor the status bar.
 * Fragments are created lazily, or reused by tag after recreation. Two back presses within 2
 * seconds close all activities and end the process.
 */
package com.garrotix.app.design.home.activity;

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

import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.design.home.fragment.HomeFragment;
import com.garrotix.app.design.me.fragment.MeFragment;
import com.garrotix.app.design.second.fragment.ItemFragment;
import com.garrotix.app.manager.ActivityManager;

/**
 * The bar views are bound by the generated DesignActivity_ViewBinding, so their field names and
 * ids must match it.
 */
public class DesignActivity extends BaseActivity {


    @BindView(R.id.ll_first)
    LinearLayout ll_first;

    @BindView(R.id.iv_first)
    ImageView iv_first;

    @BindView(R.id.tv_first)
    TextView tv_first;

    @BindView(R.id.ll_coupons)
    LinearLayout ll_coupons;

    @BindView(R.id.iv_coupons)
    ImageView iv_coupons;

    @BindView(R.id.tv_coupons)
    TextView tv_coupons;

    @BindView(R.id.ll_fourth)
    LinearLayout ll_fourth;

    @BindView(R.id.iv_fourth)
    ImageView iv_fourth;

    @BindView(R.id.tv_fourth)
    TextView tv_fourth;

    /**
     * Null until first needed; after recreation it is taken from the fragment manager by the tag
     * "HomeFragment" when that tag is found.
     */
    private HomeFragment homeFragment;
    /**
     * 优惠券
     */
    private ItemFragment itemFragment;
    private MeFragment meFragment;

    /**
     * 容器
     */
    public FrameLayout content;
    /**
     * 背景颜色遮罩
     */
    public View v_Parent_Cover;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, which looks the views up in the
        // window's decor view. initFragment uses tv_first and iv_first, so it must run after bind.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_design);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        ButterKnife.bind(this);

        init();
        initFragment(savedInstanceState);

    }

    /**
     * These two views are found by hand instead of through binding, so they are not cleared by
     * unbind.
     */
    private void init() {
        content = (FrameLayout) findViewById(R.id.content);
        v_Parent_Cover = (View) findViewById(R.id.v_Parent_Cover);
    }

    /**
     * Same steps as tapping ll_coupons, so the fragment, bar highlight and white status bar stay
     * in step.
     */
    public void switchSecondFragment() {
        if (itemFragment == null) {
            itemFragment = new ItemFragment();
        }
        switchFragment(R.id.content, itemFragment);
        changeBottomColor(ll_coupons);
        initSystemBar(R.color.background_white, true);//设置状态栏白底黑字
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100) {
            switchSecondFragment();
        }
    }


    @OnClick({R.id.ll_first, R.id.ll_coupons, R.id.ll_fourth})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_first:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
                switchFragment(R.id.content, homeFragment);
                changeBottomColor(ll_first);
                initSystemBar(R.color.blue_2, true);
                break;

            case R.id.ll_coupons:
                if (itemFragment == null) {
                    itemFragment = new ItemFragment();
                }
                switchFragment(R.id.content, itemFragment);
                changeBottomColor(ll_coupons);
                initSystemBar(R.color.background_white, true);//设置状态栏白底黑字
                break;

            case R.id.ll_fourth:
                if (meFragment == null) {
                    meFragment = new MeFragment();
                }
                switchFragment(R.id.content, meFragment);
                changeBottomColor(ll_fourth);
                initSystemBar(R.color.blue_2, true);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // onCreate does not call getCode, so the code extra routes only intents delivered to an
        // instance that is already running.
        super.onNewIntent(intent);
        getCode(intent);
    }

    /**
     * 根据code设置显示的页面
     */
    private void getCode(Intent intent) {
        // A null intent, no extras, or a missing "code" (read with -1 as the default) does
        // nothing. Codes other than 2, 3 or 4 also do nothing. Example: code 3 shows ItemFragment,
        // highlights ll_coupons and sets a white status bar.
        Bundle bundle = intent == null ? null : intent.getExtras();
        if (bundle != null && bundle.getInt("code", -1) != -1) {
            int code = bundle.getInt("code", -1);
            switch (code) {
                case 2:
                    //首页
                    if (homeFragment == null) {
                        homeFragment = new HomeFragment();
                    }
                    switchFragment(R.id.content, homeFragment);
                    changeBottomColor(ll_first);
                    initSystemBar(R.color.blue_2, true);
                    break;

                case 3:
                    //优惠券
                    if (itemFragment == null) {
                        itemFragment = new ItemFragment();
                    }
                    switchFragment(R.id.content, itemFragment);
                    changeBottomColor(ll_coupons);
                    initSystemBar(R.color.background_white, true);//设置状态栏白底黑字
                    break;

                case 4:
                    if (meFragment == null) {
                        meFragment = new MeFragment();
                    }
                    switchFragment(R.id.content, meFragment);
                    changeBottomColor(ll_fourth);
                    initSystemBar(R.color.blue_2, true);
                    break;
            }
        }
    }

    private void initFragment(Bundle savedInstanceState) {
        // On recreation the fragment manager already holds the old fragments, so they are found by
        // tag and reused rather than adding new copies; any tag not found leaves that field as it
        // was.
        if (savedInstanceState != null) {
            if (getSupportFragmentManager().findFragmentByTag("HomeFragment") != null) {
                homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("HomeFragment");
            }
            if (getSupportFragmentManager().findFragmentByTag("ItemFragment") != null) {
                itemFragment = (ItemFragment) getSupportFragmentManager().findFragmentByTag("ItemFragment");
            }
            if (getSupportFragmentManager().findFragmentByTag("MeFragment") != null) {
                meFragment = (MeFragment) getSupportFragmentManager().findFragmentByTag("MeFragment");
            }
        } else {
            homeFragment = new HomeFragment();
            itemFragment = new ItemFragment();
            meFragment = new MeFragment();
        }
        // The first tab is always shown at start, and only its icon and text are set to the active
        // look; the other two keep the look given by the layout.
        switchFragment(R.id.content, homeFragment);
        tv_first.setTextColor(getResources().getColor(R.color.blue_1));
        iv_first.setImageResource(R.mipmap.icon_1_sy_pre);
        initSystemBar(R.color.blue_2, true);
    }

    public void changeBottomColor(View view) {
        // Chosen by the id of the tapped bar item: that tab gets its "_pre" icon and blue_1 text,
        // the other two get plain icons and grey text. Any other id changes nothing.
        switch (view.getId()) {
            case R.id.ll_first:
                iv_first.setImageResource(R.mipmap.icon_1_sy_pre);
                iv_coupons.setImageResource(R.mipmap.icon_2_yhq);
                iv_fourth.setImageResource(R.mipmap.icon_4_wd);
                tv_first.setTextColor(getResources().getColor(R.color.blue_1));
                tv_coupons.setTextColor(getResources().getColor(R.color.color_aeaeae));
                tv_fourth.setTextColor(getResources().getColor(R.color.color_aeaeae));
                break;

            case R.id.ll_coupons:
                iv_first.setImageResource(R.mipmap.icon_1_sy);
                iv_coupons.setImageResource(R.mipmap.icon_2_pre_yhq);
                iv_fourth.setImageResource(R.mipmap.icon_4_wd);
                tv_first.setTextColor(getResources().getColor(R.color.color_aeaeae));
                tv_coupons.setTextColor(getResources().getColor(R.color.blue_1));
                tv_fourth.setTextColor(getResources().getColor(R.color.color_aeaeae));
                break;

            case R.id.ll_fourth:
                iv_coupons.setImageResource(R.mipmap.icon_2_yhq);
                iv_fourth.setImageResource(R.mipmap.icon_4_pre_wd);
                iv_first.setImageResource(R.mipmap.icon_1_sy);
                tv_fourth.setTextColor(getResources().getColor(R.color.blue_1));
                tv_first.setTextColor(getResources().getColor(R.color.color_aeaeae));
                tv_coupons.setTextColor(getResources().getColor(R.color.color_aeaeae));
                break;
        }
    }

    /**
     * Time in milliseconds of the last back press that showed the toast; starting at 0 makes the
     * first press always show it.
     */
    private long firstTime = 0;

    /**
     * Ends this activity and then the whole process.
     */
    private void exitApp() {
        finish();
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Example: a press at 10000 ms shows the toast and sets firstTime to 10000; a press at
        // 11500 ms gives 1500, not over 2000, so all activities are closed and the app exits; a
        // press at 12500 ms instead gives 2500 and shows the toast again.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {//如果两次按键时间间隔大于2秒，则不退出
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;//更新firstTime
                return true;
            } else {//两次按键小于2秒时，退出应用
                ActivityManager.getInstance().finishAll();
                exitApp();
            }

        }
        // Other keys, and other actions of the back key, go to the default handling.
        return super.onKeyUp(keyCode, event);
    }

}
