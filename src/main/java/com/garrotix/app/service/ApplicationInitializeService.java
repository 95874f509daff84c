/*
 * Runs the app's one-time library setup on an IntentService worker thread when it receives the
 * init action. It configures the OkGo HTTP client, the Glide and Picasso placeholder images, the
 * default SmartRefreshLayout header and footer, the AliYun OSS manager and the Baidu map SDK.
 * onHandleIntent checks the action string and calls performInit, which runs these steps one after
 * another in that order. The Baidu step also opens the "track_conf" preferences and deletes two
 * tracking-status flags, so neither flag is still present once initialization has finished.
 */
package com.garrotix.app.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.DBCookieStore;
import com.satsna.utils.glide.GlideUtil;
import com.satsna.utils.picasso.PicassoUtil;
import com.satsna.utils.utils.LogUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.garrotix.app.R;
import com.garrotix.app.oss.AliYunOssManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 介绍: 初始化服务类
 */
public class ApplicationInitializeService extends IntentService {
    protected final String tag = this.getClass().getSimpleName();
    /**
     * An Intent must carry exactly this action for onHandleIntent to run the setup; intents with
     * any other action, or none, are ignored.
     */
    public static final String ACTION_INIT_WHEN_APP_CREATE = "com.garrotix.app.service.action.init_application";
    private SharedPreferences sp;
    private Context context;
    /**
     * Assigned only in initBaiDuMap and null until then; clearTraceStatus reads it, so it must run
     * after that assignment.
     */
    public SharedPreferences trackConf = null;

    public ApplicationInitializeService() {
        // IntentService uses this name for its worker thread.
        super("ApplicationInitializeService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sp = getSharedPreferences("UserInfo", 0);
        context = this;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null Intent is skipped before its action is read.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_INIT_WHEN_APP_CREATE.equals(action)) {
                // performInit runs on the IntentService worker thread, not the main thread.
                performInit();
            }
        }
    }

    private void performInit() {
        LogUtil.e(tag, "开始初始化操作");
        initOkGo();
        initUtils();
        initSmartRefreshLayout();
        initAliOSS();
        initBaiDuMap();
    }

    private void initAliOSS() {
        // Called only for its side effect with the Application context; the returned instance is
        // not kept.
        AliYunOssManager.getInstance(getApplication());
    }

    /**
     * 初始化SmartRefreshLayout
     */
    public void initSmartRefreshLayout() {
        // Both creators are registered as static defaults, so every SmartRefreshLayout built
        // afterwards that sets no header or footer of its own gets a ClassicsHeader or
        // ClassicsFooter in Translate spinner style.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });

    }

    private void initUtils() {
        // Glide and Picasso share the same loading and failure images; the one difference is that
        // Picasso's third image is iv_default_head, where Glide reuses iv_default_fail.
        GlideUtil.init(R.mipmap.iv_default_loading, R.mipmap.iv_default_fail, R.mipmap.iv_default_fail);
        PicassoUtil.init(R.mipmap.iv_default_loading, R.mipmap.iv_default_fail, R.mipmap.iv_default_head);
    }

    //初始化 OkGo 数据
    private void initOkGo() {
        //创建OkHttpClient对象
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //全局的读取超时时间
        builder.readTimeout(20000, TimeUnit.MILLISECONDS);
        //全局的写入超时时间
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        //全局的连接超时时间
        builder.connectTimeout(20000, TimeUnit.MILLISECONDS);
        //使用数据库保持cookie
        builder.cookieJar(new CookieJarImpl(new DBCookieStore(this)));

        // The client built above has a 20 s read timeout, a 60 s write timeout and a 20 s connect
        // timeout, with cookies persisted by DBCookieStore. NO_CACHE means responses are not
        // served from cache, and a retry count of 0 means a failed request is reported immediately
        // instead of being sent again.
        OkGo.getInstance().init(getApplication())
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1)
                .setRetryCount(0);
    }

    /**
     * 初始化BaiDu地图
     */
    public void initBaiDuMap() {
        // 在使用 SDK 各组间之前初始化 context 信息，传入 ApplicationContext
        SDKInitializer.initialize(getApplicationContext());
        //设置使用的坐标类型为BD09LL
        SDKInitializer.setCoordType(CoordType.BD09LL);


        // The preferences file "track_conf" is separate from the "UserInfo" file opened in
        // onCreate.
        trackConf = getSharedPreferences("track_conf",Context.MODE_PRIVATE);
        clearTraceStatus();
    }

    /**
     * 操作数据清空缓存数据
     */
    private void clearTraceStatus() {
        // An editor is opened only when at least one of the two flags exists, so a file with
        // neither flag is not written. apply() updates memory at once and writes to disk
        // asynchronously.
        if (trackConf.contains("is_trace_started")||trackConf.contains("is_gather_started")) {
            SharedPreferences.Editor editor = trackConf.edit();
            editor.remove("is_trace_started");
            editor.remove("is_gather_started");
            editor.apply();
        }
    }
}
