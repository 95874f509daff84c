/*
 * Hosts three bottom tabs (home, second and me) and swaps their fragments into the content frame.
 * Tab changes come from bottom-bar clicks, from a "code" extra in a new intent, and from an
 * activity result code of 100. Each of these paths creates the fragment if its field is still
 * null, calls switchFragment, restyles the bar through changeBottomColor, and sets the system bar
 * colour: background_white for the second tab and blue_2 for the others. On restore, fragments are
 * recovered from the fragment manager by tag. A back press must be repeated within two seconds to
 * call ActivityManager.finishAll and end the process.
 */
package com.garrotix.app.trackaudit.home.activity;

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
import com.garrotix.app.manager.ActivityManager;
import com.garrotix.app.trackaudit.home.fragment.HomeFragment;
import com.garrotix.app.trackaudit.me.fragment.MeFragment;
import com.garrotix.app.trackaudit.second.fragment.ItemFragment;

public class TrackAuditActivity extends BaseActivity {
    /**
     * Bottom bar views bound by ButterKnife in onCreate. Each tab is a clickable row with an icon
     * and a label, and changeBottomColor restyles all three together.
     */
    @BindView(R.id.ll_first)
    LinearLayout ll_first;
    @BindView(R.id.iv_first)
    ImageView iv_first;
    @BindView(R.id.ll_coupons)
    LinearLayout ll_coupons;
    @BindView(R.id.tv_first)
    TextView tv_first;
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
     * Looked up with findViewById in init rather than bound by ButterKnife, and public so they can
     * be reached from outside this class.
     */
    public FrameLayout content;
    public View v_Parent_Cover;

    /**
     * Created together in initFragment on a fresh start, or recovered by tag on restore. The
     * switch paths recreate any that are still null.
     */
    private ItemFragment itemFragment;
    private HomeFragment homeFragment;
    private MeFragment meFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_design);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // Binding must run before initFragment, which writes straight to tv_first and iv_first.
        ButterKnife.bind(this);
        init();
        //实例化fragment
        initFragment(savedInstanceState);

    }

    //实例化
    private void init() {
        content = findViewById(R.id.content);
        v_Parent_Cover = findViewById(R.id.v_Parent_Cover);
    }

    /**
     * Shows the second tab. It is called from onActivityResult and is public, so other code can
     * call it too.
     */
    public void switchSecondFragment(){
        if (itemFragment == null){
            itemFragment = new ItemFragment();
        }
        switchFragment(R.id.content, itemFragment);
        changeBottomColor(ll_coupons);
        initSystemBar(R.color.background_white,true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code, so any launched screen that
        // returns 100 lands the user on the second tab.
        if (resultCode == 100) {
           switchSecondFragment();
        }
    }
    /**
     * Handles clicks on the three bottom rows, which the generated binding routes here.
     */
    @OnClick({R.id.ll_first, R.id.ll_coupons, R.id.ll_fourth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_first:
                //首页
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
                switchFragment(R.id.content, homeFragment);
                changeBottomColor(ll_first);
                initSystemBar(R.color.blue_2,true);
                break;
            case R.id.ll_coupons:
                //二楼
                if (itemFragment == null){
                    itemFragment = new ItemFragment();
                }
                switchFragment(R.id.content, itemFragment);
                changeBottomColor(ll_coupons);
                initSystemBar(R.color.background_white,true);
                break;
            case R.id.ll_fourth:
                //我的
                if (meFragment == null) {
                    meFragment = new MeFragment();
                }
                switchFragment(R.id.content, meFragment);
                changeBottomColor(ll_fourth);
                initSystemBar(R.color.blue_2,true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getCode(intent);
    }

    /**
     * Reads the "code" extra: 2 selects home, 3 selects the second tab and 4 selects the me tab. A
     * missing extra reads as -1 and does nothing, and any other value also leaves the current tab
     * unchanged. For example, an intent carrying 4 creates meFragment if needed, shows it and
     * highlights ll_fourth.
     */
    private void getCode(Intent intent) {
        Bundle bundle = intent == null ? null : intent.getExtras();
        if (bundle != null) {
            if (bundle.getInt("code", -1) != -1) {
                int code = bundle.getInt("code", -1);
                switch (code) {
                    case 2: //首页
                        if (homeFragment == null) {
                            homeFragment = new HomeFragment();
                        }
                        switchFragment(R.id.content, homeFragment);
                        changeBottomColor(ll_first);
                        initSystemBar(R.color.blue_2,true);
                        break;
                    case 3: //二楼
                        if (itemFragment == null) {
                            itemFragment = new ItemFragment();
                        }
                        switchFragment(R.id.content, itemFragment);
                        changeBottomColor(ll_coupons);
                        initSystemBar(R.color.background_white,true);
                        break;
                    case 4: //我的
                        if (meFragment == null) {
                            meFragment = new MeFragment();
                        }
                        switchFragment(R.id.content, meFragment);
                        changeBottomColor(ll_fourth);
                        initSystemBar(R.color.blue_2,true);
                        break;
                }
            }

        }
    }

    /**
     * On restore, fragments already held by the fragment manager are found by their class-name
     * tags, so fresh copies are not made, and a tag that is not found leaves its field as it was.
     * On a fresh start all three fragments are created up front. In both cases the home tab is
     * shown first.
     */
    private void initFragment(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // 说明activity不是新建的
            //Fragment主要由FragmentManager来管理和控制.获取FragmentManager.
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
        switchFragment(R.id.content, homeFragment);
        // Highlights only the home label and icon instead of calling changeBottomColor, so the
        // other two tabs keep whatever the layout gives them.
        tv_first.setTextColor(getResources().getColor(R.color.blue_1));
        iv_first.setImageResource(R.mipmap.icon_1_sy_pre);
        initSystemBar(R.color.blue_2,true);
    }

    //通过选中底部哪个显示哪个
    public void changeBottomColor(View report_item) {
        switch (report_item.getId()) {
            case R.id.ll_first:
                //首页
                iv_first.setImageResource(R.mipmap.icon_1_sy_pre);
                iv_coupons.setImageResource(R.mipmap.icon_2_yhq);
                iv_fourth.setImageResource(R.mipmap.icon_4_wd);
                tv_first.setTextColor(getResources().getColor(R.color.blue_1));
                tv_coupons.setTextColor(getResources().getColor(R.color.color_aeaeae));

                tv_fourth.setTextColor(getResources().getColor(R.color.color_aeaeae));
                break;
            case R.id.ll_coupons:
                //二楼
                iv_first.setImageResource(R.mipmap.icon_1_sy);
                iv_coupons.setImageResource(R.mipmap.icon_2_pre_yhq);
                iv_fourth.setImageResource(R.mipmap.icon_4_wd);
                tv_first.setTextColor(getResources().getColor(R.color.color_aeaeae));
                tv_coupons.setTextColor(getResources().getColor(R.color.blue_1));
                tv_fourth.setTextColor(getResources().getColor(R.color.color_aeaeae));




                break;

            case R.id.ll_fourth:
                //我的
                iv_coupons.setImageResource(R.mipmap.icon_2_yhq);
                iv_fourth.setImageResource(R.mipmap.icon_4_pre_wd);
                iv_first.setImageResource(R.mipmap.icon_1_sy);
                tv_fourth.setTextColor(getResources().getColor(R.color.blue_1));
                tv_first.setTextColor(getResources().getColor(R.color.color_aeaeae));
                tv_coupons.setTextColor(getResources().getColor(R.color.color_aeaeae));
                break;
            default:
                break;
        }
    }

    /**
     * Time of the last back press that only showed the prompt. Starting it at 0 makes the first
     * press always prompt.
     */
    private long firstTime = 0;
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Two back presses at most 2000 ms apart exit. Example: a press at 10 000 ms stores that
        // time. A press at 11 500 ms gives 1 500, so every activity is finished and the process
        // ends. A press at 12 500 ms instead gives 2 500, which prompts again and stores 12 500.
        // Returning true keeps the prompting press from reaching the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
                return true;
            } else {
                ActivityManager.getInstance().finishAll();
                exitApp();
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Finishes this activity and then ends the whole process.
     */
    private void exitApp() {
        // 完全退出应用程序:
        finish();
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
