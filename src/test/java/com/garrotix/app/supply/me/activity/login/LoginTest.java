/*
 * Covers each role's way in: password and SMS code login, registration, password reset, and
 * sub-accounts or finance users picking the supplier, purchaser, unit or project they work for.
 * Each test starts from SelectActivity through the SupplyTestCase helpers, types into the real
 * fields, and checks a toast, the next started screen or the stored session. SMS codes are read
 * back from the backend by control name and phone once the send has shown a toast. The identity
 * and card prefix checked for each role tie each login button to the session it stores.
 */
package com.garrotix.app.supply.me.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.view.View;

import com.garrotix.app.supply.SupplyTestCase;
import com.garrotix.app.R;
import com.garrotix.app.audit.home.activity.AuditActivity;
import com.garrotix.app.build.home.activity.Main4Activity;
import com.garrotix.app.buyer.home.activity.Main2Activity;
import com.garrotix.app.design.home.activity.DesignActivity;
import com.garrotix.app.finance.home.activity.Main5Activity;
import com.garrotix.app.manager.TollingAgreementActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.other.home.activity.Main3Activity;
import com.garrotix.app.supply.home.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * Every role enters through these screens; each login stores the token, phone and identity the role
 * screens read and routes to the role's main screen.
 */
public class LoginTest extends SupplyTestCase {

    /**
     * Resets toasts so shownToastCount only counts toasts caused by this tap, waits until
     * backend.lastCode has a code for ctl and phone and a toast has appeared, then types that
     * code; ctl is the backend's name, which can differ from the stored identity, as purchasers
     * send under Demander but store Purchasing.
     */
    private static void sms(Activity activity, String ctl, String phone, int codeField) {
        ShadowToast.reset();
        click(activity, R.id.tv_get_code);
        waitFor(() -> backend.lastCode(ctl, phone) != null && ShadowToast.shownToastCount() > 0);
        type(activity, codeField, backend.lastCode(ctl, phone));
    }

    /**
     * The stored token is read with an empty default, so a missing token fails the isEmpty check,
     * and it must also equal the token UserManager holds.
     */
    private static void assertSession(String identity, String card, String phone) {
        UserManager user = UserManager.getInstance();
        assertEquals(identity, user.getIdentity());
        assertEquals(card, user.getCard());
        assertEquals(phone, user.getPhone());
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE)
                .getString("token", "");
        assertFalse(token.isEmpty());
        assertEquals(token, user.getToken());
    }

    private static OtherLoginActivity otherLogin(int choice) {
        return identityLogin(choice, OtherLoginActivity.class);
    }

    /**
     * Purchasers have their own button on SelectActivity rather than going through the identity
     * choice.
     */
    private static PurchaserActivity purchaserLogin() {
        SelectActivity select = Robolectric.buildActivity(SelectActivity.class).setup().get();
        click(select, R.id.tv_purchaser);
        return next(select, PurchaserActivity.class);
    }

    @Test
    public void supplierLogsInWithPassword() {
        ConcreteLoginActivity login = concreteLogin();
        type(login, R.id.et_number, "13800000001");
        // A seven-digit wrong password gets the wrong-password toast first; the retry with the
        // right one then reaches the main screen.
        type(login, R.id.et_password, "1234567");
        click(login, R.id.tv_login);
        toast("密码错误");
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        next(login, MainActivity.class);
        assertSession("Supplier", "G-", "13800000001");
    }

    @Test
    public void loginInputIsCheckedBeforeSending() {
        ConcreteLoginActivity login = concreteLogin();
        type(login, R.id.et_number, "1380000000");
        click(login, R.id.tv_login);
        assertEquals("手机号长度为11位", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_number, "12800000001");
        click(login, R.id.tv_login);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_number, "13800000001");
        type(login, R.id.et_password, "12345");
        click(login, R.id.tv_login);
        assertEquals("密码长度为6-12位", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void supplierLogsInWithSmsCode() {
        ConcreteLoginActivity login = concreteLogin();
        click(login, R.id.tv_short_message);
        VerificationloginActivity sms = next(login, VerificationloginActivity.class);
        type(sms, R.id.et_number, "13800000001");
        sms(sms, "Supplier", "13800000001", R.id.et_auth_code);
        assertEquals("发送验证码成功", ShadowToast.getTextOfLatestToast());
        click(sms, R.id.tv_login);
        // routed is enough here because only the destination is checked, not the main screen's
        // content.
        routed(sms, MainActivity.class);
        assertSession("Supplier", "G-", "13800000001");
    }

    @Test
    public void supplierRegisters() {
        ConcreteLoginActivity login = concreteLogin();
        click(login, R.id.tv_logon);
        SupplierregistrationActivity reg = next(login, SupplierregistrationActivity.class);
        type(reg, R.id.et_name, "五号注册混凝土");
        type(reg, R.id.ed_number, "13950000003");
        type(reg, R.id.et_password, "654321");
        type(reg, R.id.et_password_ok, "654321");
        sms(reg, "Supplier", "13950000003", R.id.et_auth_code);
        // Choosing rb_2 reveals the invite code field, and submitting with it empty is refused;
        // switching back to rb_1 lets the same form register.
        click(reg, R.id.rb_2);
        assertEquals(View.VISIBLE, reg.findViewById(R.id.rl_invite_code).getVisibility());
        click(reg, R.id.cb_check);
        click(reg, R.id.tv_login);
        assertEquals("请输入邀请码!", ShadowToast.getTextOfLatestToast());
        click(reg, R.id.rb_1);
        click(reg, R.id.tv_login);
        toast("注册成功");
        // After registering, the role choice is started, and logging in with the new account then
        // opens MyMessageActivity instead of the main screen.
        routed(reg, SelectActivity.class);

        ConcreteLoginActivity again = concreteLogin();
        type(again, R.id.et_number, "13950000003");
        type(again, R.id.et_password, "654321");
        click(again, R.id.tv_login);
        routed(again, com.garrotix.app.supply.me.activity.myactivity.MyMessageActivity.class);
    }

    @Test
    public void forgottenPasswordIsReset() {
        ConcreteLoginActivity login = concreteLogin();
        click(login, R.id.tv_retrieve_password);
        ResetPasswordsActivity reset = next(login, ResetPasswordsActivity.class);
        type(reset, R.id.et_number, "13950000004");
        sms(reset, "Supplier", "13950000004", R.id.et_auth_code);
        type(reset, R.id.et_password, "999999");
        // A confirmation that differs in its last digit is refused; once it matches, the reset
        // succeeds and the new password logs in.
        type(reset, R.id.et_password_ok, "999998");
        click(reset, R.id.tv_perform);
        assertEquals("确认密码与输入密码不同,请仔细输入", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_password_ok, "999999");
        click(reset, R.id.tv_perform);
        toast("密码已修改");
        routed(reset, SelectActivity.class);

        ConcreteLoginActivity again = concreteLogin();
        type(again, R.id.et_number, "13950000004");
        type(again, R.id.et_password, "999999");
        click(again, R.id.tv_login);
        routed(again, MainActivity.class);
    }

    @Test
    public void supplierSubAccountPicksItsSupplier() {
        OtherLoginActivity login = otherLogin(R.id.ll_supplier);
        // The register link is hidden on the other roles login screen for supplier sub-accounts.
        assertEquals(View.GONE, login.findViewById(R.id.tv_logon).getVisibility());
        type(login, R.id.et_phone, "13800000011");
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        UserDefinedActivity pick = next(login, UserDefinedActivity.class);
        // Confirming before any supplier is chosen only shows a toast; the list is then awaited
        // and its first row picked.
        click(pick, R.id.tv_quit);
        assertEquals("请选择供应商", ShadowToast.getTextOfLatestToast());
        waitFor(() -> pick.adapter.getItemCount() > 0);
        clickRow(pick, R.id.rv_list, 0);
        click(pick, R.id.tv_quit);
        next(pick, MainActivity.class);
        assertSession("SupplierChild", "GZ-", "13800000011");
    }

    @Test
    public void purchaserLogsInWithPassword() {
        PurchaserActivity login = purchaserLogin();
        type(login, R.id.et_number, "13800000002");
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        routed(login, Main2Activity.class);
        assertSession("Purchasing", "C-", "13800000002");
    }

    @Test
    public void purchaserLogsInWithSmsCode() {
        PurchaserActivity login = purchaserLogin();
        click(login, R.id.tv_short_message);
        PurchaserVerificationLoginActivity sms = next(login, PurchaserVerificationLoginActivity.class);
        type(sms, R.id.et_number, "13800000002");
        // The purchaser's SMS code is kept under Demander, though the session identity stored is
        // Purchasing.
        sms(sms, "Demander", "13800000002", R.id.et_auth_code);
        click(sms, R.id.tv_login);
        routed(sms, Main2Activity.class);
        assertSession("Purchasing", "C-", "13800000002");
    }

    @Test
    public void purchaserRegisters() {
        PurchaserActivity login = purchaserLogin();
        click(login, R.id.tv_logon);
        OtherRegisteredActivity reg = next(login, OtherRegisteredActivity.class);
        type(reg, R.id.et_name, "五号采购");
        type(reg, R.id.ed_number, "13950000008");
        type(reg, R.id.et_password, "123456");
        type(reg, R.id.et_password_ok, "123456");
        sms(reg, "Demander", "13950000008", R.id.et_auth_code);
        // Submitting without the agreement box checked is refused with the agreement toast.
        click(reg, R.id.tv_login);
        assertEquals("您还未阅读并同意示例平台的《用户服务协议》", ShadowToast.getTextOfLatestToast());
        click(reg, R.id.cb_check);
        click(reg, R.id.tv_login);
        toast("注册成功");
        // Purchaser registration finishes its screen instead of starting the role choice as the
        // supplier form does.
        assertTrue(reg.isFinishing());
    }

    @Test
    public void purchaserSubAccountPicksItsPurchaser() {
        OtherLoginActivity login = otherLogin(R.id.ll_purchasing);
        type(login, R.id.et_phone, "13800000012");
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        UserDefinedActivity pick = next(login, UserDefinedActivity.class);
        waitFor(() -> pick.adapter.getItemCount() > 0);
        clickRow(pick, R.id.rv_list, 0);
        click(pick, R.id.tv_quit);
        routed(pick, Main2Activity.class);
        assertSession("PurchasingChild", "CZ-", "13800000012");
    }

    @Test
    public void supervisorAndBuilderLogInWithPassword() {
        // The supervisor and builder logins run one after the other, and assertSession follows
        // each, so the second session has replaced the first when it is checked.
        OtherLoginActivity manage = otherLogin(R.id.ll_jl);
        type(manage, R.id.et_phone, "13800000003");
        type(manage, R.id.et_password, "123456");
        click(manage, R.id.tv_login);
        routed(manage, Main3Activity.class);
        assertSession("Manage", "J-", "13800000003");

        OtherLoginActivity builder = otherLogin(R.id.ll_sgf);
        type(builder, R.id.et_phone, "13800000004");
        type(builder, R.id.et_password, "123456");
        click(builder, R.id.tv_login);
        routed(builder, Main4Activity.class);
        assertSession("Construction", "S-", "13800000004");
    }

    @Test
    public void supervisorLogsInWithSmsCode() {
        OtherLoginActivity login = otherLogin(R.id.ll_jl);
        click(login, R.id.tv_short_message);
        VerificationloginActivity sms = next(login, VerificationloginActivity.class);
        type(sms, R.id.et_number, "13800000003");
        sms(sms, "Manage", "13800000003", R.id.et_auth_code);
        click(sms, R.id.tv_login);
        routed(sms, Main3Activity.class);
        assertSession("Manage", "J-", "13800000003");
    }

    @Test
    public void builderRegisters() {
        OtherLoginActivity login = otherLogin(R.id.ll_sgf);
        click(login, R.id.tv_logon);
        OtherRegisteredActivity reg = next(login, OtherRegisteredActivity.class);
        type(reg, R.id.et_name, "五号施工");
        type(reg, R.id.ed_number, "13950000012");
        type(reg, R.id.et_password, "123456");
        type(reg, R.id.et_password_ok, "123456");
        // Builder registration asks for its code under Developer.
        sms(reg, "Developer", "13950000012", R.id.et_auth_code);
        click(reg, R.id.cb_check);
        click(reg, R.id.tv_login);
        toast("注册成功");
        assertTrue(reg.isFinishing());
    }

    @Test
    public void builderSubAccountPicksItsUnit() {
        OtherLoginActivity login = otherLogin(R.id.ll_sgf_zdy);
        type(login, R.id.et_phone, "13800000014");
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        // The builder sub-account picks its unit on ChildActivity, which has its own refusal toast
        // when nothing is chosen.
        ChildActivity pick = next(login, ChildActivity.class);
        click(pick, R.id.tv_quit);
        assertEquals("请选择施工单位!", ShadowToast.getTextOfLatestToast());
        waitFor(() -> pick.adapter.getItemCount() > 0);
        clickRow(pick, R.id.rv_list, 0);
        click(pick, R.id.tv_quit);
        routed(pick, Main4Activity.class);
        assertSession("CustomConstruction", "SZ-", "13800000014");
    }

    @Test
    public void financePicksItsProject() {
        OtherLoginActivity login = otherLogin(R.id.ll_cw);
        type(login, R.id.et_phone, "13800000008");
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        ProjectActivity pick = next(login, ProjectActivity.class);
        waitFor(() -> pick.adapter.getItemCount() > 0);
        clickRow(pick, R.id.rv_list, 0);
        click(pick, R.id.tv_quit);
        routed(pick, Main5Activity.class);
        assertSession("Finance", "CW-", "13800000008");
        // Picking the first project stores subject id 1 for the finance session.
        assertEquals(1, UserManager.getInstance().getSubject_id());
    }

    @Test
    public void designAndAuditLogInWithPassword() {
        // Design and audit reach ConcreteLoginActivity through the identity choice, and only their
        // card prefixes are checked.
        ConcreteLoginActivity design = identityLogin(R.id.ll_sjy, ConcreteLoginActivity.class);
        type(design, R.id.et_number, "13800000005");
        type(design, R.id.et_password, "123456");
        click(design, R.id.tv_login);
        routed(design, DesignActivity.class);
        assertEquals("SJY-", UserManager.getInstance().getCard());

        ConcreteLoginActivity audit = identityLogin(R.id.ll_sj, ConcreteLoginActivity.class);
        type(audit, R.id.et_number, "13800000006");
        type(audit, R.id.et_password, "123456");
        click(audit, R.id.tv_login);
        routed(audit, AuditActivity.class);
        assertEquals("SJ-", UserManager.getInstance().getCard());
    }

    @Test
    public void designLogsInWithSmsCode() {
        ConcreteLoginActivity login = identityLogin(R.id.ll_sjy, ConcreteLoginActivity.class);
        click(login, R.id.tv_short_message);
        VerificationloginActivity sms = next(login, VerificationloginActivity.class);
        type(sms, R.id.et_number, "13800000005");
        sms(sms, "Design", "13800000005", R.id.et_auth_code);
        click(sms, R.id.tv_login);
        routed(sms, DesignActivity.class);
        assertEquals("13800000005", UserManager.getInstance().getPhone());
    }

    @Test
    public void registrationShowsTheUserAgreement() {
        ConcreteLoginActivity login = concreteLogin();
        click(login, R.id.tv_logon);
        SupplierregistrationActivity reg = next(login, SupplierregistrationActivity.class);
        click(reg, R.id.tv_user_agreement);
        TollingAgreementActivity agreement = next(reg, TollingAgreementActivity.class);
        ShadowWebView web = shadowOf((WebView) agreement.findViewById(R.id.webView));
        // The agreement is loaded into the WebView with loadDataWithBaseURL; the wait ends once
        // that data contains the agreement title.
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null && web.getLastLoadDataWithBaseURL().data.contains("用户服务协议"));
    }

    @Test
    public void passwordRetrieveScreenResetsThePassword() {
        // nothing in the app starts this screen (README)
        PasswordRetrieveActivity retrieve = Robolectric.buildActivity(PasswordRetrieveActivity.class,
                new Intent().putExtra("type", 3)).setup().get();
        type(retrieve, R.id.et_number, "13800000002");
        // The code for this purchaser number is looked up under Demander, and a successful
        // retrieve shows its toast and finishes the screen.
        sms(retrieve, "Demander", "13800000002", R.id.et_auth_code);
        type(retrieve, R.id.et_password, "123456");
        type(retrieve, R.id.et_password_ok, "123456");
        click(retrieve, R.id.tv_login);
        toast("找回成功");
        assertTrue(retrieve.isFinishing());
    }
}
