/*
 * Hosts the buyer-side main screen: a FrameLayout that shows one of four fragments at a time,
 * chosen by four bottom tabs. A tab click, an intent extra "code" passed to onNewIntent, or result
 * code 100 from a started activity each reuse or create the matching fragment. It is then swapped
 * in with switchFragment, the tabs are recoloured by changeBottomColor and the system bar colour
 * is set. initFragment either restores the fragments by tag after recreation or builds them fresh,
 * then shows the home fragment. Releasing the back key exits only if the previous prompting
 * release was within two seconds.
 */
package com.garrotix.app.buyer.home.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Process;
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
import com.garrotix.app.buyer.home.fragment.HomeFragment;
import com.garrotix.app.buyer.me.fragment.MeFragment;
import com.garrotix.app.buyer.second.fragment.ItemFragment;
import com.garrotix.app.buyer.third.fragment.StaffFragment;
import com.garrotix.app.manager.ActivityManager;

public class Main2Activity extends BaseActivity {
    @BindView(R.id.iv_first)
    ImageView iv_first;
    @BindView(R.id.iv_coupons)
    ImageView iv_coupons;
    @BindView(R.id.iv_orders)
    ImageView iv_orders;
    @BindView(R.id.iv_fourth)
    ImageView iv_fourth;
    @BindView(R.id.tv_first)
    TextView tv_first;
    @BindView(R.id.tv_coupons)
    TextView tv_coupons;
    @BindView(R.id.tv_orders)
    TextView tv_orders;
    @BindView(R.id.tv_fourth)
    TextView tv_fourth;
    @BindView(R.id.ll_coupons)
    LinearLayout ll_coupons;
    @BindView(R.id.ll_first)
    LinearLayout ll_first;
    @BindView(R.id.ll_orders)
    LinearLayout ll_orders;
    @BindView(R.id.ll_fourth)
    LinearLayout ll_fourth;

    public FrameLayout content;
    public View v_Parent_Cover;

    /**
     * Time of the last back release that showed the exit prompt; starting at 0 means the first
     * press always prompts.
     */
    private long firstTime = 0;
    /**
     * Filled by initFragment; tab handlers create a fragment only if its field is still null.
     */
    private HomeFragment homeFragment;
    private ItemFragment itemFragment;
    private StaffFragment staffFragment;
    private MeFragment meFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // Must run before initFragment, which uses tv_first and iv_first.
        ButterKnife.bind(this);
        init();
        initFragment(savedInstanceState);
    }


    private void init() {
        content = (FrameLayout) findViewById(R.id.content);
        v_Parent_Cover=findViewById(R.id.v_Parent_Cover);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 switches to the ItemFragment tab whatever the requestCode.
        if (resultCode==100) {
            switchSecondFragment();
        }
    }

    public void switchSecondFragment() {
        if (itemFragment == null)
            itemFragment = new ItemFragment();
        switchFragment(R.id.content, itemFragment);
        changeBottomColor(ll_coupons);
        initSystemBar(R.color.background_white, true);
    }



    /**
     * Home and Me tabs set a blue_2 system bar; Item and Staff tabs set background_white.
     */
    @OnClick({R.id.ll_first, R.id.ll_coupons, R.id.ll_orders, R.id.ll_fourth})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_coupons:
                if (itemFragment == null)
                    itemFragment = new ItemFragment();
                switchFragment(R.id.content, itemFragment);
                changeBottomColor(ll_coupons);
                initSystemBar(R.color.background_white, true);

                break;
            case R.id.ll_first:
                if (homeFragment == null)
                    homeFragment = new HomeFragment();
                switchFragment(R.id.content, homeFragment);
                changeBottomColor(ll_first);
                initSystemBar(R.color.blue_2, true);
                break;
            case R.id.ll_fourth:
                if (meFragment == null)
                    meFragment = new MeFragment();
                switchFragment(R.id.content, meFragment);
                changeBottomColor(ll_fourth);
                initSystemBar(R.color.blue_2, true);
                break;
            case R.id.ll_orders:
                if (staffFragment == null)
                    staffFragment = new StaffFragment();
                switchFragment(R.id.content, staffFragment);
                changeBottomColor(ll_orders);
                initSystemBar(R.color.background_white, true);
                break;


            default:

                break;
        }
    }


    @Override
    protected void onResume() {
        LogUtil.e(tag, "onResume");

        // Calls homeFragment.getData on every resume, whichever tab is showing, before
        // super.onResume.
        homeFragment.getData();

        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LogUtil.e(tag, "onNewIntent");
        super.onNewIntent(intent);
        // Only intents delivered here are read for "code"; the intent that first creates the
        // activity is not read.
        getCode(intent);
    }

    private void getCode(Intent intent) {
        Bundle bundle = intent == null ? null : intent.getExtras();
        // -1 marks a missing extra; 1 opens Staff, 2 Home, 3 Item and 4 Me, and any other value
        // changes nothing.
        if (bundle != null && bundle.getInt("code", -1) != -1) {
            int code = bundle.getInt("code", -1);
            switch (code) {
                case 1:
                    if (staffFragment == null)
                        staffFragment = new StaffFragment();
                    switchFragment(R.id.content, staffFragment);
                    changeBottomColor(ll_orders);
                    initSystemBar(R.color.background_white, true);
                    break;
                case 2:
                    if (homeFragment == null)
                        homeFragment = new HomeFragment();
                    switchFragment(R.id.content, homeFragment);
                    changeBottomColor(ll_first);
                    initSystemBar(R.color.blue_2, true);
                    break;
                case 3:
                    if (itemFragment == null)
                        itemFragment = new ItemFragment();
                    switchFragment(R.id.content, itemFragment);
                    changeBottomColor(ll_coupons);
                    initSystemBar(R.color.background_white, true);
                    break;
                case 4:
                    if (meFragment == null)
                        meFragment = new MeFragment();
                    switchFragment(R.id.content, meFragment);
                    changeBottomColor(ll_fourth);
                    initSystemBar(R.color.blue_2, true);
                    break;
            }
        }
    }

    /**
     * 初始化Fragment
     *
     * @param savedInstanceState
     */
    private void initFragment(Bundle savedInstanceState) {
        // After recreation the fragments are looked up by tag instead of created; a tag that is
        // not found leaves that field null until its tab is tapped.
        if (savedInstanceState != null) {
            if (getSupportFragmentManager().findFragmentByTag("HomeFragment") != null) {
                homeFragment  = (HomeFragment) getSupportFragmentManager().findFragmentByTag("HomeFragment");
            }
            if (getSupportFragmentManager().findFragmentByTag("ItemFragment") != null) {
                itemFragment = (ItemFragment) getSupportFragmentManager().findFragmentByTag("ItemFragment");

            }
            if (getSupportFragmentManager().findFragmentByTag("StaffFragment") != null) {
                staffFragment= (StaffFragment) getSupportFragmentManager().findFragmentByTag("StaffFragment");
            }
            if (getSupportFragmentManager().findFragmentByTag("MeFragment") != null) {
                meFragment = (MeFragment) getSupportFragmentManager().findFragmentByTag("MeFragment");
            }
        }else{
            homeFragment = new HomeFragment();
            itemFragment = new ItemFragment();
            staffFragment= new StaffFragment();
            meFragment = new MeFragment();

        }
        // Always opens on the home fragment; only the home tab's icon and text colour are set
        // here, without calling changeBottomColor.
        switchFragment(R.id.content, homeFragment);
        tv_first.setTextColor(getResources().getColor(R.color.blue_1));
        iv_first.setImageResource(R.mipmap.icon_1_sy_pre);
        initSystemBar(R.color.blue_2, true);


    }

    /**
     * Gives the chosen tab its pressed icon and blue_1 text and resets the other three to normal
     * icons and color_aeaeae; an id that is not one of the four tabs changes nothing.
     */
    public void changeBottomColor(View view) {
        switch (view.getId()) {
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
            case R.id.ll_fourth:
                iv_coupons.setImageResource(R.mipmap.icon_2_yhq);
                iv_orders.setImageResource(R.mipmap.icon_3_dd);
                iv_fourth.setImageResource(R.mipmap.icon_4_pre_wd);
                iv_first.setImageResource(R.mipmap.icon_1_sy);


                tv_fourth.setTextColor(getResources().getColor(R.color.blue_1));
                tv_first.setTextColor(getResources().getColor(R.color.color_aeaeae));
                tv_coupons.setTextColor(getResources().getColor(R.color.color_aeaeae));
                tv_orders.setTextColor(getResources().getColor(R.color.color_aeaeae));
                break;
            case R.id.ll_orders:
                iv_coupons.setImageResource(R.mipmap.icon_2_yhq);
                iv_orders.setImageResource(R.mipmap.icon_3_dd_pre);
                iv_fourth.setImageResource(R.mipmap.icon_4_wd);
                iv_first.setImageResource(R.mipmap.icon_1_sy);

                tv_orders.setTextColor(getResources().getColor(R.color.blue_1));
                tv_coupons.setTextColor(getResources().getColor(R.color.color_aeaeae));
                tv_first.setTextColor(getResources().getColor(R.color.color_aeaeae));
                tv_fourth.setTextColor(getResources().getColor(R.color.color_aeaeae));
                break;


            default:
                break;
        }
    }

    /**
     * Ends this activity and then the whole process.
     */
    private void exitApp() {
        finish();
        System.exit(0);
        Process.killProcess(Process.myPid());
    }

    /**
     * 按下两次返回键，退出程序
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Example: a first release at 10000 ms (firstTime 0) prompts and records 10000; a second
        // at 11500 gives 1500, which is at most 2000, so the app exits; a second at 12500 gives
        // 2500, so it only prompts again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            long nextTime = System.currentTimeMillis();
            if (nextTime - firstTime > 2000) {//双击判断时间：2秒
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = nextTime;
                // Returning true consumes the event, so the default back handling does not close
                // the activity.
                return true;
            } else {
                // Finishes every activity tracked by ActivityManager before the process is ended.
                ActivityManager.getInstance().finishAll();
                exitApp();
            }
        }
        // Other keys and actions go to the default handling.
        return super.onKeyUp(keyCode, event);
    }

}
