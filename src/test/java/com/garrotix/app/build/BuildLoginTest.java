package com.garrotix.app.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.garrotix.app.build.home.activity.Main4Activity;
import com.garrotix.app.build.home.fragment.HomeFragment;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.me.activity.login.OtherLoginActivity;

import org.junit.Test;

/** A1: the builder logs in with the main account or a sub-account and lands on the Home tab. */
public class BuildLoginTest extends RoleTestCase {

    @Test
    public void mainAccountLandsOnHome() {
        Main4Activity main = loginBuilder("13970000001");
        assertEquals("Construction", UserManager.getInstance().getIdentity());
        tab(main, HomeFragment.class);
    }

    @Test
    public void subAccountPicksItsUnitAndGetsItsPermissions() {
        Main4Activity main = loginChild(5, "13970000011", Main4Activity.class);
        assertEquals("CustomConstruction", UserManager.getInstance().getIdentity());
        tab(main, HomeFragment.class);
        waitFor(() -> "1,2,3".equals(UserManager.getInstance().getPermission()));
    }

    @Test
    public void wrongPasswordIsRefused() {
        OtherLoginActivity login = loginScreen(2, "13970000001", "654321");
        waitToast("密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
