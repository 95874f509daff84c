/*
 * Checks the Me tab of builder 13970000004 and the settings screen reached from it. The settings
 * test opens each entry in turn from the same BuyerSetActivity, calling next(set, …) each time. It
 * ends by logging out, after which no token may remain in the UserInfo preferences.
 */
package com.garrotix.app.build.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.garrotix.app.R;
import com.garrotix.app.build.RoleTestCase;
import com.garrotix.app.build.home.activity.Main4Activity;
import com.garrotix.app.build.me.activity.BuyerServiceActivity;
import com.garrotix.app.build.me.activity.BuyerSetActivity;
import com.garrotix.app.build.me.activity.DownloadActivity;
import com.garrotix.app.build.me.fragment.MeFragment;
import com.garrotix.app.downloadmanager.DownloadManagerActivity;
import com.garrotix.app.supply.me.activity.login.ResetPasswordsActivity;
import com.garrotix.app.supply.me.activity.login.SelectActivity;
import com.garrotix.app.supply.me.activity.myactivity.AboutApp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The builder's Me tab header and settings (service, driver app, password, about, log-out). */
public class BuildMeTest extends RoleTestCase {

    @Test
    public void meTabShowsTheCompanyAndUnreadCount() {
        Main4Activity main = loginBuilder("13970000004");
        click(main, R.id.ll_me);
        View me = tab(main, MeFragment.class);
        waitText(me, R.id.tv_title, "测试施工四公司");
        assertEquals("13970000004", text(me, R.id.tv_phone));
        assertEquals("北京市海淀区测试路4号", text(me, R.id.tv_site));
        assertEquals(View.VISIBLE, me.findViewById(R.id.rl_add).getVisibility());
        // parseInt fails the test when tv_size is not a number, and the unread count must be above
        // zero.
        assertTrue(Integer.parseInt(text(me, R.id.tv_size)) > 0);
    }

    @Test
    public void settingsReachServiceDriverAppPasswordAboutDownloadsAndLogOut() {
        Main4Activity main = loginBuilder("13970000004");
        click(main, R.id.ll_me);
        click(tab(main, MeFragment.class), R.id.ll_set);
        BuyerSetActivity set = next(main, BuyerSetActivity.class);
        click(set, R.id.ll_service);
        waitText(next(set, BuyerServiceActivity.class), R.id.tv_phone, "400-000-0000");
        click(set, R.id.ll_carriage);
        ImageView code = next(set, DownloadActivity.class).findViewById(R.id.iv_icon);
        // Waits until iv_icon holds a bitmap whose width equals the view's own width. A drawable
        // of another kind, or one at a different size, does not pass.
        waitFor(() -> code.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) code.getDrawable()).getBitmap().getWidth() == code.getWidth());
        click(set, R.id.ll_alter);
        assertEquals(5, next(set, ResetPasswordsActivity.class).getIntent().getExtras().getInt("type"));
        click(set, R.id.ll_app);
        next(set, AboutApp.class);
        click(set, R.id.ll_download_management);
        next(set, DownloadManagerActivity.class);

        // Log-out goes through a confirm dialog. The toast, the SelectActivity start and the
        // removed token are all checked after it.
        click(set, R.id.tv_submit);
        click(dialog(R.id.tv_affirm), R.id.tv_affirm);
        waitToast("已退出");
        next(set, SelectActivity.class);
        // getString returns the null default only when no token key remains.
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString("token", null));
    }
}
