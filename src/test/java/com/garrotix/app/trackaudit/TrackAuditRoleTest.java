/*
 * Robolectric tests of the track-audit role, status 9, built on RoleTestCase helpers that log in,
 * open screens, pick tabs and find rows by their text. The tests cover the SMS-code login, the
 * dashboard, messages that lead to orders and trips, project and order tabs, price-change and
 * settlement reviews with rejections, downloads, and a check that no token appears in request
 * addresses. Several tests recreate an activity or build a new one after submitting, checking that
 * tab status, project id and entered choices survive rebuilding. Different phone numbers reach
 * different accounts, such as one with an important message or one that lands on the qualification
 * form.
 */
package com.garrotix.app.trackaudit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrotix.app.R;
import com.garrotix.app.config.ConfigInfo;
import com.garrotix.app.design.RoleTestCase;
import com.garrotix.app.supply.me.activity.login.ConcreteLoginActivity;
import com.garrotix.app.supply.me.activity.login.VerificationloginActivity;
import com.garrotix.app.trackaudit.home.activity.TrackAuditActivity;
import com.garrotix.app.trackaudit.me.activity.AlreadyPassedActivity;
import com.garrotix.app.trackaudit.me.activity.BeenRejectedActivity;
import com.garrotix.app.trackaudit.me.activity.BuyerSetActivity;
import com.garrotix.app.trackaudit.me.activity.ChangePendingActivity;
import com.garrotix.app.trackaudit.me.activity.CheckPendingActivity;
import com.garrotix.app.trackaudit.me.activity.DownloadActivity;
import com.garrotix.app.trackaudit.me.activity.KnotParagraphListingActivity;
import com.garrotix.app.trackaudit.me.activity.MyTrackAuditActivity;
import com.garrotix.app.trackaudit.me.activity.PriceChangeActivity;
import com.garrotix.app.trackaudit.me.activity.SystemMessagesActivity;
import com.garrotix.app.trackaudit.second.activity.UnderwayActivity;
import com.garrotix.app.trackaudit.second.activity.demand.CompletedActivity;
import com.garrotix.app.trackaudit.second.activity.demand.DemandActivity;
import com.garrotix.app.trackaudit.second.activity.demand.RunningActivity;
import com.garrotix.app.trackaudit.second.activity.demand.ShippingDetails;
import com.garrotix.app.trackaudit.second.activity.demand.TrainNumberInformationActivity;
import com.garrotix.app.trackaudit.second.activity.demand.UnconfirmedActivity;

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

/** Track audit (status 9): the role's screens, from an SMS-code login on. */
public class TrackAuditRoleTest extends RoleTestCase {

    /**
     * The main audit account; tests that need other data log in with 13982000002 or 13982000003
     * instead.
     */
    private static final String PHONE = "13982000001";

    @Test
    public void logsInWithAnSmsCode() {
        // The login screen is opened with status 9 so it logs in as the track-audit role.
        ConcreteLoginActivity login = open(ConcreteLoginActivity.class, "status", 9);
        click(login, R.id.tv_short_message);
        VerificationloginActivity sms = next(login, VerificationloginActivity.class);
        type(sms, R.id.et_number, PHONE);
        click(sms, R.id.tv_login);
        // Logging in before a code is requested is refused with a toast.
        waitToast("验证码不能为空");
        click(sms, R.id.tv_get_code);
        waitToast("发送验证码成功");
        // backend.lastCode gives the code issued for this role and phone, so the test can enter
        // it.
        type(sms, R.id.et_auth_code, backend.lastCode("AuditFollow", PHONE));
        click(sms, R.id.tv_login);
        TrackAuditActivity home = next(sms, TrackAuditActivity.class);
        waitText(home, R.id.tv_name, "测试跟踪审计所");
    }

    @Test
    public void showsTheDashboard() {
        TrackAuditActivity home = login(9, PHONE, TrackAuditActivity.class);
        waitText(home, R.id.tv_name, "测试跟踪审计所");
        assertEquals("全过程跟踪审计", text(home, R.id.tv_text));
        // The dashboard shows this account's count of 4; the second count is only checked to be
        // non-empty.
        assertEquals("4", text(home, R.id.tv_size));
        assertFalse(text(home, R.id.tv_size1).isEmpty());
        // This account has no important message, so both the news strip and the image are hidden.
        assertEquals(View.GONE, home.findViewById(R.id.ll_news).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_image).getVisibility());
    }

    @Test
    public void opensTheImportantMessageAndItsOrder() {
        // 13982000003 has an important message, which shows its title on the dashboard and opens a
        // dialog over the messages screen.
        TrackAuditActivity home = login(9, "13982000003", TrackAuditActivity.class);
        waitText(home, R.id.tv_title, "项目状态变更");
        click(home, R.id.ll_news);
        SystemMessagesActivity messages = next(home, SystemMessagesActivity.class);
        View dialog = latestDialog().getWindow().getDecorView();
        assertEquals("一号楼需求单已确认", text(dialog, R.id.tv_text2));
        click(dialog, R.id.tv_check);
        RunningActivity running = next(messages, RunningActivity.class);
        waitText(running, R.id.tv_name2, "测试需求单进行中");
    }

    @Test
    public void readsMessagesAndJumpsToTheirTrips() {
        TrackAuditActivity home = login(9, PHONE, TrackAuditActivity.class);
        click(home, R.id.rl_news);
        SystemMessagesActivity messages = next(home, SystemMessagesActivity.class);
        RecyclerView list = messages.findViewById(R.id.xrv);

        // Each message row has its own tv_but; its dialog's tv_check goes to the screen the
        // message points at.
        click(rowWithText(list, "车次已送达"), R.id.tv_but);
        View dialog = latestDialog().getWindow().getDecorView();
        assertEquals("车次已送达，请查看", text(dialog, R.id.tv_text2));
        click(dialog, R.id.tv_check);
        ShippingDetails trip = next(messages, ShippingDetails.class);
        waitText(trip, R.id.tv_number, "T0801");
        assertEquals("已接收", text(trip, R.id.tv_title));

        click(rowWithText(list, "车次更新"), R.id.tv_but);
        click(latestDialog().getWindow().getDecorView(), R.id.tv_check);
        TrainNumberInformationActivity trips = next(messages, TrainNumberInformationActivity.class);
        // The trip list's rows read 车次 : followed by the trip number.
        rowWithText(tab(trips, 0), "车次 : T0801");
    }

    @Test
    public void viewsAnUnconfirmedOrderWithItsCountdown() {
        DemandActivity orders = orders();
        rowWithText(tab(orders, 1), "测试需求单待确认").performClick();
        UnconfirmedActivity order = next(orders, UnconfirmedActivity.class);
        waitText(order, R.id.tv_name2, "测试需求单待确认");
        assertEquals("总需求量:  100.0 立方", text(order, R.id.tv_all));
        // Only the countdown's format is checked, because the remaining time changes as the test
        // runs.
        waitFor(() -> text(order, R.id.tv_surplus_time).matches("剩余确认时间：\\d+天\\d+小时\\d+分\\d+秒"));
    }

    @Test
    public void recreatedProjectTabsKeepTheirStatus() {
        login(9, PHONE, TrackAuditActivity.class);
        ActivityController<TrackAuditActivity> home = Robolectric.buildActivity(TrackAuditActivity.class).setup();
        click(home.get(), R.id.ll_coupons);
        // Tab 1 is selected before recreate so its fragment exists and is restored.
        tab(home.get(), 1);
        home.recreate();
        click(home.get(), R.id.ll_coupons);
        Fragment items = home.get().getSupportFragmentManager().findFragmentByTag("ItemFragment");
        // The pager is inside ItemFragment, so the tab fragment is looked up in that fragment's
        // child manager.
        RecyclerView toQuote = items.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":1").getView().findViewById(R.id.xrv);
        rowWithText(toQuote, "测试项目待报价");
        // A voided project must not appear on the to-quote tab after restoring.
        assertFalse(shows(toQuote, "测试项目已作废"));
    }

    @Test
    public void viewsACompletedOrdersTripsThenOne() {
        DemandActivity orders = orders();
        rowWithText(tab(orders, 3), "测试需求单已完成").performClick();
        CompletedActivity order = next(orders, CompletedActivity.class);
        waitText(order, R.id.tv_name2, "测试需求单已完成");
        click(order, R.id.tv_examine);
        TrainNumberInformationActivity trips = next(order, TrainNumberInformationActivity.class);
        rowWithText(tab(trips, 0), "车次 : T0803").performClick();
        ShippingDetails trip = next(trips, ShippingDetails.class);
        waitText(trip, R.id.tv_number, "T0803");
        assertEquals("11.0 立方", text(trip, R.id.tv_complete_amount));
    }

    @Test
    public void downloadsTheAuthorisationTemplateOnceAllowed() {
        // This account logs in straight to the authorisation form instead of the home screen.
        MyTrackAuditActivity form = login(9, "13982000002", MyTrackAuditActivity.class);
        click(form, R.id.tv_psd);
        // Without storage permissions the download is refused with a toast.
        waitToast("请授予读写权限");

        ShadowEnvironment.setExternalStorageDirectory(Paths.get(ConfigInfo.DOWNLOAD_PATH.replace("/tzh/download/", "")));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(form, R.id.tv_psd);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载成功,下载地址"));
        // The template is saved under DOWNLOAD_PATH in a folder named GZSJ- plus the phone number.
        assertTrue(new File(ConfigInfo.DOWNLOAD_PATH + "GZSJ-13982000002", "proxy_template.docx").isFile());
    }

    @Test
    public void showsTheDriverAppCode() {
        BuyerSetActivity set = me(login(9, PHONE, TrackAuditActivity.class), R.id.ll_set, BuyerSetActivity.class);
        click(set, R.id.ll_carriage);
        DownloadActivity download = next(set, DownloadActivity.class);
        // The code image loads after the screen opens, so the test waits for a drawable.
        waitFor(() -> ((ImageView) download.findViewById(R.id.iv_icon)).getDrawable() != null);
    }

    @Test
    public void listsPriceChangeRequestsByStatus() {
        PriceChangeActivity changes = me(login(9, PHONE, TrackAuditActivity.class), R.id.ll_changes_audit,
                PriceChangeActivity.class);
        rowWithText(tab(changes, 0), "调价记录802");
        rowWithText(tab(changes, 1), "调价记录801");
        // 802 is on tab 0 but not tab 1, so tab 1 lists only its own status.
        assertFalse(shows(tab(changes, 1), "调价记录802"));
    }

    @Test
    public void aRecreatedPriceChangeScreenStillListsThePendingChanges() {
        login(9, PHONE, TrackAuditActivity.class);
        // Recreating at once means the tab fragments are restored ones.
        PriceChangeActivity changes = Robolectric.buildActivity(PriceChangeActivity.class).setup().recreate().get();
        ViewPager vp = changes.findViewById(R.id.vp);
        rowWithText(changes.getSupportFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":1")
                .getView().<RecyclerView>findViewById(R.id.xrv), "调价记录801");
    }

    @Test
    public void aRejectionStaysARejectionWhenThePriceChangeScreenIsRecreated() {
        PriceChangeActivity changes = me(login(9, PHONE, TrackAuditActivity.class), R.id.ll_changes_audit, PriceChangeActivity.class);
        click(rowWithText(tab(changes, 1), "调价记录804"), R.id.tv_check);
        ActivityController<ChangePendingActivity> pending =
                Robolectric.buildActivity(ChangePendingActivity.class, shadowOf(changes).getNextStartedActivity()).setup();
        waitText(pending.get(), R.id.tv_subject_name, "调价记录804");
        click(pending.get(), R.id.rb2);
        type(pending.get(), R.id.edit_text, "依据不足");
        // The rejection choice and reason were entered before recreate; the submission after it
        // must still file a rejection, which places the record on tab 3.
        pending.recreate();
        waitText(pending.get(), R.id.tv_subject_name, "调价记录804");
        click(pending.get(), R.id.tv_submit);
        waitToast("已提交");
        rowWithText(tab(Robolectric.buildActivity(PriceChangeActivity.class).setup().get(), 3), "调价记录804");
    }

    @Test
    public void rejectsASettlementThenViewsItsReason() {
        KnotParagraphListingActivity settlements = me(login(9, PHONE, TrackAuditActivity.class), R.id.ll_kind_audit,
                KnotParagraphListingActivity.class);
        click(rowWithText(tab(settlements, 1), "结算单804"), R.id.tv_check);
        CheckPendingActivity pending = next(settlements, CheckPendingActivity.class);
        // Waiting for the amount shows the settlement has loaded before the rejection is entered.
        waitText(pending, R.id.tv_money, "¥ 12360 元");
        click(pending, R.id.rb2);
        type(pending, R.id.ed_text, "方量不符");
        click(pending, R.id.tv_submit);
        waitToast("已提交");

        // A fresh list reloads the settlements, so the rejected one shows under tab 3.
        KnotParagraphListingActivity again = open(KnotParagraphListingActivity.class);
        click(rowWithText(tab(again, 3), "结算单804"), R.id.tv_check);
        BeenRejectedActivity rejected = next(again, BeenRejectedActivity.class);
        waitText(rejected, R.id.tv_reason, "驳回原因：方量不符");
        // The rejected screen names the role that rejected it.
        assertEquals("跟踪审计", text(rejected, R.id.tv_rejected_people));
    }

    @Test
    public void aRejectionStaysARejectionWhenThePaymentScreenIsRecreated() {
        KnotParagraphListingActivity settlements = me(login(9, PHONE, TrackAuditActivity.class), R.id.ll_kind_audit,
                KnotParagraphListingActivity.class);
        click(rowWithText(tab(settlements, 1), "一号楼基础浇筑"), R.id.tv_check);
        ActivityController<CheckPendingActivity> pending =
                Robolectric.buildActivity(CheckPendingActivity.class, shadowOf(settlements).getNextStartedActivity()).setup();
        waitText(pending.get(), R.id.tv_order_name, "一号楼基础浇筑");
        click(pending.get(), R.id.rb2);
        type(pending.get(), R.id.ed_text, "方量不符");
        pending.recreate();
        waitText(pending.get(), R.id.tv_order_name, "一号楼基础浇筑");
        click(pending.get(), R.id.tv_submit);
        waitToast("已提交");
        rowWithText(tab(open(KnotParagraphListingActivity.class), 3), "一号楼基础浇筑");
    }

    @Test
    public void addsAPassedSettlementsTenthsExactly() {
        KnotParagraphListingActivity settlements = me(login(9, PHONE, TrackAuditActivity.class), R.id.ll_kind_audit,
                KnotParagraphListingActivity.class);
        click(rowWithText(tab(settlements, 2), "结算单802"), R.id.tv_check);
        AlreadyPassedActivity passed = next(settlements, AlreadyPassedActivity.class);
        // Exact text match: extra digits from adding decimal amounts would fail it.
        waitText(passed, R.id.tv_total_amount, "40.3立方");
    }

    @Test
    public void settlementsStayListedWhenTheListIsRecreated() {
        login(9, PHONE, TrackAuditActivity.class);
        // Recreated at once, then tab 3 still lists the rejected settlement 803.
        KnotParagraphListingActivity settlements = Robolectric.buildActivity(KnotParagraphListingActivity.class).setup().recreate().get();
        click(rowWithText(tab(settlements, 3), "结算单803"), R.id.tv_check);
        waitText(next(settlements, BeenRejectedActivity.class), R.id.tv_order_name, "结算单803");
    }

    @Test
    public void keepsTheTokenOutOfTheAddresses() {
        // Taken before login, so every address the later screens send is recorded.
        List<HttpUrl> sent = addressesSent();
        TrackAuditActivity home = login(9, PHONE, TrackAuditActivity.class);
        UnderwayActivity underway = project(home, 4, "测试项目进行中", UnderwayActivity.class);
        click(underway, R.id.tv_examine);
        DemandActivity orders = next(underway, DemandActivity.class);
        rowWithText(tab(orders, 1), "测试需求单待确认").performClick();
        UnconfirmedActivity order = next(orders, UnconfirmedActivity.class);
        waitText(order, R.id.tv_name2, "测试需求单待确认");
        // Covers addresses from the login, the project and order lists and the order screen.
        assertNoTokenInAddresses(sent);
    }

    @Test
    public void recreatedOrderTabsKeepTheirStatusAndProject() {
        login(9, PHONE, TrackAuditActivity.class);
        // Project 801, so the restored tabs must keep both project and status.
        DemandActivity orders = Robolectric.buildActivity(DemandActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DemandActivity.class).putExtra("subject_id", 801)).setup().recreate().get();
        ViewPager vp = orders.findViewById(R.id.vp);
        RecyclerView all = orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":0").getView().findViewById(R.id.xrv);
        RecyclerView toConfirm = orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":1").getView().findViewById(R.id.xrv);
        rowWithText(all, "测试需求单进行中");
        // The all tab holds the project's orders, but the one with no details is not listed.
        assertFalse(shows(all, "测试需求单无明细"));
        rowWithText(toConfirm, "测试需求单待确认");
        assertFalse(shows(toConfirm, "测试需求单进行中"));
    }

    /** The demand orders of the running project, reached from the 项目 tab. */
    private static DemandActivity orders() {
        // The projects tab's page 4 holds the running project.
        UnderwayActivity underway = project(login(9, PHONE, TrackAuditActivity.class), 4, "测试项目进行中", UnderwayActivity.class);
        click(underway, R.id.tv_examine);
        return next(underway, DemandActivity.class);
    }
}
