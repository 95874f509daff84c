/*
 * Hosts four bottom tabs that swap a HomeFragment, ItemFragment, AuditFragment or MeFragment into
 * the content frame. Tab clicks and an integer "code" extra in the launching or a new intent
 * follow the same steps: create the fragment if its field is null, switchFragment into
 * R.id.content, recolor the bottom bar with changeBottomColor and call initSystemBar. onCreate
 * binds views, restores or creates the four fragments and shows the home one, then applies any
 * code from the starting intent. Pressing back twice within two seconds finishes all tracked
 * activities and opens SelectActivity.
 */
package com.garrotix.app.other.home.activity;

import android.content.Intent;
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
import com.garrotix.app.other.audit.fragment.AuditFragment;
import com.garrotix.app.other.demand.fragment.ItemFragment;
import com.garrotix.app.other.home.fragment.HomeFragment;
import com.garrotix.app.other.me.fragment.MeFragment;
import com.garrotix.app.supply.me.activity.login.SelectActivity;

public class Main3Activity extends BaseActivity {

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


    @BindView(R.id.ll_fourth)
    LinearLayout ll_fourth;
    @BindView(R.id.iv_fourth)
    ImageView iv_fourth;
    @BindView(R.id.tv_fourth)
    TextView tv_fourth;

    @BindView(R.id.ll_me)
    LinearLayout ll_me;
    @BindView(R.id.iv_me)
    ImageView iv_me;
    @BindView(R.id.tv_me)
    TextView tv_me;

    /**
     * Public and assigned in init by findViewById rather than by binding; R.id.content is the
     * container every switchFragment call targets.
     */
    public FrameLayout content;

    //上次点击的时间
    private long firstTime = 0;

    /**
     * Each of the four fragment fields is reused across tab switches. It is null until
     * initFragment or onClick creates it, or when the restored state held no fragment with its
     * tag.
     */
    private HomeFragment homeFragment;
    private ItemFragment itemFragment;
    private AuditFragment auditFragment;
    private MeFragment meFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        // Binding must come before initFragment, which writes to tv_first and iv_first, and before
        // getCode, which recolors every tab.
        ButterKnife.bind(this);
        init();
        initFragment(savedInstanceState);
        // Runs last so a code in the launch intent overrides the home tab that initFragment shows;
        // code 2, for example, ends with the item tab shown.
        getCode(getIntent());
    }

    /**
     * 初始化
     */
    private void init() {
        content = (FrameLayout) findViewById(R.id.content);
    }

    /**
     * 点击事件合并到一起
     *
     * @param view
     */
    @OnClick({R.id.ll_first, R.id.ll_orders, R.id.ll_fourth, R.id.ll_me})
    public void onClick(View view) {
        // Each case lazily creates its fragment, so a tab left null after state restoration is
        // built on its first click.
        switch (view.getId()) {
            case R.id.ll_first:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
                switchFragment(R.id.content, homeFragment);
                changeBottomColor(ll_first);
                initSystemBar(true, true);
                break;
            case R.id.ll_orders:
                if (itemFragment == null) {
                    itemFragment = new ItemFragment();
                }
                switchFragment(R.id.content, itemFragment);
                changeBottomColor(ll_orders);
                initSystemBar(true, true);
                break;
            case R.id.ll_fourth:
                if (auditFragment == null) {
                    auditFragment = new AuditFragment();
                }
                switchFragment(R.id.content, auditFragment);
                changeBottomColor(ll_fourth);
                initSystemBar(true, true);
                break;

            case R.id.ll_me:
                if (meFragment == null) {
                    meFragment = new MeFragment();
                }
                switchFragment(R.id.content, meFragment);
                changeBottomColor(ll_me);
                initSystemBar(true,true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        LogUtil.e(tag,"onResume");
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LogUtil.e(tag,"onNewIntent");
        // A running instance receives later intents here, so the same code routing as in onCreate
        // switches tabs without a new activity.
        super.onNewIntent(intent);
        //接收intent传递过来的code值
        getCode(intent);
    }

    /**
     * 接收intent传递过来的code值,切换到对应的页面
     *
     * @param intent
     */
    private void getCode(Intent intent) {
        // A null intent, or one without extras, yields a null bundle and nothing changes.
        Bundle bundle = intent == null ? null : intent.getExtras();//获取intent里面的bundle对象
        // -1 is the absent marker, so a missing key and an explicit -1 both skip routing. Any code
        // besides 1, 2, 3 and 5, such as 4, reaches default and does nothing.
        if (bundle != null && bundle.getInt("code", -1) != -1) {
            int code = bundle.getInt("code", -1);
            switch (code) {
                //首页
                case 1:
                    if (homeFragment == null) {
                        homeFragment = new HomeFragment();
                    }
                    switchFragment(R.id.content, homeFragment);
                    changeBottomColor(ll_first);
                    initSystemBar(true, true);
                    break;
                //需求
                case 2:
                    if (itemFragment == null) {
                        itemFragment = new ItemFragment();
                    }
                    // The whole intent bundle, code included, becomes the item fragment's
                    // arguments.
                    itemFragment.setArguments(bundle);
                    switchFragment(R.id.content, itemFragment);
                    changeBottomColor(ll_orders);
                    initSystemBar(true, true);
                    break;
                //审核
                case 3:
                    if (auditFragment == null) {
                        auditFragment = new AuditFragment();
                    }
                    // The audit fragment likewise receives the bundle. This case calls
                    // initSystemBar with false as its second argument, unlike the click path.
                    auditFragment.setArguments(bundle);
                    switchFragment(R.id.content, auditFragment);
                    changeBottomColor(ll_fourth);
                    initSystemBar(true, false);
                    break;
                //“我的”
                case 5:
                    if (meFragment == null) {
                        meFragment = new MeFragment();
                    }
                    switchFragment(R.id.content, meFragment);
                    changeBottomColor(ll_me);
                    initSystemBar(true,true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Picks the fragment instances before the first switch. After recreation it looks each one up
     * by tag in the support fragment manager and leaves a field null when no fragment has that
     * tag; on a fresh start it creates all four. It then shows the home fragment and highlights
     * only the first tab's icon and text, while the other tabs keep their layout look until
     * changeBottomColor runs.
     */
    private void initFragment(Bundle savedInstanceState) {
        //重新获取已保存的fragment
        if (savedInstanceState != null) {
            if (getSupportFragmentManager().findFragmentByTag("HomeFragment") != null) {
                homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("HomeFragment");
            }
            if (getSupportFragmentManager().findFragmentByTag("ItemFragment") != null) {
                itemFragment = (ItemFragment) getSupportFragmentManager().findFragmentByTag("ItemFragment");
            }
            if (getSupportFragmentManager().findFragmentByTag("AuditFragment") != null) {
                auditFragment = (AuditFragment) getSupportFragmentManager().findFragmentByTag("AuditFragment");
            }
            if (getSupportFragmentManager().findFragmentByTag("MeFragment") != null) {
                meFragment = (MeFragment) getSupportFragmentManager().findFragmentByTag("MeFragment");
            }
        } else {
            homeFragment = new HomeFragment();
            itemFragment = new ItemFragment();
            auditFragment = new AuditFragment();
            meFragment = new MeFragment();
        }
        switchFragment(R.id.content, homeFragment);
        tv_first.setTextColor(getResources().getColor(R.color.blue_5));
        iv_first.setImageResource(R.mipmap.icon_bg_jl_2);
        initSystemBar(true, true);
    }

    /**
     * Highlights the tab whose LinearLayout id matches: that tab gets its _2 icon and blue_5 text,
     * and the other three get their plain icon and color_aeaeae text. Every case sets all eight
     * views, so the result doesn't depend on the previous selection; ll_orders, for example, makes
     * iv_orders icon_bg_jl_xq_2 and resets iv_first to icon_bg_jl. An id outside the four leaves
     * the bar unchanged.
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
            default:
                break;
        }
    }

    /**
     * @des 退出APP
     */
    private void exitApp() {
        finish();
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Back handling uses firstTime, which starts at 0, so the first press always gets the toast. A
     * press at 10000 ms toasts and stores 10000. A press at 11500 is 1500 ms later, not over 2000,
     * so every tracked activity is finished and SelectActivity is started. A press at 12500
     * instead would be 2500 ms later, so it would toast again and store 12500.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        //回退键的响应,两秒内连续点击两次结束所有页面并打开选择页
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                Toast.makeText(Main3Activity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
                // Returning true consumes the first press so the default back handling doesn't
                // also run.
                return true;
            } else {
                //退出
                ActivityManager.getInstance().finishAll();
                startActivity(SelectActivity.class);
            }
        }
        // The second press isn't consumed; after SelectActivity is started it falls through to
        // super.onKeyUp.
        return super.onKeyUp(keyCode, event);

    }
}
