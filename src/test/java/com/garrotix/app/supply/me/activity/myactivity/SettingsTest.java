/*
 * Tests the "Me" tab and the settings screen reached from it. settings() opens the settings screen
 * from a logged-in main screen. The tests cover the summary and map link, copying and dialling
 * customer-service contacts, the download code, the downloads and about pages, and logout clearing
 * stored credentials.
 */
package com.garrotix.app.supply.me.activity.myactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garrotix.app.R;
import com.garrotix.app.baidumap.MapActivity;
import com.garrotix.app.downloadmanager.DownloadManagerActivity;
import com.garrotix.app.manager.TollingAgreementActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.SupplyTestCase;
import com.garrotix.app.supply.home.activity.MainActivity;
import com.garrotix.app.supply.me.activity.login.SelectActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The "Me" tab, customer service, app download, downloads and about, and logging out.
 */
public class SettingsTest extends SupplyTestCase {

    /**
     * Walks fourth tab, then settings entry, and returns the settings screen.
     */
    private static SetActivity settings(MainActivity main) {
        click(main, R.id.ll_fourth);
        click(main, R.id.ll_set);
        return next(main, SetActivity.class);
    }

    @Test
    public void meTabShowsSummaryAndCompanyOnTheMap() {
        MainActivity main = login("13800000001");
        click(main, R.id.ll_fourth);
        // The tab's content is read from the fragment tagged "MeFragment".
        View me = main.getSupportFragmentManager().findFragmentByTag("MeFragment").getView();
        waitFor(() -> "北京市东城区示例路1号".equals(text(me, R.id.tv_site)));
        assertEquals("示例混凝土有限公司", text(me, R.id.tv_title));
        assertEquals(View.VISIBLE, me.findViewById(R.id.rl_size).getVisibility());
        click(me, R.id.ll_site);
        routed(main, MapActivity.class);
        // Opening the map stores the company's coordinates in UserManager. They are compared
        // within 1e-6.
        assertEquals(39.915, UserManager.getInstance().getLatitude(), 1e-6);
        assertEquals(116.404, UserManager.getInstance().getLongitude(), 1e-6);
    }

    @Test
    public void customerServiceContactsAreDialledAndCopied() {
        SetActivity set = settings(login("13800000001"));
        click(set, R.id.ll_service);
        ServiceActivity service = next(set, ServiceActivity.class);
        // Waits for the contacts to load before clicking; otherwise an empty value would be
        // copied.
        waitFor(() -> "10000".equals(text(service, R.id.tv_qq)));
        click(service, R.id.tv_qq);
        assertEquals("QQ成功复制到剪切板", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("10000", clip.getText().toString());
        click(service, R.id.tv_phone);
        // The phone link must fire ACTION_DIAL with a tel: URI. That intent only opens the dialler
        // and places no call.
        Intent dial = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getData().toString());
    }

    @Test
    public void appDownloadCodesAreShown() {
        SetActivity set = settings(login("13800000001"));
        click(set, R.id.ll_carriage);
        DownloadActivity download = next(set, DownloadActivity.class);
        // The download code is read from the activity's qr_code field once the link has loaded.
        waitFor(() -> "https://oss.example/download/app-update.apk".equals(download.qr_code));
    }

    @Test
    public void downloadsAndAboutPagesOpen() {
        SetActivity set = settings(login("13800000001"));
        click(set, R.id.ll_download_management);
        // Both pages open from the same settings screen, one after the other.
        next(set, DownloadManagerActivity.class);
        click(set, R.id.ll_app);
        AboutApp about = next(set, AboutApp.class);
        assertTrue(text(about, R.id.tv_version).startsWith("版本号 "));
        click(about, R.id.tv_policy);
        // The policy link opens the agreement screen with extra "Class" equal to 2.
        assertEquals(2, routed(about, TollingAgreementActivity.class).getIntExtra("Class", 0));
    }

    @Test
    public void supplierLogsOut() {
        SetActivity set = settings(login("13950047001"));
        click(set, R.id.tv_submit);
        click(latestDialog().getWindow().getDecorView(), R.id.tv_affirm);
        toast("已退出");
        routed(set, SelectActivity.class);
        // Logout must leave the token and identity in UserManager empty, and also the token kept
        // in the "UserInfo" preferences.
        assertEquals("", UserManager.getInstance().getToken());
        assertEquals("", UserManager.getInstance().getIdentity());
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE)
                .getString("token", ""));
    }
}
