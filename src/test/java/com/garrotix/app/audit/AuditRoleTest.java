/*
 * Drives the audit role through its screens, passing 8 to every login and to the login screen's
 * status extra. It covers registering, the company intro, messages, project screens, downloading a
 * quote file, the info form, settings and logout, and reviewing price changes and settlements.
 * Several tests rebuild a screen with ActivityController.recreate and check that tab filters,
 * loaded lists or a chosen rejection still hold. The tests that change data each act on their own
 * seeded record: price changes 804 and 801, and settlements 804, 801 and 一号楼基础浇筑. The last test
 * checks that no request address carries the token.
 */
package com.garrotix.app.audit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrotix.app.R;
import com.garrotix.app.audit.home.activity.AuditActivity;
import com.garrotix.app.audit.me.activity.BeenRejectedActivity;
import com.garrotix.app.audit.me.activity.BuyerServiceActivity;
import com.garrotix.app.audit.me.activity.BuyerSetActivity;
import com.garrotix.app.audit.me.activity.ChangePendingActivity;
import com.garrotix.app.audit.me.activity.ChangeRejectedActivity;
import com.garrotix.app.audit.me.activity.CheckPendingActivity;
import com.garrotix.app.audit.me.activity.HaveBeenChangedActivity;
import com.garrotix.app.audit.me.activity.KnotParagraphListingActivity;
import com.garrotix.app.audit.me.activity.MyAuditMessageActivity;
import com.garrotix.app.audit.me.activity.MyInformationActivity;
import com.garrotix.app.audit.me.activity.PriceChangeActivity;
import com.garrotix.app.audit.me.activity.SystemMessagesActivity;
import com.garrotix.app.audit.second.activity.ToQuoteActivity;
import com.garrotix.app.audit.second.activity.UnderwayActivity;
import com.garrotix.app.audit.second.activity.demand.CompletedActivity;
import com.garrotix.app.audit.second.activity.demand.DemandActivity;
import com.garrotix.app.audit.second.activity.demand.PriceChangesActivity;
import com.garrotix.app.audit.second.activity.demand.QuoteInformationActivity;
import com.garrotix.app.audit.second.activity.demand.RefuseActivity;
import com.garrotix.app.audit.second.activity.demand.TrainNumberInformationActivity;
import com.garrotix.app.audit.second.fragment.TrainNumberInformationFragment;
import com.garrotix.app.baidumap.MapActivity;
import com.garrotix.app.config.ConfigInfo;
import com.garrotix.app.design.RoleTestCase;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.me.activity.login.ConcreteLoginActivity;
import com.garrotix.app.supply.me.activity.login.OtherRegisteredActivity;
import com.garrotix.app.supply.me.activity.login.SelectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Paths;
import java.util.List;

import okhttp3.HttpUrl;

/** Audit (status 8): the role's screens, from registering to logging out. */
public class AuditRoleTest extends RoleTestCase {

    /**
     * This account logs in straight to AuditActivity, while 13981000002 and 13981000009 land on
     * MyAuditMessageActivity, as their login calls expect.
     */
    private static final String PHONE = "13981000001";

    @Test
    public void registersThenLogsIntoTheInfoForm() {
        ConcreteLoginActivity login = open(ConcreteLoginActivity.class, "status", 8);
        click(login, R.id.tv_logon);
        OtherRegisteredActivity register = next(login, OtherRegisteredActivity.class);
        // Because the screen was opened with status 8, the register screen it leads to carries the
        // audit title.
        assertEquals("审计注册", text(register, R.id.tv_select));
        type(register, R.id.et_name, "注册审计所");
        type(register, R.id.ed_number, "13981000009");
        click(register, R.id.tv_get_code);
        waitToast("发送验证码成功");
        // Reads the code the backend issued for this phone under "Audit" and types it as a user
        // would.
        type(register, R.id.et_auth_code, backend.lastCode("Audit", "13981000009"));
        type(register, R.id.et_password, "123456");
        type(register, R.id.et_password_ok, "123456");
        click(register, R.id.tv_login);
        // The first submit is refused with a toast until the agreement box cb_check is ticked.
        waitToast("您还未阅读并同意示例平台的《用户服务协议》");
        click(register, R.id.cb_check);
        click(register, R.id.tv_login);
        waitToast("注册成功");
        // A successful registration finishes the register screen.
        assertTrue(register.isFinishing());

        // The new account has no completed info yet, so login opens the info form, which shows the
        // company name typed at registration.
        MyAuditMessageActivity form = login(8, "13981000009", MyAuditMessageActivity.class);
        waitText(form, R.id.tv_name, "注册审计所");
    }

    @Test
    public void editsTheCompanyIntro() {
        AuditActivity home = login(8, "13981000003", AuditActivity.class);
        // tv_perfect becomes visible only after the home data arrives, so the test waits before
        // clicking it.
        waitFor(() -> home.findViewById(R.id.tv_perfect).getVisibility() == View.VISIBLE);
        click(home, R.id.tv_perfect);
        View dialog = latestDialog().getWindow().getDecorView();
        // Confirming with the intro empty is refused first. The text is then set on the dialog's
        // own EditText and confirmed again.
        click(dialog, R.id.tv_aff);
        waitToast("公司介绍不能为空");
        ((TextView) dialog.findViewById(R.id.et_text)).setText("造价咨询与结算审计");
        click(dialog, R.id.tv_aff);
        waitToast("修改成功");
        // After the save, the home screen shows the new intro.
        waitText(home, R.id.tv_text, "造价咨询与结算审计");
    }

    @Test
    public void browsesMessages() {
        AuditActivity home = login(8, PHONE, AuditActivity.class);
        click(home, R.id.rl_news);
        SystemMessagesActivity messages = next(home, SystemMessagesActivity.class);
        RecyclerView list = messages.findViewById(R.id.xrv);
        rowWithText(list, "审计通知");
        // Both seeded message titles are listed, and tv_hint stays GONE while rows are shown.
        assertTrue(shows(list, "需求单待确认"));
        assertEquals(View.GONE, messages.findViewById(R.id.tv_hint).getVisibility());
    }

    @Test
    public void showsAProjectWaitingForQuotesWithItsCountdownAndSite() {
        // The second argument is the project tab index: tab 1 holds the to-quote project, which
        // opens ToQuoteActivity, and later tests use tab 4 for the project under way.
        ToQuoteActivity toQuote = project(login(8, PHONE, AuditActivity.class), 1, "测试项目待报价", ToQuoteActivity.class);
        waitText(toQuote, R.id.tv_subject_name, "测试项目待报价");
        assertEquals("现金", text(toQuote, R.id.tv_way));
        assertEquals("2030-12-31 18:00:00", text(toQuote, R.id.tv_quote_time_limit));
        // The remaining time is a live countdown, so only its days, hours, minutes and seconds
        // shape is checked.
        waitFor(() -> text(toQuote, R.id.tv_subtrancion_time).matches("\\d+天\\d+小时\\d+分\\d+秒"));
        assertEquals(View.GONE, toQuote.findViewById(R.id.ll_offer).getVisibility());

        // Tapping the site opens the map and leaves the project's coordinates in UserManager; they
        // are compared as doubles within 1e-4.
        click(toQuote, R.id.ll_site);
        next(toQuote, MapActivity.class);
        assertEquals(39.86, UserManager.getInstance().getLatitude(), 1e-4);
        assertEquals(116.29, UserManager.getInstance().getLongitude(), 1e-4);
    }

    @Test
    public void recreatedProjectTabsKeepTheirStatus() {
        login(8, PHONE, AuditActivity.class);
        // This fresh home screen is held by its controller so it can be recreated; the earlier
        // login already stored the session.
        ActivityController<AuditActivity> home = Robolectric.buildActivity(AuditActivity.class).setup();
        click(home.get(), R.id.ll_coupons);
        tab(home.get(), 1);
        home.recreate();
        click(home.get(), R.id.ll_coupons);
        Fragment items = home.get().getSupportFragmentManager().findFragmentByTag("ItemFragment");
        // Pages are found by the tag FragmentPagerAdapter gives them, "android:switcher:" plus the
        // pager id and position, inside the item fragment's child manager.
        RecyclerView toQuote = items.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":1").getView().findViewById(R.id.xrv);
        rowWithText(toQuote, "测试项目待报价");
        // The restored page lists the to-quote project but not the voided one, so its status
        // filter survived recreation.
        assertFalse(shows(toQuote, "测试项目已作废"));
    }

    @Test
    public void downloadsAQuotesFileOnceAllowed() {
        UnderwayActivity underway = project(login(8, PHONE, AuditActivity.class), 4, "测试项目进行中", UnderwayActivity.class);
        waitText(underway, R.id.tv_way, "现金加房产抵偿");
        // The quotes entry ll_fourth is shown for this project and opens the list of quotes.
        assertEquals(View.VISIBLE, underway.findViewById(R.id.ll_fourth).getVisibility());
        click(underway, R.id.ll_fourth);
        QuoteInformationActivity quotes = next(underway, QuoteInformationActivity.class);
        View quote = rowWithText(quotes.findViewById(R.id.rv_quote), "测试供应商");
        // This is the first file row of the seeded supplier's quote.
        View file = row(quote.findViewById(R.id.rv_document), 0);
        click(file, R.id.tv_name);
        // Without storage permissions, the tap only asks for them.
        waitToast("请授予读写权限");

        // External storage is set to DOWNLOAD_PATH with that trailing part removed, so the app's
        // download folder falls inside it; the read and write permissions are then granted.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(ConfigInfo.DOWNLOAD_PATH.replace("/tzh/download/", "")));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(file, R.id.tv_name);
        // String.valueOf guards against a null latest toast, and the success toast continues with
        // the saved location.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载成功,存储地址"));
        // Downloads go to a folder named SJ- plus the account phone, which must now hold at least
        // one file.
        File folder = new File(ConfigInfo.DOWNLOAD_PATH + "SJ-" + PHONE);
        assertTrue(folder.listFiles().length > 0);
    }

    @Test
    public void showsThePriceAdjustmentHistory() {
        UnderwayActivity underway = project(login(8, PHONE, AuditActivity.class), 4, "测试项目进行中", UnderwayActivity.class);
        waitText(underway, R.id.tv_subject_name, "测试项目进行中");
        // ll_but, the entry to price adjustments, is shown for the project under way.
        assertEquals(View.VISIBLE, underway.findViewById(R.id.ll_but).getVisibility());
        click(underway, R.id.ll_but);
        PriceChangesActivity changes = next(underway, PriceChangesActivity.class);
        View record = rowWithText(changes.findViewById(R.id.xrv), "测试供应商");
        // The seeded supplier's record shows its adjustment cause.
        assertEquals("原材料上涨", text(record, R.id.tv_cause));
    }

    @Test
    public void completesTheInfoFormWithItsFourPhotos() throws Exception {
        // This account's info is not filled in, so login opens the form.
        MyAuditMessageActivity form = login(8, "13981000002", MyAuditMessageActivity.class);
        // Each submit stops at the first failing check, in this order: missing legal person name,
        // a name not in Chinese characters, an ID number that fails validation, then a missing
        // business license.
        click(form, R.id.tv_con);
        waitToast("请输入法人姓名");
        type(form, R.id.et_person_name, "Zhao");
        click(form, R.id.tv_con);
        waitToast("法人姓名为汉字名!");
        type(form, R.id.et_person_name, "赵敏");
        type(form, R.id.et_number, "110105194912310021");
        click(form, R.id.tv_con);
        waitToast("请输入合法的身份证号！");
        // The same digits ending in X pass, so the ID check looks at more than the length.
        type(form, R.id.et_number, "11010519491231002X");
        click(form, R.id.tv_con);
        waitToast("请上传营业执照!");
        // Each of the four photo grids gets one photo: tap its first cell, choose select in the
        // dialog, then pickPhoto supplies the image.
        for (int grid : new int[]{R.id.rv_list, R.id.rv_list2, R.id.rv_list3, R.id.rv_list4}) {
            click(row(form.findViewById(grid), 0), R.id.iv_photo);
            click(latestDialog().getWindow().getDecorView(), R.id.select);
            pickPhoto(form);
        }
        type(form, R.id.et_size, "6");
        click(form, R.id.tv_con);
        waitToast("提交成功");
        // A successful submit moves on to the audit home screen.
        next(form, AuditActivity.class);

        MyInformationActivity info = open(MyInformationActivity.class);
        waitText(info, R.id.tv_name, "赵敏");
        // The submitted info is now under review and keeps the size 6 typed above.
        assertEquals("审核中", text(info, R.id.tv_type));
        assertEquals("6", text(info, R.id.tv_size));
    }

    @Test
    public void showsOwnInfoAndAsksToEditIt() {
        // me opens an entry of the me tab, here ll_me, and expects the given screen.
        MyInformationActivity info = me(login(8, PHONE, AuditActivity.class), R.id.ll_me, MyInformationActivity.class);
        waitText(info, R.id.tv_company_name, "测试审计所");
        assertEquals("审核通过", text(info, R.id.tv_type));
        assertEquals("12", text(info, R.id.tv_size));
        // Editing asks for confirmation first; after confirming, the form opens filled with the
        // current legal person name.
        click(info, R.id.tv_alter);
        click(latestDialog().getWindow().getDecorView(), R.id.tv_affirm);
        MyAuditMessageActivity form = next(info, MyAuditMessageActivity.class);
        waitFor(() -> text(form, R.id.et_person_name).equals("赵敏"));
    }

    @Test
    public void contactsCustomerService() {
        BuyerSetActivity set = me(login(8, PHONE, AuditActivity.class), R.id.ll_set, BuyerSetActivity.class);
        click(set, R.id.ll_service);
        BuyerServiceActivity service = next(set, BuyerServiceActivity.class);
        // The service screen shows the seeded number. Tapping it copies the number and toasts at
        // once, because click idles the main looper.
        waitText(service, R.id.tv_qq, "10000");
        click(service, R.id.tv_qq);
        assertEquals("QQ成功复制到剪切板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logsOut() {
        AuditActivity home = login(8, PHONE, AuditActivity.class);
        BuyerSetActivity set = me(home, R.id.ll_set, BuyerSetActivity.class);
        // Logout asks for confirmation. It then toasts, opens SelectActivity, finishes the home
        // screen and clears the token to an empty string.
        click(set, R.id.tv_submit);
        click(latestDialog().getWindow().getDecorView(), R.id.tv_affirm);
        waitToast("已退出");
        next(set, SelectActivity.class);
        assertTrue(home.isFinishing());
        assertEquals("", UserManager.getInstance().getToken());
    }

    @Test
    public void rejectsAPriceChangeOnlyWithAReason() {
        PriceChangeActivity changes = me(login(8, PHONE, AuditActivity.class), R.id.ll_changes_audit, PriceChangeActivity.class);
        // Tab 1 lists pending changes, and tv_check on the row of record 804 opens its review
        // screen.
        click(rowWithText(tab(changes, 1), "调价记录804"), R.id.tv_check);
        ChangePendingActivity pending = next(changes, ChangePendingActivity.class);
        waitText(pending, R.id.tv_change, "按施工地信息指导价上浮3%");
        assertEquals("2024-06-15 ～ 长期", text(pending, R.id.tv_deadline));
        // rb2 chooses rejection: a submit without a reason is refused, and one with a reason is
        // accepted.
        click(pending, R.id.rb2);
        click(pending, R.id.tv_submit);
        waitToast("请输入拒绝原因");
        type(pending, R.id.edit_text, "依据不足");
        click(pending, R.id.tv_submit);
        waitToast("已提交");

        // The rejected view of record 804 shows the saved reason after the 驳回原因 prefix.
        ChangeRejectedActivity rejected = open(ChangeRejectedActivity.class, "record_id", 804);
        waitText(rejected, R.id.tv_reason, "驳回原因：依据不足");
    }

    @Test
    public void aRejectionStaysARejectionWhenThePriceChangeScreenIsRecreated() {
        PriceChangeActivity changes = me(login(8, PHONE, AuditActivity.class), R.id.ll_changes_audit, PriceChangeActivity.class);
        // Record 801 is used here, so this test and the one above reject different records.
        click(rowWithText(tab(changes, 1), "调价记录801"), R.id.tv_check);
        ActivityController<ChangePendingActivity> pending =
                Robolectric.buildActivity(ChangePendingActivity.class, shadowOf(changes).getNextStartedActivity()).setup();
        waitText(pending.get(), R.id.tv_subject_name, "调价记录801");
        click(pending.get(), R.id.rb2);
        type(pending.get(), R.id.edit_text, "依据不足");
        // Recreation comes after choosing rejection and typing the reason; the submit after it
        // must still file a rejection.
        pending.recreate();
        waitText(pending.get(), R.id.tv_subject_name, "调价记录801");
        click(pending.get(), R.id.tv_submit);
        waitToast("已提交");
        // A new list shows 801 on tab 3, where rejected changes appear.
        rowWithText(tab(Robolectric.buildActivity(PriceChangeActivity.class).setup().get(), 3), "调价记录801");
    }

    @Test
    public void viewsDecidedPriceChanges() {
        PriceChangeActivity changes = me(login(8, PHONE, AuditActivity.class), R.id.ll_changes_audit, PriceChangeActivity.class);
        // Tab 0 holds 803, which opens the rejected view; tab 2 holds 802, which opens the passed
        // view listing its auditing roles.
        click(rowWithText(tab(changes, 0), "调价记录803"), R.id.tv_check);
        ChangeRejectedActivity rejected = next(changes, ChangeRejectedActivity.class);
        waitText(rejected, R.id.tv_reason, "驳回原因：涨幅过高");

        click(rowWithText(tab(changes, 2), "调价记录802"), R.id.tv_check);
        HaveBeenChangedActivity passed = next(changes, HaveBeenChangedActivity.class);
        waitText(passed, R.id.tv_auditor, "审计、跟踪审计");
    }

    @Test
    public void aRecreatedPriceChangeScreenStillListsThePassedChanges() {
        login(8, PHONE, AuditActivity.class);
        // The screen is recreated right after setup, before any tab is touched, and page 2 must
        // still list the passed record 802.
        PriceChangeActivity changes = Robolectric.buildActivity(PriceChangeActivity.class).setup().recreate().get();
        ViewPager vp = changes.findViewById(R.id.vp);
        rowWithText(changes.getSupportFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":2")
                .getView().<RecyclerView>findViewById(R.id.xrv), "调价记录802");
    }

    @Test
    public void approvesASettlement() {
        KnotParagraphListingActivity settlements = me(login(8, PHONE, AuditActivity.class), R.id.ll_kind_audit,
                KnotParagraphListingActivity.class);
        // Tab 3 already lists the rejected settlement 803 before anything changes.
        rowWithText(tab(settlements, 3), "结算单803");
        click(rowWithText(tab(settlements, 1), "结算单804"), R.id.tv_check);
        CheckPendingActivity pending = next(settlements, CheckPendingActivity.class);
        // The amount and quantity are shown as "¥ 12360 元" and "40.0立方".
        waitText(pending, R.id.tv_money, "¥ 12360 元");
        assertEquals("40.0立方", text(pending, R.id.tv_total_amount));
        // rb2 is not chosen, so this submit approves, and 804 then shows on tab 2 of a newly
        // opened list.
        click(pending, R.id.tv_submit);
        waitToast("已提交");

        KnotParagraphListingActivity again = open(KnotParagraphListingActivity.class);
        rowWithText(tab(again, 2), "结算单804");
    }

    @Test
    public void rejectsASettlementWithAReason() {
        KnotParagraphListingActivity settlements = me(login(8, PHONE, AuditActivity.class), R.id.ll_kind_audit,
                KnotParagraphListingActivity.class);
        click(rowWithText(tab(settlements, 1), "结算单801"), R.id.tv_check);
        CheckPendingActivity pending = next(settlements, CheckPendingActivity.class);
        waitText(pending, R.id.tv_money, "¥ 12360 元");
        click(pending, R.id.rb2);
        // ed_text carries the reason. Afterwards 801 appears on tab 3, and its rejected view shows
        // the reason and the rejecting role.
        type(pending, R.id.ed_text, "方量不符");
        click(pending, R.id.tv_submit);
        waitToast("已提交");

        KnotParagraphListingActivity again = open(KnotParagraphListingActivity.class);
        click(rowWithText(tab(again, 3), "结算单801"), R.id.tv_check);
        BeenRejectedActivity rejected = next(again, BeenRejectedActivity.class);
        waitText(rejected, R.id.tv_reason, "驳回原因：方量不符");
        assertEquals("审计", text(rejected, R.id.tv_rejected_people));
    }

    @Test
    public void settlementsStayListedWhenTheListIsRecreated() {
        login(8, PHONE, AuditActivity.class);
        // The list is recreated right after setup; tab 3 must still list 803 and open its
        // rejection screen.
        KnotParagraphListingActivity settlements = Robolectric.buildActivity(KnotParagraphListingActivity.class).setup().recreate().get();
        click(rowWithText(tab(settlements, 3), "结算单803"), R.id.tv_check);
        waitText(next(settlements, BeenRejectedActivity.class), R.id.tv_order_name, "结算单803");
    }

    @Test
    public void aRejectionStaysARejectionWhenThePaymentScreenIsRecreated() {
        KnotParagraphListingActivity settlements = me(login(8, PHONE, AuditActivity.class), R.id.ll_kind_audit,
                KnotParagraphListingActivity.class);
        // This settlement is picked by its name, and it is a different record from 804 and 801
        // above.
        click(rowWithText(tab(settlements, 1), "一号楼基础浇筑"), R.id.tv_check);
        ActivityController<CheckPendingActivity> pending =
                Robolectric.buildActivity(CheckPendingActivity.class, shadowOf(settlements).getNextStartedActivity()).setup();
        waitText(pending.get(), R.id.tv_order_name, "一号楼基础浇筑");
        click(pending.get(), R.id.rb2);
        type(pending.get(), R.id.ed_text, "方量不符");
        // Recreated after choosing rejection and typing the reason; the submit must still reject,
        // as the settlement then shows on tab 3.
        pending.recreate();
        waitText(pending.get(), R.id.tv_order_name, "一号楼基础浇筑");
        click(pending.get(), R.id.tv_submit);
        waitToast("已提交");
        rowWithText(tab(open(KnotParagraphListingActivity.class), 3), "一号楼基础浇筑");
    }

    @Test
    public void showsOrdersWithoutModelLines() {
        login(8, PHONE, AuditActivity.class);
        // Order 805 has no model lines: its completed and refused screens both show their totals
        // and keep ima_icon hidden.
        CompletedActivity completed = open(CompletedActivity.class, "order_id", 805);
        waitText(completed, R.id.tv_off, "已完成总方量:40.0立方");
        assertEquals(View.GONE, completed.findViewById(R.id.ima_icon).getVisibility());

        RefuseActivity refused = open(RefuseActivity.class, "order_id", 805);
        waitText(refused, R.id.tv_all, "总需求量: 100.0 立方");
        assertEquals(View.GONE, refused.findViewById(R.id.ima_icon).getVisibility());
    }

    @Test
    public void keepsTheOrderOfTheTripsWhenRecreated() {
        login(8, PHONE, AuditActivity.class);
        // The trips screen of order 801 is built from an explicit intent so its controller can be
        // recreated.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainNumberInformationActivity.class)
                .putExtra("order_id", 801);
        ActivityController<TrainNumberInformationActivity> trips =
                Robolectric.buildActivity(TrainNumberInformationActivity.class, intent).setup();
        rowWithText(tab(trips.get(), 0), "T0801");

        trips.recreate();
        // page finds the restored TrainNumberInformationFragment, which must list T0802 and not
        // T0803.
        RecyclerView all = page(trips.get(), TrainNumberInformationFragment.class).findViewById(R.id.xrv);
        rowWithText(all, "T0802");
        assertFalse(shows(all, "T0803"));
    }

    @Test
    public void recreatedOrderTabsKeepTheirStatusAndProject() {
        login(8, PHONE, AuditActivity.class);
        // The orders of project 801 are recreated right after setup.
        DemandActivity orders = Robolectric.buildActivity(DemandActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DemandActivity.class).putExtra("subject_id", 801)).setup().recreate().get();
        ViewPager vp = orders.findViewById(R.id.vp);
        RecyclerView all = orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":0").getView().findViewById(R.id.xrv);
        RecyclerView toConfirm = orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":1").getView().findViewById(R.id.xrv);
        rowWithText(all, "测试需求单进行中");
        // Page 0 lists the order under way but not the one without lines, and page 1 lists only
        // the order to confirm, so each page kept its status and project.
        assertFalse(shows(all, "测试需求单无明细"));
        rowWithText(toConfirm, "测试需求单待确认");
        assertFalse(shows(toConfirm, "测试需求单进行中"));
    }

    @Test
    public void keepsTheTokenOutOfTheAddresses() {
        // The recording client is installed before login, so the login request is recorded too.
        List<HttpUrl> sent = addressesSent();
        AuditActivity home = login(8, PHONE, AuditActivity.class);
        UnderwayActivity underway = project(home, 4, "测试项目进行中", UnderwayActivity.class);
        waitText(underway, R.id.tv_subject_name, "测试项目进行中");
        // Fails if nothing was sent or if any address has a token query parameter.
        assertNoTokenInAddresses(sent);
    }
}
