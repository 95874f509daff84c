/*
 * Walks the supervisor's audit screens. A test logs the main account in, opens a list from a tile
 * on the audit tab, picks a row by its expected page and text, and decides on the detail screen.
 * It then expects the item on another page of that list. Several tests rebuild a list or detail
 * screen with ActivityController.recreate to prove that a chosen reject option, a typed reason,
 * and the ViewPager page fragments survive a configuration change. The last test checks that none
 * of the request addresses sent during a review carries the login token.
 */
package com.garrotix.app.other.audit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.garrotix.app.R;
import com.garrotix.app.build.RoleTestCase;
import com.garrotix.app.other.audit.activity.AuditsCompletedActivity;
import com.garrotix.app.other.audit.activity.ChangePendingActivity;
import com.garrotix.app.other.audit.activity.CompletedAuditActivity;
import com.garrotix.app.other.audit.activity.PriceChangeActivity;
import com.garrotix.app.other.audit.activity.PublishToAuditActivity;
import com.garrotix.app.other.audit.activity.ReleaseAuditListActivity;
import com.garrotix.app.other.audit.activity.StatusOfCheckActivity;
import com.garrotix.app.other.audit.activity.StatusTwoCheckActivity;
import com.garrotix.app.other.audit.activity.money.AlreadyPassedActivity;
import com.garrotix.app.other.audit.activity.money.BeenRejectedActivity;
import com.garrotix.app.other.audit.activity.money.CheckPendingActivity;
import com.garrotix.app.other.audit.activity.money.KnotParagraphListingActivity;
import com.garrotix.app.other.audit.fragment.AuditFragment;
import com.garrotix.app.other.demand.activity.ConfirmedActivity;
import com.garrotix.app.other.home.activity.Main3Activity;

import okhttp3.HttpUrl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The supervisor reviews released demands, completion reports, price changes and payments. */
public class OtherAuditTest extends RoleTestCase {

    /**
     * Switches to the audit tab through ll_fourth, clicks the given tile on AuditFragment, and
     * returns the activity that tile started, typed as the list class the caller names.
     */
    private static <T extends Activity> T openAudit(Main3Activity main, int tile, Class<T> list) {
        click(main, R.id.ll_fourth);
        click(tab(main, AuditFragment.class), tile);
        return next(main, list);
    }

    @Test
    public void rejectsAReleasedDemandOnlyWithAReason() {
        ReleaseAuditListActivity list = openAudit(loginManage("13970000101"), R.id.ll_download, ReleaseAuditListActivity.class);
        // The demand is expected on page 1 of the list. After the rejection it is expected on page
        // 3.
        check(list, 1, R.id.tv_name, "七一监理待审需求");
        PublishToAuditActivity demand = next(list, PublishToAuditActivity.class);
        waitText(demand, R.id.tv_order_name, "七一监理待审需求");
        click(demand, R.id.rb2);
        // Submitting with rb2 chosen but an empty reason must be refused with a prompt. Only after
        // text is typed into edit_text does the same submit go through.
        click(demand, R.id.tv_submit);
        waitToast("请您输入拒绝原因");
        type(demand, R.id.edit_text, "方量不足");
        click(demand, R.id.tv_submit);
        waitToast("已审核");
        listed(ReleaseAuditListActivity.class, 3, R.id.tv_name, "七一监理待审需求");
    }

    @Test
    public void aRejectionStaysARejectionWhenTheDemandScreenIsRecreated() {
        ReleaseAuditListActivity list = openAudit(loginManage("13970000101"), R.id.ll_download, ReleaseAuditListActivity.class);
        check(list, 1, R.id.tv_name, "七一财务待审需求");
        // The detail screen is built from the intent the list actually started, giving a
        // controller that can be recreated instead of the plain activity that next returns.
        ActivityController<PublishToAuditActivity> demand =
                Robolectric.buildActivity(PublishToAuditActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        waitText(demand.get(), R.id.tv_order_name, "七一财务待审需求");
        click(demand.get(), R.id.rb2);
        type(demand.get(), R.id.edit_text, "方量不符");
        // Recreating after choosing reject and typing a reason checks that both survive. If either
        // were lost, the submit would not put the demand on page 3.
        demand.recreate();
        waitText(demand.get(), R.id.tv_order_name, "七一财务待审需求");
        click(demand.get(), R.id.tv_submit);
        waitToast("已审核");
        listed(ReleaseAuditListActivity.class, 3, R.id.tv_name, "七一财务待审需求");
    }

    @Test
    public void releasedDemandsStayListedWhenTheListIsRecreated() {
        loginManage("13970000101");
        // setup().recreate() rebuilds the list before any interaction. Page 2 must still come back
        // with its rows, and its row click must still start ConfirmedActivity.
        ReleaseAuditListActivity list = Robolectric.buildActivity(ReleaseAuditListActivity.class).setup().recreate().get();
        check(list, 2, R.id.tv_name, "七一待确认需求");
        waitText(next(list, ConfirmedActivity.class), R.id.tv_order_name, "七一待确认需求");
    }

    @Test
    public void approvesACompletionReport() {
        AuditsCompletedActivity list = openAudit(loginManage("13970000101"), R.id.ll_completion, AuditsCompletedActivity.class);
        check(list, 1, R.id.tv_name, "监理完工八二");
        CompletedAuditActivity report = next(list, CompletedAuditActivity.class);
        waitText(report, R.id.tv_order_name, "监理完工八二");
        // Submitting without touching rb2 is the approve path, after which the report is expected
        // on page 2.
        click(report, R.id.tv_submit);
        waitToast("已提交");
        listed(AuditsCompletedActivity.class, 2, R.id.tv_name, "监理完工八二");
    }

    @Test
    public void completionReportsStayListedWhenTheListIsRecreated() {
        loginManage("13970000101");
        AuditsCompletedActivity list = Robolectric.buildActivity(AuditsCompletedActivity.class).setup().recreate().get();
        check(list, 2, R.id.tv_name, "已通过完工八四");
        waitText(next(list, StatusOfCheckActivity.class), R.id.tv_order_name, "已通过完工八四");
    }

    @Test
    public void rejectsACompletionReportAndShowsWhy() {
        AuditsCompletedActivity list = openAudit(loginManage("13970000101"), R.id.ll_completion, AuditsCompletedActivity.class);
        check(list, 1, R.id.tv_name, "监理完工八六");
        CompletedAuditActivity report = next(list, CompletedAuditActivity.class);
        waitText(report, R.id.tv_order_name, "监理完工八六");
        click(report, R.id.rb2);
        type(report, R.id.edit_text, "养护未完成");
        click(report, R.id.tv_submit);
        waitToast("已提交");
        // A new list instance is built to read the pages again. The rejected report on page 3
        // opens StatusTwoCheckActivity, which shows the prefixed reason and the reviewing role.
        AuditsCompletedActivity again = Robolectric.buildActivity(AuditsCompletedActivity.class).setup().get();
        check(again, 3, R.id.tv_name, "监理完工八六");
        StatusTwoCheckActivity rejected = next(again, StatusTwoCheckActivity.class);
        waitText(rejected, R.id.tv_reason, "驳回原因：养护未完成");
        waitText(rejected, R.id.tv_name, "监理");
    }

    @Test
    public void aRejectionStaysARejectionWhenTheReportScreenIsRecreated() {
        AuditsCompletedActivity list = openAudit(loginManage("13970000101"), R.id.ll_completion, AuditsCompletedActivity.class);
        check(list, 1, R.id.tv_name, "甲方完工八五");
        ActivityController<CompletedAuditActivity> report =
                Robolectric.buildActivity(CompletedAuditActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        waitText(report.get(), R.id.tv_order_name, "甲方完工八五");
        click(report.get(), R.id.rb2);
        type(report.get(), R.id.edit_text, "方量不符");
        report.recreate();
        waitText(report.get(), R.id.tv_order_name, "甲方完工八五");
        click(report.get(), R.id.tv_submit);
        waitToast("已提交");
        listed(AuditsCompletedActivity.class, 3, R.id.tv_name, "甲方完工八五");
    }

    @Test
    public void approvesAPriceChange() {
        PriceChangeActivity list = openAudit(loginManage("13970000101"), R.id.ll_change, PriceChangeActivity.class);
        check(list, 1, R.id.tv_supplier, "监理变价七二");
        ChangePendingActivity change = next(list, ChangePendingActivity.class);
        waitText(change, R.id.tv_supplier, "监理变价七二");
        click(change, R.id.tv_submit);
        waitToast("已提交");
        listed(PriceChangeActivity.class, 2, R.id.tv_supplier, "监理变价七二");
    }

    @Test
    public void aRecreatedPriceChangeScreenStillListsThePendingChanges() {
        loginManage("13970000101");
        PriceChangeActivity list = Robolectric.buildActivity(PriceChangeActivity.class).setup().recreate().get();
        ViewPager vp = list.findViewById(R.id.vp);
        // ViewPager page fragments are tagged "android:switcher:<pager id>:<position>". Looking up
        // position 1 by that tag finds the fragment the fragment manager restored after recreate.
        rowWith(rv(list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":1").getView()),
                R.id.tv_supplier, "甲方变价七一");
    }

    @Test
    public void aRejectionStaysARejectionWhenThePriceChangeScreenIsRecreated() {
        PriceChangeActivity list = openAudit(loginManage("13970000101"), R.id.ll_change, PriceChangeActivity.class);
        check(list, 1, R.id.tv_supplier, "财务变价七三");
        ActivityController<ChangePendingActivity> change =
                Robolectric.buildActivity(ChangePendingActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        waitText(change.get(), R.id.tv_supplier, "财务变价七三");
        click(change.get(), R.id.rb2);
        type(change.get(), R.id.edit_text, "依据不足");
        change.recreate();
        waitText(change.get(), R.id.tv_supplier, "财务变价七三");
        click(change.get(), R.id.tv_submit);
        waitToast("已提交");
        listed(PriceChangeActivity.class, 3, R.id.tv_supplier, "财务变价七三");
    }

    @Test
    public void rejectsAPaymentRequestOnlyWithAReason() {
        KnotParagraphListingActivity list = openAudit(loginManage("13970000101"), R.id.ll_demand, KnotParagraphListingActivity.class);
        // Payment rows show the demand name behind a prefix, while the detail screen shows the
        // bare name. This screen's reason field is ed_text, not edit_text.
        check(list, 1, R.id.tv_order_name, "需求名：监理结款七二");
        CheckPendingActivity pay = next(list, CheckPendingActivity.class);
        waitText(pay, R.id.tv_order_name, "监理结款七二");
        click(pay, R.id.rb2);
        click(pay, R.id.tv_submit);
        waitToast("请输入拒绝原因");
        type(pay, R.id.ed_text, "金额有误");
        click(pay, R.id.tv_submit);
        waitToast("已提交");
        // On a fresh list the rejected payment sits on page 3. Its detail screen shows the
        // prefixed reason and puts the reviewer in tv_rejected_people.
        KnotParagraphListingActivity again = Robolectric.buildActivity(KnotParagraphListingActivity.class).setup().get();
        check(again, 3, R.id.tv_order_name, "需求名：监理结款七二");
        BeenRejectedActivity rejected = next(again, BeenRejectedActivity.class);
        waitText(rejected, R.id.tv_reason, "驳回原因：金额有误");
        waitText(rejected, R.id.tv_rejected_people, "监理");
    }

    @Test
    public void paymentRequestsStayListedWhenTheListIsRecreated() {
        loginManage("13970000101");
        KnotParagraphListingActivity list = Robolectric.buildActivity(KnotParagraphListingActivity.class).setup().recreate().get();
        check(list, 2, R.id.tv_order_name, "需求名：已通过结款七四");
        waitText(next(list, AlreadyPassedActivity.class), R.id.tv_order_name, "已通过结款七四");
    }

    @Test
    public void aRejectionStaysARejectionWhenThePaymentScreenIsRecreated() {
        KnotParagraphListingActivity list = openAudit(loginManage("13970000101"), R.id.ll_demand, KnotParagraphListingActivity.class);
        check(list, 1, R.id.tv_order_name, "需求名：一号楼基础浇筑");
        ActivityController<CheckPendingActivity> pay =
                Robolectric.buildActivity(CheckPendingActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        waitText(pay.get(), R.id.tv_order_name, "一号楼基础浇筑");
        click(pay.get(), R.id.rb2);
        type(pay.get(), R.id.ed_text, "金额有误");
        pay.recreate();
        waitText(pay.get(), R.id.tv_order_name, "一号楼基础浇筑");
        click(pay.get(), R.id.tv_submit);
        waitToast("已提交");
        listed(KnotParagraphListingActivity.class, 3, R.id.tv_order_name, "需求名：一号楼基础浇筑");
    }

    @Test
    public void keepsTheTokenOutOfTheAddresses() {
        // The address list is obtained before logging in and checked only after the detail screen
        // has loaded, so the login, list and detail requests all fall within the check.
        List<HttpUrl> sent = addressesSent();
        Main3Activity main = loginManage("13970000101");
        ReleaseAuditListActivity list = openAudit(main, R.id.ll_download, ReleaseAuditListActivity.class);
        check(list, 1, R.id.tv_name, "七一监理待审需求");
        PublishToAuditActivity demand = next(list, PublishToAuditActivity.class);
        waitText(demand, R.id.tv_order_name, "七一监理待审需求");
        assertNoTokenInAddresses(sent);
    }
}
