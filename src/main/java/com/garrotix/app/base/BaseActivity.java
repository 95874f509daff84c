/*
 * Shared base for the app's activities: each instance is added to ActivityManager on create and
 * removed on destroy, and its tagged OkGo requests are cancelled then. The shared "UserInfo"
 * preferences are opened once for all subclasses. It also offers helpers for status-bar styling
 * via ImmersionBar, RecyclerView layout setup, starting activities by class or action with
 * optional extras and data, and switching fragments within one container. onResult reads a server
 * JSON reply and tells the caller whether to treat it as an error.
 */
package com.garrotix.app.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.manager.ActivityManager;
import com.garrotix.app.utils.DialogUtils;

public class BaseActivity extends FragmentActivity {

    protected Context context = this;
    protected String tag = getClass().getSimpleName();
    /**
     * Static, so the first activity created opens it and every later activity reuses it.
     */
    protected static SharedPreferences sp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtil.e(getClass().getName(), "onCreate");
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        if (sp == null) {
            sp = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        }
        // Paired with removeActivity in onDestroy, so the manager only holds activities that have
        // not been destroyed.
        ActivityManager.getInstance().addActivity(this);
    }

    public void initSystemBar(int statusBarColor, boolean darkFont) {
        initSystemBar(statusBarColor, darkFont, true);
    }

    public void initSystemBar(int statusBarColor, boolean darkFont, boolean fitsSystemWindows) {
        ImmersionBar.with(this)
                .statusBarDarkFont(darkFont)
                .fitsSystemWindows(fitsSystemWindows)//是否布局到状态栏下面
                .statusBarColor(statusBarColor)
                .init();
    }

    /**
     * Does nothing when darkfont is false.
     */
    public void initSystemBar(boolean darkfont) {
        if (darkfont) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .transparentStatusBar()
                    .init();
        }
    }

    /**
     * Does nothing when translucent is false; darkfont only picks the font shade.
     */
    public void initSystemBar(boolean translucent, boolean darkfont) {
        if (translucent) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(darkfont)
                    .transparentStatusBar()
                    .init();
        }
    }

    /**
     * 请求默认为 null
     */
    public boolean onResult(JSONObject json) {
        return onResult(json, true, null);
    }

    /**
     * 请求默认为 null
     */
    public boolean onResult(JSONObject json, boolean showANR) {
        return onResult(json, showANR, null);
    }

    /**
     * @param showANR 是否显示提示
     * @param code    正常处理返回码 一般传null ，另一些需要自定义错误处理
     * @return 是否执行错误处理
     */
    public boolean onResult(JSONObject json, boolean showANR, Integer code) {
        String errMsg = "";
        // A null reply or one without a "header" object counts as an error, with the generic
        // data-error toast when showANR is set.
        if (null == json) {
            if (showANR) {
                ToastUtil.shortshow(context, R.string.err_data);
            }
            return true;
        }
        JSONObject header = json.getJSONObject("header");
        if (null == header) {
            if (showANR) {
                ToastUtil.shortshow(context, R.string.err_data);
            }
            return true;
        }

        // With code null, rspCode 0 is success and returns false. With code given, only that exact
        // value is success: code 200 makes rspCode 200 return false, while rspCode 0 falls through
        // to the shared handling below.
        Integer rspCode = header.getIntValue("rspCode");
        if (code != null) {
            if (rspCode == null || !rspCode.equals(code)) {
                //执行自定义错误处理 不需要 在执行公共错误处理
            } else {
                return false;
            }
        } else {
            if (rspCode == null || rspCode != 0) {
            } else {
                return false;
            }
        }

        //账号过期
        if (rspCode == 1002) {
            if (showANR) {
                ToastUtil.shortshow(context, "账户已过期，重新登录");
                DialogUtils.accountOut(this);
            }
            return true;
        }
        errMsg = header.getString("rspMsg");
        // A missing rspMsg is replaced by a fallback text before it is logged.
        errMsg = StringUtil.ifNUll(errMsg, "服务器异常:消息为空");
        LogUtil.e(tag, errMsg);

        if (showANR) {
            // Messages containing "Exception" are logged in full but shown to the user only as a
            // generic server error.
            if (errMsg.contains("Exception")) {
                LogUtil.e(tag, "服务器异常=" + errMsg);
                ToastUtil.shortshow(context, "服务器异常");
            } else {
                ToastUtil.shortshow(context, errMsg);
            }
        }
        return true;
    }

    /**
     * Vertical list layout; the grid variants below use spanCount columns instead.
     */
    public void initXRecyclerView(XRecyclerView xRecyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(linearLayoutManager);
    }

    public void initXRecyclerViewWithGrid(XRecyclerView xRecyclerView, int spanCount) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        xRecyclerView.setLayoutManager(gridLayoutManager);
    }


    public void initRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    public void initRecyclerViewWithGrid(RecyclerView recyclerView, int spanCount) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    public void initRecyclerView(RecyclerView recyclerView, int orientation) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(linearLayoutManager);
    }



    /**
     * Extras and data are attached only when they are non-null.
     */
    public void startActivity(Class<?> classActivity, @Nullable Bundle bundle, @Nullable Uri data) {
        Intent intent = new Intent(this, classActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (data != null) {
            intent.setData(data);
        }
        startActivity(intent);
    }

    public void startActivity(Class<?> classActivity) {
        startActivity(classActivity, null, null);
    }

    public void startActivity(Class<?> classActivity, @Nullable Bundle bundle) {
        startActivity(classActivity, bundle, null);
    }

    public void startActivity(Class<?> classActivity, Uri data) {
        startActivity(classActivity, null, data);
    }


    public void startActivity(String action) {
        startActivity(action, null, null);
    }

    public void startActivity(String action, @Nullable Bundle bundle) {
        startActivity(action, bundle, null);
    }

    public void startActivity(String action, Uri data) {
        startActivity(action, null, data);
    }

    /**
     * Implicit intent resolved by its action string rather than a class.
     */
    public void startActivity(String action, @Nullable Bundle bundle, @Nullable Uri data) {
        Intent intent = new Intent(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (data != null) {
            intent.setData(data);
        }
        startActivity(intent);
    }

    /**
     * 加载Fragment
     *
     * @param id
     * @param fragment
     */
    public void switchFragment(int id, Fragment fragment) {
        // The same instance is already shown, so there is nothing to do.
        if (currentFragment == fragment) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }

        // The simple class name is the tag, so the manager keeps at most one fragment per class
        // added here; if one with that tag exists it is shown instead of the passed instance.
        String tag = fragment.getClass().getSimpleName();

        Fragment newFragment = fragmentManager.findFragmentByTag(tag);
        if (newFragment != null) {
            fragment = newFragment;
            transaction.show(fragment);
        } else {
            if (!fragment.isAdded()) {
                transaction.add(id, fragment, tag);
                tag.equals("MeFragment");
            }
        }
        transaction.commit();
        // The fragment actually shown, possibly the one found by tag, becomes current so that the
        // next switch hides it.
        currentFragment = fragment;
    }

    /**
     * Null until the first switchFragment call.
     */
    private Fragment currentFragment;

    @Override
    protected void onResume() {
        // Each resume forces portrait unless landscape was requested, replacing the unspecified
        // orientation set in onCreate.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        LogUtil.e(tag, "onDestroy");

        //取消当前activity所有的网络请求
        OkGo.getInstance().cancelTag(this);
        // Removal happens before super.onDestroy, matching the add in onCreate.
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }


}
