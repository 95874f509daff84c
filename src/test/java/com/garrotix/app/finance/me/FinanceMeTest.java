/*
 * Logs in as the finance officer and, for each test, opens a screen reached from the Me tab. The
 * tests cover audit lists and their detail screens for released demands, completion reports, price
 * changes and payments, plus messages, service, the driver app code, password change and log out.
 * Audit tests choose a row on a list tab by index and text, act on the detail screen, and then
 * check which tab the item moves to: 2 after approval, 3 after rejection. Several tests recreate a
 * list or a detail screen in the middle, to check that tabs, status and a typed rejection survive.
 */
package com.garrotix.app.finance.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrotix.app.R;
import com.garrotix.app.build.RoleTestCase;
import com.garrotix.app.finance.audit.activity.AuditsCompletedActivity;
import com.garrotix.app.finance.audit.activity.ChangePendingActivity;
import com.garrotix.app.finance.audit.activity.CompletedAuditActivity;
import com.garrotix.app.finance.audit.activity.PriceChangeActivity;
import com.garrotix.app.finance.audit.activity.PublishToAuditActivity;
import com.garrotix.app.finance.audit.activity.ReleaseAuditListActivity;
import com.garrotix.app.finance.audit.activity.StatusOfCheckActivity;
import com.garrotix.app.finance.audit.activity.TrainNumberInformationActivity;
import com.garrotix.app.finance.audit.activity.money.AlreadyPassedActivity;
import com.garrotix.app.finance.audit.activity.money.BeenRejectedActivity;
import com.garrotix.app.finance.audit.activity.money.CheckPendingActivity;
import com.garrotix.app.finance.audit.activity.money.KnotParagraphListingActivity;
import com.garrotix.app.finance.demand.activity.AccomplishActivity;
import com.garrotix.app.finance.demand.activity.DemandListActivity;
import com.garrotix.app.finance.demand.activity.InProgressActivity;
import com.garrotix.app.finance.home.activity.Main5Activity;
import com.garrotix.app.finance.me.activity.BuyerServiceActivity;
import com.garrotix.app.finance.me.activity.DownloadActivity;
import com.garrotix.app.finance.me.activity.SystemMessagesActivity;
import com.garrotix.app.finance.me.fragment.MeFragment;
import com.garrotix.app.supply.me.activity.login.ResetPasswordsActivity;
import com.garrotix.app.supply.me.activity.login.SelectActivity;

import okhttp3.HttpUrl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** What the finance officer reaches from the Me tab. */
public class FinanceMeTest extends RoleTestCase {

    /**
     * Each call logs in again with the seeded phone, switches to the Me tab, clicks the given
     * entry in MeFragment's view and expects the screen it starts.
     */
    private static <T extends Activity> T fromMe(int row, Class<T> screen) {
        Main5Activity main = loginFinance("13970000201");
        click(main, R.id.ll_me);
        click(tab(main, MeFragment.class), row);
        return next(main, screen);
    }

    @Test
    public void keepsTheTokenOutOfTheAddresses() {
        // The recorder is taken before any screen opens, so it covers the requests made while the
        // messages load.
        List<HttpUrl> sent = addressesSent();
        SystemMessagesActivity messages = fromMe(R.id.ll_message, SystemMessagesActivity.class);
        // Waiting for a seeded message row shows that the list request has finished before the
        // addresses are checked.
        rowWith(messages.findViewById(R.id.xrv), R.id.tv_title, "财务订单消息");
        assertNoTokenInAddresses(sent);
    }

    @Test
    public void approvesAReleasedDemand() {
        ReleaseAuditListActivity list = fromMe(R.id.ll_download, ReleaseAuditListActivity.class);
        // Takes the row from the list's tab 1 by its name, then expects the detail screen that the
        // row starts.
        check(list, 1, R.id.tv_name, "七一财务待审需求");
        PublishToAuditActivity demand = next(list, PublishToAuditActivity.class);
        waitText(demand, R.id.tv_order_name, "七一财务待审需求");
        click(demand, R.id.tv_submit);
        waitToast("已审核");
        // listed receives a list class rather than this instance, so the approved demand is looked
        // for on tab 2 of a newly built list.
        listed(ReleaseAuditListActivity.class, 2, R.id.tv_name, "七一财务待审需求");
    }

    @Test
    public void releasedDemandsStayListedWhenTheListIsRecreated() {
        loginFinance("13970000201");
        ReleaseAuditListActivity list = Robolectric.buildActivity(ReleaseAuditListActivity.class).setup().recreate().get();
        check(list, 2, R.id.tv_name, "七一待确认需求");
        // A row on tab 2 of this recreated list opens AccomplishActivity, while a tab 1 row opens
        // PublishToAuditActivity.
        waitText(next(list, AccomplishActivity.class), R.id.tv_order_name, "七一待确认需求");
    }

    @Test
    public void aRejectionStaysARejectionWhenTheDemandScreenIsRecreated() {
        ReleaseAuditListActivity list = fromMe(R.id.ll_download, ReleaseAuditListActivity.class);
        check(list, 1, R.id.tv_name, "七一监理待审需求");
        // The detail screen is built from the intent the list started, not reached through next.
        // This gives the test an ActivityController, so it can recreate the screen.
        ActivityController<PublishToAuditActivity> demand =
                Robolectric.buildActivity(PublishToAuditActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        waitText(demand.get(), R.id.tv_order_name, "七一监理待审需求");
        click(demand.get(), R.id.rb2);
        type(demand.get(), R.id.edit_text, "方量不符");
        // Recreated after choosing reject and typing a reason. If either is lost, the submit
        // approves, and the demand lands on tab 2 instead of tab 3.
        demand.recreate();
        waitText(demand.get(), R.id.tv_order_name, "七一监理待审需求");
        click(demand.get(), R.id.tv_submit);
        waitToast("已审核");
        listed(ReleaseAuditListActivity.class, 3, R.id.tv_name, "七一监理待审需求");
    }

    @Test
    public void approvesACompletionReportAndViewsAPassedOne() {
        AuditsCompletedActivity list = fromMe(R.id.ll_completion, AuditsCompletedActivity.class);
        // A report on tab 1 is approved here. The tab 2 row below is already passed and opens a
        // status screen instead.
        check(list, 1, R.id.tv_name, "财务完工八三");
        CompletedAuditActivity report = next(list, CompletedAuditActivity.class);
        waitText(report, R.id.tv_order_name, "财务完工八三");
        click(report, R.id.tv_submit);
        waitToast("已提交");
        check(list, 2, R.id.tv_name, "已通过完工八四");
        waitText(next(list, StatusOfCheckActivity.class), R.id.tv_order_name, "已通过完工八四");
    }

    @Test
    public void completionReportsStayListedWhenTheListIsRecreated() {
        loginFinance("13970000201");
        AuditsCompletedActivity list = Robolectric.buildActivity(AuditsCompletedActivity.class).setup().recreate().get();
        check(list, 2, R.id.tv_name, "已通过完工八四");
        waitText(next(list, StatusOfCheckActivity.class), R.id.tv_order_name, "已通过完工八四");
    }

    @Test
    public void aRejectionStaysARejectionWhenTheReportScreenIsRecreated() {
        AuditsCompletedActivity list = fromMe(R.id.ll_completion, AuditsCompletedActivity.class);
        check(list, 1, R.id.tv_name, "甲方完工八一");
        ActivityController<CompletedAuditActivity> report =
                Robolectric.buildActivity(CompletedAuditActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        waitText(report.get(), R.id.tv_order_name, "甲方完工八一");
        click(report.get(), R.id.rb2);
        type(report.get(), R.id.edit_text, "方量不符");
        report.recreate();
        waitText(report.get(), R.id.tv_order_name, "甲方完工八一");
        click(report.get(), R.id.tv_submit);
        waitToast("已提交");
        listed(AuditsCompletedActivity.class, 3, R.id.tv_name, "甲方完工八一");
    }

    @Test
    public void rejectsAPriceChangeOnlyWithAReason() {
        PriceChangeActivity list = fromMe(R.id.ll_change, PriceChangeActivity.class);
        check(list, 1, R.id.tv_supplier, "财务变价七三");
        ChangePendingActivity change = next(list, ChangePendingActivity.class);
        waitText(change, R.id.tv_supplier, "财务变价七三");
        click(change, R.id.rb2);
        // Rejecting with an empty reason must only show the reason toast. The later submit, after
        // typing, is the one that goes through.
        click(change, R.id.tv_submit);
        waitToast("请输入拒绝原因");
        type(change, R.id.edit_text, "依据不足");
        click(change, R.id.tv_submit);
        waitToast("已提交");
        listed(PriceChangeActivity.class, 3, R.id.tv_supplier, "财务变价七三");
    }

    @Test
    public void aRejectionStaysARejectionWhenThePriceChangeScreenIsRecreated() {
        PriceChangeActivity list = fromMe(R.id.ll_change, PriceChangeActivity.class);
        check(list, 1, R.id.tv_supplier, "监理变价七二");
        ActivityController<ChangePendingActivity> change =
                Robolectric.buildActivity(ChangePendingActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        waitText(change.get(), R.id.tv_supplier, "监理变价七二");
        click(change.get(), R.id.rb2);
        type(change.get(), R.id.edit_text, "依据不足");
        // Recreated after the reject choice and reason. The tab 3 check below shows that the
        // rejection survived.
        change.recreate();
        waitText(change.get(), R.id.tv_supplier, "监理变价七二");
        click(change.get(), R.id.tv_submit);
        waitToast("已提交");
        listed(PriceChangeActivity.class, 3, R.id.tv_supplier, "监理变价七二");
    }

    @Test
    public void aRecreatedPriceChangeScreenStillListsThePendingChanges() {
        loginFinance("13970000201");
        PriceChangeActivity list = Robolectric.buildActivity(PriceChangeActivity.class).setup().recreate().get();
        ViewPager vp = list.findViewById(R.id.vp);
        // Finds the restored fragment at pager position 1 by the FragmentPagerAdapter tag and
        // waits for a pending change row in it.
        rowWith(rv(list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":1").getView()),
                R.id.tv_supplier, "甲方变价七一");
    }

    @Test
    public void approvesAPendingPayment() {
        KnotParagraphListingActivity list = fromMe(R.id.ll_demand, KnotParagraphListingActivity.class);
        // Payment list rows show the name after the "需求名：" prefix, while the detail screen shows
        // it without the prefix.
        check(list, 1, R.id.tv_order_name, "需求名：财务结款七三");
        CheckPendingActivity pay = next(list, CheckPendingActivity.class);
        waitText(pay, R.id.tv_order_name, "财务结款七三");
        click(pay, R.id.tv_submit);
        waitToast("已提交");
        listed(KnotParagraphListingActivity.class, 2, R.id.tv_order_name, "需求名：财务结款七三");
    }

    @Test
    public void rejectsAPendingPaymentAndShowsWhy() {
        KnotParagraphListingActivity list = fromMe(R.id.ll_demand, KnotParagraphListingActivity.class);
        check(list, 1, R.id.tv_order_name, "需求名：财务结款七七");
        CheckPendingActivity pay = next(list, CheckPendingActivity.class);
        waitText(pay, R.id.tv_order_name, "财务结款七七");
        click(pay, R.id.rb2);
        type(pay, R.id.ed_text, "发票缺失");
        click(pay, R.id.tv_submit);
        waitToast("已提交");
        // A new list screen is built to load the statuses after the rejection. Tab 3 must hold the
        // payment, and its detail screen must show the reason typed above.
        KnotParagraphListingActivity again = Robolectric.buildActivity(KnotParagraphListingActivity.class).setup().get();
        check(again, 3, R.id.tv_order_name, "需求名：财务结款七七");
        BeenRejectedActivity rejected = next(again, BeenRejectedActivity.class);
        waitText(rejected, R.id.tv_reason, "驳回原因：发票缺失");
        // The rejected-by field must name the finance role.
        waitText(rejected, R.id.tv_rejected_people, "财务");
    }

    @Test
    public void paymentsStayListedWhenTheListIsRecreated() {
        loginFinance("13970000201");
        KnotParagraphListingActivity list = Robolectric.buildActivity(KnotParagraphListingActivity.class).setup().recreate().get();
        check(list, 2, R.id.tv_order_name, "需求名：已通过结款七四");
        waitText(next(list, AlreadyPassedActivity.class), R.id.tv_order_name, "已通过结款七四");
    }

    @Test
    public void aRejectionStaysARejectionWhenThePaymentScreenIsRecreated() {
        KnotParagraphListingActivity list = fromMe(R.id.ll_demand, KnotParagraphListingActivity.class);
        check(list, 1, R.id.tv_order_name, "需求名：一号楼基础浇筑");
        ActivityController<CheckPendingActivity> pay =
                Robolectric.buildActivity(CheckPendingActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        waitText(pay.get(), R.id.tv_order_name, "一号楼基础浇筑");
        click(pay.get(), R.id.rb2);
        type(pay.get(), R.id.ed_text, "发票缺失");
        // Recreated after the reject choice and reason. The tab 3 check below shows that the
        // rejection survived.
        pay.recreate();
        waitText(pay.get(), R.id.tv_order_name, "一号楼基础浇筑");
        click(pay.get(), R.id.tv_submit);
        waitToast("已提交");
        listed(KnotParagraphListingActivity.class, 3, R.id.tv_order_name, "需求名：一号楼基础浇筑");
    }

    @Test
    public void readsDeletesAndFollowsMessages() {
        SystemMessagesActivity messages = fromMe(R.id.ll_message, SystemMessagesActivity.class);
        RecyclerView xrv = messages.findViewById(R.id.xrv);
        // Each message's tv_but opens a dialog, and that dialog's tv_check starts the screen the
        // message points to. The order, truck and rejected payment messages lead to three
        // different screens.
        clickInRow(xrv, rowWith(xrv, R.id.tv_title, "财务订单消息"), R.id.tv_but);
        click(dialog(R.id.tv_check), R.id.tv_check);
        waitText(next(messages, InProgressActivity.class), R.id.tv_order_name, "七一进行中需求");
        clickInRow(xrv, rowWith(xrv, R.id.tv_title, "财务车次消息"), R.id.tv_but);
        click(dialog(R.id.tv_check), R.id.tv_check);
        // The truck message must pass order_id 73 in the extras of the truck screen it starts.
        assertEquals(73, next(messages, TrainNumberInformationActivity.class).getIntent().getExtras().getInt("order_id"));
        clickInRow(xrv, rowWith(xrv, R.id.tv_title, "财务结款驳回"), R.id.tv_but);
        click(dialog(R.id.tv_check), R.id.tv_check);
        waitText(next(messages, BeenRejectedActivity.class), R.id.tv_order_name, "已驳回结款七五");

        // The count is taken before the delete so that the wait below can expect exactly one row
        // fewer.
        int count = xrv.getAdapter().getItemCount();
        clickInRow(xrv, rowWith(xrv, R.id.tv_title, "财务普通通知"), R.id.delete);
        click(dialog(R.id.tv_affirm), R.id.tv_affirm);
        waitToast("删除成功");
        waitFor(() -> xrv.getAdapter().getItemCount() == count - 1);

        clickInRow(xrv, rowWith(xrv, R.id.tv_title, "财务需求变更"), R.id.tv_but);
        click(dialog(R.id.tv_check), R.id.tv_check);
        // The demand-change message opens the demand list, and the "一号楼基础浇筑" row is looked for on
        // page 0.
        RecyclerView all = rv(page(next(messages, DemandListActivity.class), 0));
        rowWith(all, R.id.tv_title, "一号楼基础浇筑");
        // As in the recreated-tabs check, no row at positions from 1 up may show the to-confirm
        // order.
        for (int i = 1; i < all.getAdapter().getItemCount(); i++) assertNotEquals("七一待确认需求", text(row(all, i), R.id.tv_title));
    }

    @Test
    public void contactsServiceAndGetsTheDriverAppCode() {
        BuyerServiceActivity service = fromMe(R.id.ll_service, BuyerServiceActivity.class);
        waitText(service, R.id.tv_phone, "400-000-0000");
        ImageView code = fromMe(R.id.ll_carriage, DownloadActivity.class).findViewById(R.id.iv_icon);
        // Waits until the code image is a bitmap exactly as wide as its ImageView, meaning it was
        // drawn at the view's size.
        waitFor(() -> code.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) code.getDrawable()).getBitmap().getWidth() == code.getWidth());
    }

    @Test
    public void meTabShowsTheOfficerAndLeadsToPasswordChangeAndLogOut() {
        Main5Activity main = loginFinance("13970000201");
        click(main, R.id.ll_me);
        View me = tab(main, MeFragment.class);
        waitText(me, R.id.tv_title, "财务七一");
        assertEquals("北京市测试区七一路1号", text(me, R.id.tv_site));
        click(me, R.id.ll_alter);
        // The password change screen must be started with type 13 in its extras.
        assertEquals(13, next(main, ResetPasswordsActivity.class).getIntent().getExtras().getInt("type"));
        // Log out needs the confirm dialog. After it, the app must show the toast, open
        // SelectActivity and remove the token from the "UserInfo" preferences.
        click(me, R.id.tv_submit);
        click(dialog(R.id.tv_affirm), R.id.tv_affirm);
        waitToast("已退出");
        next(main, SelectActivity.class);
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString("token", null));
    }
}
