/*
 * Hosts a three-tab bottom bar and swaps one of three fragments into the content frame. Tab taps,
 * result code 100 from a started activity and a "code" extra on a new intent all take the same
 * path: create the fragment if null, switchFragment into R.id.content, recolour the bar with
 * changeBottomColor, then call initSystemBar with that tab's colour. initFragment needs the
 * ButterKnife-bound views, so it runs after bind in onCreate. Two back presses within 2000 ms
 * finish every activity and end the process.
 */
package com.garrotix.app.audit.home.activity;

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
import com.garrotix.app.audit.home.fragment.HomeFragment;
import com.garrotix.app.audit.me.fragment.MeFragment;
import com.garrotix.app.audit.second.fragment.ItemFragment;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.manager.ActivityManager;

public class AuditActivity extends BaseActivity {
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
     * Public and set in init by findViewById, not through the ButterKnife binding.
     */
    public FrameLayout content;
    public View v_Parent_Cover;

    /**
     * Created when null and reused on later switches; after a restore they are taken back from the
     * fragment manager by tag.
     */
    private HomeFragment homeFragment;
    private ItemFragment itemFragment;
    private MeFragment meFragment;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always fall outside the 2000 ms window.
     */
    private long firstTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_design);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // bind must follow setContentView so the ids exist, and initFragment must follow bind
        // because it sets colours on bound views.
        ButterKnife.bind(this);
        init();
        initFragment(savedInstanceState);
    }

    private void init() {
        content = findViewById(R.id.content);
        v_Parent_Cover = findViewById(R.id.v_Parent_Cover);
    }

    //切换到第二个fragment
    public void switchSecondFragment() {
        // Same steps as the ll_coupons case in onClick.
        if (itemFragment == null) {
            itemFragment = new ItemFragment();
        }
        this.switchFragment(R.id.content, itemFragment);
        changeBottomColor(ll_coupons);
        initSystemBar(R.color.background_white, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any activity started from here that returns 100,
        // whatever its request code, lands on the second tab.
        if (resultCode == 100) {
            switchSecondFragment();
        }
    }

    @OnClick({R.id.ll_first, R.id.ll_coupons, R.id.ll_fourth})
    public void onClick(View view) {
        // The second tab uses R.color.background_white for the system bar, the other two use
        // R.color.blue_2.
        switch (view.getId()) {
            case R.id.ll_first:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
                this.switchFragment(R.id.content, homeFragment);
                changeBottomColor(ll_first);
                initSystemBar(R.color.blue_2, true);

                break;
            case R.id.ll_coupons:
                if (itemFragment == null) {
                    itemFragment = new ItemFragment();
                }
                this.switchFragment(R.id.content, itemFragment);
                changeBottomColor(ll_coupons);
                initSystemBar(R.color.background_white, true);

                break;
            case R.id.ll_fourth:
                if (meFragment == null) {
                    meFragment = new MeFragment();
                }
                this.switchFragment(R.id.content, meFragment);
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
        super.onNewIntent(intent);
        // The target tab of a relaunch that reaches this instance comes in the "code" extra.
        getCode(intent);
    }

    private void getCode(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        // No extras, or a missing or -1 code, leave the current tab unchanged.
        if (extras == null || extras.getInt("code", -1) == -1) {

        } else {
            // Codes 2, 3 and 4 select the first, second and third tab; 1 and any other value do
            // nothing. For example, code 4 shows MeFragment and highlights ll_fourth.
            int code = extras.getInt("code", -1);
            switch (code) {
                case 1:

                    break;
                case 2:
                    if (homeFragment == null) {
                        homeFragment = new HomeFragment();
                    }
                    this.switchFragment(R.id.content, homeFragment);
                    changeBottomColor(ll_first);
                    initSystemBar(R.color.blue_2, true);

                    break;
                case 3:
                    if (itemFragment == null) {
                        itemFragment = new ItemFragment();
                    }
                    // Like the tab click, code 3 also sets the system bar colour.
                    this.switchFragment(R.id.content, itemFragment);
                    changeBottomColor(ll_coupons);
                    initSystemBar(R.color.background_white, true);
                    break;
                case 4:
                    if (meFragment == null) {
                        meFragment = new MeFragment();
                    }
                    this.switchFragment(R.id.content, meFragment);
                    changeBottomColor(ll_fourth);
                    initSystemBar(R.color.blue_2, true);
                    break;
            }

        }
    }

    private void initFragment(Bundle savedInstanceState) {
        // On recreation the fragment manager already holds the restored fragments, so they are
        // looked up by the tags "HomeFragment", "ItemFragment" and "MeFragment" and reused instead
        // of made new.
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
        // Always opens on the first tab, even after a restore, and sets only that tab's highlight
        // directly instead of going through changeBottomColor.
        this.switchFragment(R.id.content, homeFragment);
        tv_first.setTextColor(getResources().getColor(R.color.blue_1));
        iv_first.setImageResource(R.mipmap.icon_1_sy_pre);
        initSystemBar(R.color.blue_2, true);
    }

    //切换界面更换底部图片颜色
    public void changeBottomColor(View view) {
        // Sets every tab's icon and text colour each time, so the result depends only on the
        // chosen view: the chosen tab gets its pre icon and blue_1, the others their plain icon
        // and color_aeaeae. A view with another id changes nothing.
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

    private void exitApp() {
        // Finishes this activity and then ends the whole process.
        finish();
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                // Example: a press at t=10000 with firstTime 0 gives 10000 > 2000, so the toast
                // shows and firstTime becomes 10000; a press at t=11500 then gives 1500, so every
                // activity finishes and the app exits.
                long secondTime = System.currentTimeMillis();
                if (secondTime - firstTime > 2000) {                                         //如果两次按键时间间隔大于2000毫秒，则不退出
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    firstTime = secondTime;                                           //更新firstTime
                    // Returning true consumes the back press, so the default handling does not
                    // close the activity on the first press.
                    return true;
                } else {
                    //两次按键不超过2秒时，退出应用
                    ActivityManager.getInstance().finishAll();
                    exitApp();
                }
            }
        }
        return super.onKeyUp(keyCode, event);
    }

}
