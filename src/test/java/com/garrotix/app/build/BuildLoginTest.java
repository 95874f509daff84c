/*
 * Logins go through RoleTestCase: loginBuilder uses status 2, and loginChild uses status 5 and
 * picks the first unit on ChildActivity before reaching the main screen. After login, the identity
 * string in UserManager and the visible tab fragment are asserted. The sub-account test then
 * checks that restricted actions answer with refusal toasts and that the Me page hides its message
 * row. A wrong password must start no screen.
 */
package com.garrotix.app.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.garrotix.app.R;
import com.garrotix.app.build.audit.fragment.AuditFragment;
import com.garrotix.app.build.home.activity.Main4Activity;
import com.garrotix.app.build.home.fragment.HomeFragment;
import com.garrotix.app.build.me.fragment.MeFragment;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.me.activity.login.OtherLoginActivity;

import org.junit.Test;

/** The builder logs in with the main account or a sub-account and lands on the Home tab; a sub-account is held to its permissions. */
public class BuildLoginTest extends RoleTestCase {

    @Test
    public void mainAccountLandsOnHome() {
        Main4Activity main = loginBuilder("13970000001");
        assertEquals("Construction", UserManager.getInstance().getIdentity());
        tab(main, HomeFragment.class);
    }

    @Test
    public void subAccountPicksItsUnitAndIsHeldToItsPermissions() {
        Main4Activity main = loginChild(5, "13970000011", Main4Activity.class);
        assertEquals("CustomConstruction", UserManager.getInstance().getIdentity());
        View home = tab(main, HomeFragment.class);
        // The permission string fills in later, so the restricted clicks wait for it.
        waitFor(() -> "1,2,3".equals(UserManager.getInstance().getPermission()));
        click(home, R.id.tv_perfect);
        waitToast("很抱歉，您没有权限编辑公司信息!");
        click(main, R.id.ll_fourth);
        click(tab(main, AuditFragment.class), R.id.ll_demand);
        waitToast("您没有需求结款审核的权限！");
        click(main, R.id.ll_me);
        assertEquals(View.GONE, tab(main, MeFragment.class).findViewById(R.id.ll_my_message).getVisibility());
    }

    @Test
    public void wrongPasswordIsRefused() {
        OtherLoginActivity login = loginScreen(2, "13970000001", "654321");
        waitToast("密码错误");
        // Nothing may have been launched from the login screen after the refusal.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
