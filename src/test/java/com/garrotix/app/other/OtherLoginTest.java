/*
 * Logs the supervisor role in and checks where each kind of account lands. The main account
 * reaches the home tab with identity Manage. A new account is sent to the profile form with code
 * 1. A sub-account must choose a project before it reaches Main3Activity with identity
 * ManageChild.
 */
package com.garrotix.app.other;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.garrotix.app.build.RoleTestCase;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.other.audit.fragment.AuditFragment;
import com.garrotix.app.other.home.activity.Main3Activity;
import com.garrotix.app.other.home.fragment.HomeFragment;
import com.garrotix.app.other.me.fragment.MeFragment;
import com.garrotix.app.other.me.activity.ManageMessageActivity;
import com.garrotix.app.supply.me.activity.login.ChildActivity;

import org.junit.Test;

import com.garrotix.app.R;

/** The supervisor logs in with the main account or a sub-account; a sub-account is held to its permissions. */
public class OtherLoginTest extends RoleTestCase {

    @Test
    public void mainAccountLandsOnHome() {
        Main3Activity main = loginManage("13970000101");
        assertEquals("Manage", UserManager.getInstance().getIdentity());
        tab(main, HomeFragment.class);
    }

    @Test
    public void aNewSupervisorIsAskedForItsProfile() {
        // The form is expected to receive an int extra "code" of 1 for this first-time account.
        ManageMessageActivity form = next(loginScreen(1, "13970000102", "123456"), ManageMessageActivity.class);
        assertEquals(1, form.getIntent().getExtras().getInt("code"));
    }

    @Test
    public void subAccountMustPickAProjectThenIsHeldToItsPermissions() {
        ChildActivity child = next(loginScreen(6, "13970000111", "123456"), ChildActivity.class);
        click(child, R.id.tv_quit);
        // Leaving the project list with nothing chosen must be blocked with a toast. Only after
        // row 0 is clicked does the same button start Main3Activity.
        waitToast("请选择项目!");
        clickRow(child.findViewById(R.id.rv_list), 0);
        click(child, R.id.tv_quit);
        Main3Activity main = next(child, Main3Activity.class);
        tab(main, HomeFragment.class);
        assertEquals("ManageChild", UserManager.getInstance().getIdentity());
        // The permission string is not set at once, so the test polls for "2,3". With it, the
        // released-demand tile on the audit tab answers with a no-permission toast, and the Me tab
        // hides the staff and message entries.
        waitFor(() -> "2,3".equals(UserManager.getInstance().getPermission()));
        click(main, R.id.ll_fourth);
        click(tab(main, AuditFragment.class), R.id.ll_download);
        waitToast("您没有需求发布审核的权限!");
        click(main, R.id.ll_me);
        View me = tab(main, MeFragment.class);
        waitText(me, R.id.tv_title, "测试监理公司");
        assertEquals(View.GONE, me.findViewById(R.id.ll_staff).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.ll_my_message).getVisibility());
    }
}
