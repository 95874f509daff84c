/*
 * Robolectric tests that drive the purchaser's screens against the test backend, each starting
 * from a login and then checking what that account may do. One test logs a sub-account in through
 * the unit-choice screen and checks that permission "2" hides or refuses features. Another ends
 * the session with a direct POST to the backend's log_out, so the app's next request sends it back
 * to SelectActivity. The settings tests share settings(), which logs in and opens BuyerSetActivity
 * from the Me tab; they check each exit, the logout that clears the stored token, and a password
 * change proven by a fresh login.
 */
package com.garrotix.app.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrotix.app.R;
import com.garrotix.app.buyer.home.activity.Main2Activity;
import com.garrotix.app.buyer.me.activity.BuyerServiceActivity;
import com.garrotix.app.buyer.me.activity.BuyerSetActivity;
import com.garrotix.app.buyer.me.activity.DownloadActivity;
import com.garrotix.app.buyer.me.activity.SystemMessagesActivity;
import com.garrotix.app.downloadmanager.DownloadManagerActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.me.activity.login.OtherLoginActivity;
import com.garrotix.app.supply.me.activity.login.PurchaserActivity;
import com.garrotix.app.supply.me.activity.login.ResetPasswordsActivity;
import com.garrotix.app.supply.me.activity.login.SelectActivity;
import com.garrotix.app.supply.me.activity.login.UserDefinedActivity;
import com.garrotix.app.supply.me.activity.myactivity.AboutApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** What the jobs rest on: a sub-account's permissions, an expired login, and the settings' exits. */
public class BuyerRulesTest extends BuyerTestCase {

    @Test
    public void aSubAccountOnlyGetsWhatItsPermissionsAllow() {
        // The status extra of 3 is what this test relies on to reach the sub-account flow; the
        // screen that follows the login tap must be UserDefinedActivity.
        OtherLoginActivity login = Robolectric.buildActivity(OtherLoginActivity.class, new Intent().putExtra("status", 3)).setup().get();
        type(login, R.id.et_phone, "13960000013");
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        UserDefinedActivity units = next(login, UserDefinedActivity.class);
        RecyclerView rows = units.findViewById(R.id.rv_list);
        // The unit list is filled from a backend answer on another thread, so the test waits
        // instead of asserting. Exactly one unit is expected, and its row is then tapped.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        item(rows, 0).performClick();
        click(units, R.id.tv_quit);
        Main2Activity main = next(units, Main2Activity.class);
        // The permission reaches UserManager after the main screen opens, so nothing is tapped
        // until it reads "2".
        waitFor(() -> "2".equals(UserManager.getInstance().getPermission()));

        // permission 2 only: no publishing, no issue audit, and "Me" hides the company profile row
        View me = tab(main, R.id.ll_fourth, "MeFragment");
        assertEquals(View.GONE, me.findViewById(R.id.ll_me).getVisibility());
        click(me, R.id.ll_nra);
        // assertToast reads the latest toast at once, so this holds only if the refusal is shown
        // on the tap itself, with no backend round trip.
        assertToast("很抱歉，您没有权限发布项目!");
        click(me, R.id.ll_issued_audit);
        assertToast("很抱歉，您没有权限进行需求发布审核!");
    }

    @Test
    public void anExpiredLoginGoesBackToTheStart() throws IOException {
        // login() first drains started-activity intents left from earlier steps, so next() sees
        // only what this session starts.
        Main2Activity main = login("13960000001");
        // the session ends elsewhere
        HttpURLConnection http = (HttpURLConnection) new URL(backend.url() + "/test_api/Demander/log_out?token="
                + UserManager.getInstance().getToken()).openConnection();
        // The call goes straight to the backend with the app's current token, so the session ends
        // while the app still holds that token.
        http.setRequestMethod("POST");
        // A 200 proves the session was ended before the app's next request; without it the expiry
        // check below would test nothing.
        assertEquals(200, http.getResponseCode());

        // The news entry on the home fragment opens the message list, whose load sends a request
        // with the ended token.
        click(main.getSupportFragmentManager().findFragmentByTag("HomeFragment").getView(), R.id.rl_news);
        SystemMessagesActivity messages = next(main, SystemMessagesActivity.class);
        // waitToast, not assertToast, because the expiry answer arrives on a network thread after
        // the screen opens.
        waitToast("账户已过期，重新登录");
        next(messages, SelectActivity.class);
    }

    /**
     * Logs the phone in, taps the settings row on the Me tab (fragment tag MeFragment) and returns
     * the BuyerSetActivity started from the main screen.
     */
    private static BuyerSetActivity settings(String phone) {
        Main2Activity main = login(phone);
        click(tab(main, R.id.ll_fourth, "MeFragment"), R.id.ll_set);
        return next(main, BuyerSetActivity.class);
    }

    @Test
    public void settingsReachServiceDriverAppDownloadsAboutAndLogOut() {
        BuyerSetActivity settings = settings("13960000001");
        click(settings, R.id.ll_service);
        BuyerServiceActivity service = next(settings, BuyerServiceActivity.class);
        // The hotline number is filled in from a backend answer, hence waitText.
        waitText(service, R.id.tv_phone, "400-000-0000");
        click(service, R.id.tv_qq);
        assertToast("QQ成功复制到剪切板");

        click(settings, R.id.ll_carriage);
        DownloadActivity download = next(settings, DownloadActivity.class);
        // The driver app screen counts as ready only once its icon view has a drawable, which
        // arrives after the screen starts.
        waitFor(() -> ((ImageView) download.findViewById(R.id.iv_icon)).getDrawable() != null);
        // Every exit is tapped on settings, so settings stays the source activity for next()
        // across these steps.
        click(settings, R.id.ll_download_management);
        next(settings, DownloadManagerActivity.class);
        click(settings, R.id.ll_app);
        next(settings, AboutApp.class);

        // Logout needs confirming: tv_submit opens a dialog, and its tv_affirm button performs the
        // logout.
        click(settings, R.id.tv_submit);
        click(latestDialog().getWindow().getDecorView(), R.id.tv_affirm);
        waitToast("已退出");
        next(settings, SelectActivity.class);
        // The null default makes any token left in the private UserInfo preferences fail the
        // assertion.
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString("token", null));
    }

    @Test
    public void thePasswordIsChangedFromTheSettings() {
        BuyerSetActivity settings = settings("13960000003");
        click(settings, R.id.ll_alter);
        ResetPasswordsActivity reset = next(settings, ResetPasswordsActivity.class);
        // tv_type names the role the reset applies to, here the purchaser label.
        assertEquals("采购商", text(reset, R.id.tv_type));
        type(reset, R.id.et_number, "13960000003");
        click(reset, R.id.tv_get_code);
        // The code is read from the backend's record for the Demander side, keyed by phone; the
        // wait covers the asynchronous send.
        waitFor(() -> backend.lastCode("Demander", "13960000003") != null);
        type(reset, R.id.et_auth_code, backend.lastCode("Demander", "13960000003"));
        type(reset, R.id.et_password, "654321");
        type(reset, R.id.et_password_ok, "654321");
        click(reset, R.id.tv_perform);
        waitToast("密码已修改");

        // the new password logs in
        SelectActivity select = next(reset, SelectActivity.class);
        // The purchaser login screen is driven by hand because the login() helper always types
        // 123456.
        click(select, R.id.tv_purchaser);
        PurchaserActivity login = next(select, PurchaserActivity.class);
        type(login, R.id.et_number, "13960000003");
        type(login, R.id.et_password, "654321");
        click(login, R.id.tv_login);
        // Reaching Main2Activity is the proof that 654321 was accepted.
        next(login, Main2Activity.class);
    }
}
