/*
 * Checks two rules through the supplier screens. A sub-account whose permission reads "1" gets a
 * refusal toast when it tries to edit company info, and its Me tab hides the me and money rows. A
 * request sent with a token the backend rejects shows the expired toast, starts the role choice
 * screen and leaves an empty identity in the UserInfo preferences.
 */
package com.garrotix.app.supply.home;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import com.garrotix.app.R;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.SupplyTestCase;
import com.garrotix.app.supply.home.activity.MainActivity;
import com.garrotix.app.supply.me.activity.login.OtherLoginActivity;
import com.garrotix.app.supply.me.activity.login.SelectActivity;
import com.garrotix.app.supply.me.activity.login.UserDefinedActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules the supplier's jobs rest on: a sub-account only does what its permissions allow, and an expired
 * session sends the user back to the role choice.
 */
public class RulesTest extends SupplyTestCase {

    @Test
    public void subAccountWithoutThePermissionIsRefused() {
        // The sub-account logs in through the other roles screen and picks its supplier by the row
        // that shows the company name.
        OtherLoginActivity login = identityLogin(R.id.ll_supplier, OtherLoginActivity.class);
        type(login, R.id.et_phone, "13950048001");
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        UserDefinedActivity pick = next(login, UserDefinedActivity.class);
        row(pick, R.id.rv_list, "示例混凝土有限公司").performClick();
        click(pick, R.id.tv_quit);
        MainActivity main = next(pick, MainActivity.class);
        // The permission is awaited before tapping, because it is only set once the main screen
        // has loaded the account.
        waitFor(() -> "1".equals(UserManager.getInstance().getPermission()));

        click(main, R.id.tv_perfect);
        assertEquals("很抱歉，您没有权限编辑公司信息!", ShadowToast.getTextOfLatestToast());
        click(main, R.id.ll_fourth);
        View me = main.getSupportFragmentManager().findFragmentByTag("MeFragment").getView();
        assertEquals(View.GONE, me.findViewById(R.id.ll_me).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.ll_money).getVisibility());
    }

    @Test
    public void expiredSessionGoesBackToTheRoleChoice() {
        MainActivity main = login("13800000001");
        click(main, R.id.ll_fourth);
        // The token is replaced only after login, so the message screen's first request is the one
        // that carries a token the backend does not accept.
        UserManager.getInstance().setToken("expired");
        click(main, R.id.ll_message);
        com.garrotix.app.supply.me.activity.myactivity.InformationActivity messages =
                next(main, com.garrotix.app.supply.me.activity.myactivity.InformationActivity.class);
        toast("账户已过期，重新登录");
        // routed only checks that the role choice was started; the screen itself is not built.
        routed(messages, SelectActivity.class);
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE)
                .getString("identity", ""));
    }
}
