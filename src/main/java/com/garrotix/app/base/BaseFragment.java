/*
 * Provides a base Fragment that shares one static SharedPreferences handle and adds helpers for
 * subclasses: checking server JSON replies, setting RecyclerView layouts, styling the status bar
 * and launching activities. onCreateView stores the context and opens the preferences, so any
 * helper that shows a toast, builds a layout manager or creates an Intent must run after that
 * call. onResult reads result.header.rspCode and returns true whenever the caller should stop
 * processing the reply. onDestroy cancels OkGo requests tagged with this fragment before the
 * fragment goes away.
 */
package com.garrotix.app.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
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
import com.garrotix.app.utils.DialogUtils;

import java.util.List;

public class BaseFragment extends Fragment {

    /**
     * Static, so the first fragment to reach onCreateView opens the "UserInfo" preferences and
     * every subclass instance reuses that handle afterwards.
     */
    protected static SharedPreferences sp;

    /**
     * Holds the runtime subclass's simple name, so log lines name the concrete fragment.
     */
    protected String tag = this.getClass().getSimpleName();
    /**
     * Null until onCreateView runs; subclasses overriding onCreateView must still call this super
     * method or context and sp stay unset.
     */
    protected Context context;

    protected View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        // The handle is opened only once per process; later fragments skip this.
        if (sp == null)
            sp = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        LogUtil.e(tag, "onResume");
        super.onResume();
    }

    /**
     * Shorthand for onResult with toasts on and rspCode 0 as the only success code.
     */
    public boolean onResult(JSONObject result) {
        return onResult(result, true, null);
    }

    public boolean onResult(JSONObject result, boolean isShow) {
        return onResult(result, isShow, null);
    }

    /**
     * Returns false only on success, true otherwise. A null result or a missing header counts as
     * failure and shows err_data. With rspCode null, success means header.rspCode is 0; with
     * rspCode 200, success means header.rspCode equals 200, so 0 then fails.
     */
    public boolean onResult(JSONObject result, boolean isShow, Integer rspCode) {
        if (result == null) {
            if (isShow)
                ToastUtil.shortshow(context, R.string.err_data);
            return true;
        }
        JSONObject header = result.getJSONObject("header");
        if (header == null) {
            if (isShow)
                ToastUtil.shortshow(context, R.string.err_data);
            return true;
        }
        // fastjson's getIntValue yields 0 when the key is absent, so a header without rspCode
        // passes as success in the default case.
        Integer curCode = header.getIntValue("rspCode");
        if (rspCode == null) {
            if (curCode != null && curCode == 0)
                return false;
        } else {
            if (curCode != null && curCode.equals(rspCode))
                return false;
        }
        // Code 1002 is handled as an expired session: with isShow set it toasts and hands the
        // activity to DialogUtils.accountOut instead of showing rspMsg.
        if (curCode == 1002) {
            if (isShow) {
                ToastUtil.shortshow(context, "账户已过期，重新登录");
                DialogUtils.accountOut(getActivity());
            }
            return true;
        }
        // Uses rspMsg, or the fallback text given to StringUtil.ifNUll.
        String msg = StringUtil.ifNUll(header.getString("rspMsg"), "服务器异常:消息为空");
        if (isShow) {
            // Messages containing "Exception" are logged in full while the user only sees a
            // generic server-error toast.
            if (msg.contains("Exception")) {
                LogUtil.e(tag, "服务器异常=" + msg);
                ToastUtil.shortshow(context, "服务器异常");
            } else
                ToastUtil.shortshow(context, msg);
        }
        return true;
    }

    public void initXRecyclerView(XRecyclerView rv) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
    }

    //设置grid布局的XRecyclerView.    span:几列
    public void initXRecyclerViewWithGrid(XRecyclerView rv, int span) {
        GridLayoutManager layoutManager = new GridLayoutManager(context, span);
        rv.setLayoutManager(layoutManager);
    }

    public void initRecyclerView(RecyclerView rv) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
    }

    public void initRecyclerViewWithGrid(RecyclerView rv, int span) {
        GridLayoutManager layoutManager = new GridLayoutManager(context, span);
        rv.setLayoutManager(layoutManager);
    }

    //带方向的RecyclerView
    public void initRecyclerView(RecyclerView rv, int orientation) {
        // orientation is passed as-is, so it should be LinearLayoutManager.HORIZONTAL or VERTICAL.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(orientation);
        rv.setLayoutManager(layoutManager);
    }

    /**
     * 判断数据是否为空
     */
    public boolean isListEmpty(List list) {
        // Also toasts tip_nothing whenever it returns true, so any caller using it as a plain
        // check shows that toast too.
        if (list == null || list.size() == 0) {
            ToastUtil.shortshow(context, R.string.tip_nothing);
            return true;
        }
        return false;
    }

    public void initSystemBar(int colorInt, boolean isDark) {
        initSystemBar(colorInt, isDark, true);
    }

    /**
     * fits controls fitsSystemWindows, which keeps the content from being laid out under the
     * status bar.
     */
    public void initSystemBar(int colorInt, boolean isDark, boolean fits) {
        ImmersionBar.with(this)
                .statusBarDarkFont(isDark)
                .fitsSystemWindows(fits)
                .statusBarColor(colorInt)
                .init();
    }

    public void initSystemBar(boolean isDark) {
        // Does nothing when isDark is false.
        if (isDark)
            ImmersionBar.with(this)
                    //告诉ImmersionBar，我们要改变状态栏字体颜色
                    .statusBarDarkFont(true)
                    //设置状态栏透明
                    .transparentStatusBar()
                    .init();
    }

    public void initSystemBar(boolean isInit, boolean isDark) {
        // Unlike the one-argument form, the font colour follows isDark and only isInit decides
        // whether anything runs.
        if (isInit)
            ImmersionBar.with(this)
                    //告诉ImmersionBar，我们要改变状态栏字体颜色
                    .statusBarDarkFont(isDark)
                    //设置状态栏透明
                    .transparentStatusBar()
                    .init();
    }

    /**
     * Builds an explicit Intent for cls; a null bundle or uri is simply not attached.
     */
    public void startActivity(Class<?> cls, Bundle bundle, Uri uri) {
        Intent intent = new Intent(context, cls);
        if (bundle != null)
            intent.putExtras(bundle);
        if (uri != null)
            intent.setData(uri);
        startActivity(intent);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(cls, bundle, null);
    }

    public void startActivity(Class<?> cls, Uri uri) {
        startActivity(cls, null, uri);
    }

    public void startActivity(String action) {
        startActivity(action, null, null);
    }

    public void startActivity(String action, Bundle bundle) {
        startActivity(action, bundle, null);
    }

    public void startActivity(String action, Uri uri) {
        startActivity(action, null, uri);
    }

    /**
     * Builds an implicit Intent by action string, with the same optional extras and data as the
     * class-based form.
     */
    public void startActivity(String action, Bundle bundle, Uri uri) {
        Intent intent = new Intent(action);
        if (bundle != null)
            intent.putExtras(bundle);
        if (uri != null)
            intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Cancels pending requests tagged with this fragment before the superclass tears down.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

}
