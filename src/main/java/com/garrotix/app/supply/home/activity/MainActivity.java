/*
 * Shows a four-tab bottom-navigation screen that swaps home, item, staff and me fragments into the
 * content container. Each tab has one fragment instance held in a field, created either up front
 * or lazily on first use and reused on later switches. Clicks, a result code of 100 and an integer
 * "code" extra in a new Intent each select a tab by calling switchFragment, then changeBottomColor
 * to highlight that tab's icon and label. Clicks and the result path also call initSystemBar with
 * the tab's color. The back key must be pressed twice within 2000 ms to finish every activity
 * through ActivityManager and end the process.
 */
package com.garrotix.app.supply.home.activity;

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
import com.garrotix.app.manager.ActivityManager;
import com.garrotix.app.supply.home.fragment.HomeFragment;
import com.garrotix.app.supply.me.fragment.MeFragment;
import com.garrotix.app.supply.second.fragment.ItemFragment;
import com.garrotix.app.supply.third.fragment.StaffFragment;

public class MainActivity extends BaseActivity {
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
    @BindView(R.id.ll_orders)
    LinearLayout ll_orders;
    @BindView(R.id.iv_orders)
    ImageView iv_orders;
    @BindView(R.id.tv_orders)
    TextView tv_orders;
    @BindView(R.id.ll_fourth)
    LinearLayout ll_fourth;
    @BindView(R.id.iv_fourth)
    ImageView iv_fourth;
    @BindView(R.id.tv_fourth)
    TextView tv_fourth;
    /**
     * These two views are looked up in init with findViewById, not bound by ButterKnife, and are
     * public.
     */
    public FrameLayout content;
    public View v_Parent_Cover;
    /**
     * Holds the time of the last back press that showed the exit toast. It starts at 0, so the
     * first press after launch always shows the toast.
     */
    private long firstTime = 0;
    /**
     * Each tab's fragment is kept here so switching back to a tab reuses the same instance.
     */
    private HomeFragment homeFragment;
    private ItemFragment itemFragment;
    private MeFragment meFragment;
    private StaffFragment staffFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // Binding must follow setContentView so the views exist. It must also come before
        // initFragment, which writes to tv_first and iv_first.
        ButterKnife.bind(this);
        init();
        initFragment(savedInstanceState);
    }

    private void init() {
        content = findViewById(R.id.content);
        v_Parent_Cover = findViewById(R.id.v_Parent_Cover);
    }

    /**
     * Does the same as the ll_coupons branch of onClick: create the item fragment if needed, show
     * it, highlight that tab and set a white system bar.
     */
    public void switchSecondFragment() {
        if (itemFragment == null) {
            itemFragment = new ItemFragment();
        }
        switchFragment(R.id.content, itemFragment);
        changeBottomColor(ll_coupons);
        initSystemBar(R.color.background_white, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e(tag, "onActivityResult=" + "requestCode=" + requestCode + "=resultCode=" + resultCode);
        // Only a resultCode of 100 switches tabs, whatever the requestCode; any other result is
        // only logged.
        if (resultCode == 100) {
            //跳转第二界面
            switchSecondFragment();
        }
    }

    @OnClick({R.id.ll_first, R.id.ll_coupons, R.id.ll_orders, R.id.ll_fourth})
    public void onClick(View view) {
        // Each branch creates its fragment if needed, shows it, highlights its tab and sets the
        // system bar color. The home and fourth tabs use blue_2; the coupons and orders tabs use
        // background_white.
        switch (view.getId()) {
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
                initSystemBar(R.color.background_white, true);

                break;
            case R.id.ll_orders:
                if (staffFragment == null) {
                    staffFragment = new StaffFragment();
                }
                switchFragment(R.id.content, staffFragment);
                changeBottomColor(ll_orders);
                initSystemBar(R.color.background_white, true);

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
        // Asks the home fragment to reload its data on every resume, whichever tab is showing, and
        // does so before super.onResume.
        homeFragment.getData();
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An Intent delivered to the running instance is passed to getCode, which may switch to
        // another tab.
        getCode(intent);
    }

    private void getCode(Intent intent) {
        Bundle bundle = intent == null ? null : intent.getExtras();
        // -1 is the default for a missing key, so a missing bundle, a missing "code" or a code of
        // -1 leaves the current tab unchanged.
        if (bundle == null || bundle.getInt("code", -1) == -1) {
            return;
        }
        int code = bundle.getInt("code", -1);
        // Code 1 selects staff/orders, 2 home/first, 3 item/coupons and 4 me/fourth; any other
        // value does nothing. These branches call no initSystemBar, so the bar keeps the color set
        // by the previous tab.
        switch (code) {
            case 1:
                if (staffFragment == null) {
                    staffFragment = new StaffFragment();
                }
                switchFragment(R.id.content, staffFragment);
                changeBottomColor(ll_orders);
                break;
            case 2:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
                switchFragment(R.id.content, homeFragment);
                changeBottomColor(ll_first);
                break;
            case 3:
                if (itemFragment == null) {
                    itemFragment = new ItemFragment();
                }
                switchFragment(R.id.content, itemFragment);
                changeBottomColor(ll_coupons);
                break;
            case 4:
                if (meFragment == null) {
                    meFragment = new MeFragment();
                }
                switchFragment(R.id.content, meFragment);
                changeBottomColor(ll_fourth);
                break;
        }
    }

    //初始化Fragment
    private void initFragment(Bundle bundle) {
        //创建fragment
        if (bundle == null) {
            // With no saved state, all four fragments are created up front.
            homeFragment = new HomeFragment();
            itemFragment = new ItemFragment();
            staffFragment = new StaffFragment();
            meFragment = new MeFragment();
        } else {
            // With saved state, fields point at fragments the FragmentManager already holds under
            // these tags, not at new copies. A tag that is not found leaves its field null until
            // the tab code creates one.
            if (getSupportFragmentManager().findFragmentByTag("HomeFragment") != null) {
                homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("HomeFragment");
            }
            if (getSupportFragmentManager().findFragmentByTag("ItemFragment") != null) {
                itemFragment = (ItemFragment) getSupportFragmentManager().findFragmentByTag("ItemFragment");
            }
            if (getSupportFragmentManager().findFragmentByTag("StaffFragment") != null) {
                staffFragment = (StaffFragment) getSupportFragmentManager().findFragmentByTag("StaffFragment");
            }
            if (getSupportFragmentManager().findFragmentByTag("MeFragment") != null) {
                meFragment = (MeFragment) getSupportFragmentManager().findFragmentByTag("MeFragment");
            }
        }
        //Fragment切换显示第一个
        switchFragment(R.id.content, homeFragment);
        // The first tab's icon and text are set directly rather than through
        // changeBottomColor(ll_first), so the other three tabs keep the look the layout gives
        // them.
        tv_first.setTextColor(getResources().getColor(R.color.blue_1));
        iv_first.setImageResource(R.mipmap.icon_1_sy_pre);
        initSystemBar(R.color.blue_2, true);
    }

    /**
     * 底部导航栏颜色切换
     */
    public void changeBottomColor(View v) {
        // The tab is chosen by view id. The selected tab gets its "_pre" icon and blue_1 text; the
        // other three get their plain icon and color_aeaeae text. Any other id changes nothing.
        switch (v.getId()) {
            case R.id.ll_first:
                iv_first.setImageResource(R.mipmap.icon_1_sy_pre);
                iv_coupons.setImageResource(R.mipmap.icon_2_yhq);
                iv_orders.setImageResource(R.mipmap.icon_3_dd);
                iv_fourth.setImageResource(R.mipmap.icon_4_wd);
                tv_first.setTextColor(getResources().getColor(R.color.blue_1));
                tv_coupons.setTextColor(getResources().getColor(R.color.color_aeaeae));
                tv_fourth.setTextColor(getResources().getColor(R.color.color_aeaeae));
                tv_orders.setTextColor(getResources().getColor(R.color.color_aeaeae));
                break;
            case R.id.ll_coupons:
                iv_first.setImageResource(R.mipmap.icon_1_sy);
                iv_coupons.setImageResource(R.mipmap.icon_2_pre_yhq);
                iv_orders.setImageResource(R.mipmap.icon_3_dd);
                iv_fourth.setImageResource(R.mipmap.icon_4_wd);
                tv_first.setTextColor(getResources().getColor(R.color.color_aeaeae));
                tv_coupons.setTextColor(getResources().getColor(R.color.blue_1));
                tv_fourth.setTextColor(getResources().getColor(R.color.color_aeaeae));
                tv_orders.setTextColor(getResources().getColor(R.color.color_aeaeae));
                break;
            case R.id.ll_orders:
                iv_first.setImageResource(R.mipmap.icon_1_sy);
                iv_coupons.setImageResource(R.mipmap.icon_2_yhq);
                iv_fourth.setImageResource(R.mipmap.icon_4_wd);
                iv_orders.setImageResource(R.mipmap.icon_3_dd_pre);
                tv_first.setTextColor(getResources().getColor(R.color.color_aeaeae));
                tv_coupons.setTextColor(getResources().getColor(R.color.color_aeaeae));
                tv_fourth.setTextColor(getResources().getColor(R.color.color_aeaeae));
                tv_orders.setTextColor(getResources().getColor(R.color.blue_1));
                break;
            case R.id.ll_fourth:
                iv_first.setImageResource(R.mipmap.icon_1_sy);
                iv_coupons.setImageResource(R.mipmap.icon_2_yhq);
                iv_orders.setImageResource(R.mipmap.icon_3_dd);
                iv_fourth.setImageResource(R.mipmap.icon_4_pre_wd);
                tv_first.setTextColor(getResources().getColor(R.color.color_aeaeae));
                tv_coupons.setTextColor(getResources().getColor(R.color.color_aeaeae));
                tv_fourth.setTextColor(getResources().getColor(R.color.blue_1));
                tv_orders.setTextColor(getResources().getColor(R.color.color_aeaeae));
                break;
            default:
                break;
        }
    }

    /**
     * Finishes this activity and then ends the whole process.
     */
    private void exitApp() {
        finish();
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only the release of the back key is handled here; every other key event goes to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {

            long secondTime = System.currentTimeMillis();

            // Example: firstTime is 0 and a press comes at t=10000, so the gap of 10000 is over
            // 2000; the toast shows, firstTime becomes 10000 and the event is consumed. A second
            // press at t=11500 has a gap of 1500 and exits. A gap of exactly 2000 also exits.
            if (secondTime - firstTime > 2000) {                                         //如果两次按键时间间隔大于2秒，则不退出
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;//更新firstTime
                return true;

            } else {                                                    //两次按键小于2秒时，退出应用
                // ActivityManager finishes all activities before exitApp ends the process.
                ActivityManager.getInstance().finishAll();
                exitApp();
            }
        }
        return super.onKeyUp(keyCode, event);
    }
}
