/*
 * Robolectric tests pin down the account rules through the shared UserManager singleton and the
 * static input checkers. Before each test, setUp re-initialises UserManager on the test
 * application and loads its stored data. The restart test repeats init and loadData on the same
 * context, so a value only counts if it comes back from storage. Because the singleton is shared,
 * each test sets the identity and permission it relies on.
 */
package com.garrotix.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.garrotix.app.manager.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules the role screens rest on: sub-account permissions, the phone / invite / id-card checks,
 * and the login state surviving a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        UserManager.init(context);
        UserManager.getInstance().loadData();
    }

    @Test
    public void mainAccountsHaveEveryPermissionSubAccountsOnlyTheirs() {
        UserManager user = UserManager.getInstance();
        user.setIdentity("Purchasing");
        // The permission string is empty, yet permission 4 is still granted, so this identity is
        // not limited by the string.
        user.setPermission("");
        assertTrue(PermissionUtil.isAuthority(4));
        user.setIdentity("");
        assertTrue(PermissionUtil.isAuthority(9));

        user.setIdentity("PurchasingChild");
        // With the string "1,5,", the trailing comma must not stop 5 from matching, and 4 must be
        // refused.
        user.setPermission("1,5,");
        assertTrue(PermissionUtil.isAuthority(5));
        assertFalse(PermissionUtil.isAuthority(4));
        user.setIdentity("CustomConstruction");
        // A null permission must refuse rather than throw.
        user.setPermission(null);
        assertFalse(PermissionUtil.isAuthority(1));
    }

    @Test
    public void inputChecks() {
        assertTrue(PhoneUtil.isTelPhoneNumber("13800138000"));
        // This value is 11 digits, like the accepted one, so the check looks at more than length.
        assertFalse(PhoneUtil.isTelPhoneNumber("12345678901"));
        assertTrue(PhoneUtil.isZero("12"));
        assertFalse(PhoneUtil.isZero("0"));
        // isZero is true for "12" but false for both zero and a decimal.
        assertFalse(PhoneUtil.isZero("1.5"));
        assertTrue(PhoneUtil.isInVite("AB12cd34"));
        assertFalse(PhoneUtil.isInVite("AB12"));
        assertTrue(IdCardUtil.verify("11010519491231002X"));
        // Only the final character differs from the valid number above, so the check character is
        // verified.
        assertFalse(IdCardUtil.verify("110105194912310021"));
        assertTrue(ChineseUtils.isChinese("张三"));
        assertFalse(ChineseUtils.isChinese("张3"));
    }

    @Test
    public void loginSurvivesRestartAndLogoutKeepsOnlyPhoneAndPassword() {
        // the login screens write these three keys themselves
        context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit()
                .putString("token", "t1").putString("phone", "13800138000").putString("password", "123456").commit();
        UserManager user = UserManager.getInstance();
        user.setIdentity("SupplierChild");
        user.setCard("GZ-");
        user.setSubject_id(7);
        user.setLatitude(39.915f);

        // Calling init and loadData again stands in for an app restart.
        UserManager.init(context);
        user = UserManager.getInstance();
        user.loadData();
        assertEquals("t1", user.getToken());
        assertEquals("SupplierChild", user.getIdentity());
        assertEquals("GZ-", user.getCard());
        assertEquals(7, user.getSubject_id());
        assertEquals(39.915f, user.getLatitude(), 1e-6);

        // After clear, token and identity come back empty, while phone and password survive the
        // reload.
        user.clear();
        UserManager.init(context);
        user = UserManager.getInstance();
        user.loadData();
        assertEquals("", user.getToken());
        assertEquals("", user.getIdentity());
        assertEquals("13800138000", user.getPhone());
        assertEquals("123456", user.getPassword());
    }
}
