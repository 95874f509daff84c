/*
 * Each test logs in as the builder and reaches a list, either through the audit tiles on the
 * fourth tab or by building the list activity directly. Lists are paged through RoleTestCase's
 * page and check helpers. The tests show page 1 holding items to review, page 2 approved ones and
 * page 3 rejected ones. After a decision is submitted, listed builds a fresh list and polls for up
 * to 15 seconds for the item on its new page. Several tests recreate a list or a detail screen
 * mid-use to show that its rows, or a half-made rejection, survive the rebuild.
 */
package com.garrotix.app.build.audit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;


import com.garrotix.app.R;
import com.garrotix.app.build.RoleTestCase;
import com.garrotix.app.build.audit.activity.AuditsCompletedActivity;
import com.garrotix.app.build.audit.activity.ChangePendingActivity;
import com.garrotix.app.build.audit.activity.CompletedAuditActivity;
import com.garrotix.app.build.audit.activity.PriceChangeActivity;
import com.garrotix.app.build.audit.activity.StatusOfCheckActivity;
import com.garrotix.app.build.audit.activity.StatusTwoCheckActivity;
import com.garrotix.app.build.audit.activity.money.AlreadyPassedActivity;
import com.garrotix.app.build.audit.activity.money.BeenRejectedActivity;
import com.garrotix.app.build.audit.activity.money.CheckPendingActivity;
import com.garrotix.app.build.audit.activity.money.KnotParagraphListingActivity;
import com.garrotix.app.build.audit.fragment.AuditFragment;
import com.garrotix.app.build.home.activity.Main4Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The builder reviews completion reports, price changes and payment requests. */
public class BuildAuditTest extends RoleTestCase {

    /**
     * Goes to the audit tab, taps the given tile and returns the activity next() gives for the
     * expected class, so a wrong tile fails there.
     */
    private static <T extends Activity> T openAudit(Main4Activity main, int tile, Class<T> list) {
        click(main, R.id.ll_fourth);
        click(tab(main, AuditFragment.class), tile);
        return next(main, list);
    }

    @Test
    public void approvesACompletionReport() {
        AuditsCompletedActivity list = openAudit(loginBuilder("13970000004"), R.id.ll_completion, AuditsCompletedActivity.class);
        // Page 1 holds items waiting for review; check finds the row by name and taps its tv_check
        // button.
        check(list, 1, R.id.tv_name, "甲方完工八一");
        CompletedAuditActivity report = next(list, CompletedAuditActivity.class);
        waitText(report, R.id.tv_order_name, "甲方完工八一");
        click(report, R.id.tv_submit);
        waitToast("已提交");
        // Approving moves the report to page 2 of a newly built list, so the change must be
        // visible to a fresh load and not just to this screen.
        listed(AuditsCompletedActivity.class, 2, R.id.tv_name, "甲方完工八一");
    }

    @Test
    public void completionReportsStayListedWhenTheListIsRecreated() {
        loginBuilder("13970000004");
        // recreate() runs before any row is sought, so the pages must reload their rows after the
        // rebuild.
        AuditsCompletedActivity list = Robolectric.buildActivity(AuditsCompletedActivity.class).setup().recreate().get();
        check(list, 2, R.id.tv_name, "已通过完工八四");
        waitText(next(list, StatusOfCheckActivity.class), R.id.tv_order_name, "已通过完工八四");
    }

    @Test
    public void rejectsACompletionReportAndShowsWhy() {
        AuditsCompletedActivity list = openAudit(loginBuilder("13970000004"), R.id.ll_completion, AuditsCompletedActivity.class);
        check(list, 1, R.id.tv_name, "甲方完工八五");
        CompletedAuditActivity report = next(list, CompletedAuditActivity.class);
        waitText(report, R.id.tv_order_name, "甲方完工八五");
        // rb2 selects rejection; the reason typed next is what the rejected detail later shows
        // after its prefix.
        click(report, R.id.rb2);
        type(report, R.id.edit_text, "方量不符");
        click(report, R.id.tv_submit);
        waitToast("已提交");
        // A new list is built instead of reusing the old one, so the rejected item must come from
        // a fresh load.
        AuditsCompletedActivity again = Robolectric.buildActivity(AuditsCompletedActivity.class).setup().get();
        check(again, 3, R.id.tv_name, "甲方完工八五");
        StatusTwoCheckActivity rejected = next(again, StatusTwoCheckActivity.class);
        waitText(rejected, R.id.tv_reason, "驳回原因：方量不符");
        waitText(rejected, R.id.tv_name, "施工方");
    }

    @Test
    public void aRejectionStaysARejectionWhenTheReportScreenIsRecreated() {
        AuditsCompletedActivity list = openAudit(loginBuilder("13970000004"), R.id.ll_completion, AuditsCompletedActivity.class);
        check(list, 1, R.id.tv_name, "监理完工八六");
        // The report is built from the intent the list recorded, and the controller is kept so the
        // screen can be recreated mid-edit.
        ActivityController<CompletedAuditActivity> report =
                Robolectric.buildActivity(CompletedAuditActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        waitText(report.get(), R.id.tv_order_name, "监理完工八六");
        click(report.get(), R.id.rb2);
        type(report.get(), R.id.edit_text, "方量不符");
        // The rejection choice and the typed reason are not set again after this, so landing on
        // page 3 shows that both outlived the rebuild.
        report.recreate();
        waitText(report.get(), R.id.tv_order_name, "监理完工八六");
        click(report.get(), R.id.tv_submit);
        waitToast("已提交");
        listed(AuditsCompletedActivity.class, 3, R.id.tv_name, "监理完工八六");
    }

    @Test
    public void rejectsAPriceChangeOnlyWithAReason() {
        PriceChangeActivity list = openAudit(loginBuilder("13970000004"), R.id.ll_change, PriceChangeActivity.class);
        check(list, 1, R.id.tv_supplier, "甲方变价七一");
        ChangePendingActivity change = next(list, ChangePendingActivity.class);
        waitText(change, R.id.tv_supplier, "甲方变价七一");
        click(change, R.id.rb2);
        click(change, R.id.tv_submit);
        // A rejection with an empty reason is refused with a toast; the second submit, after a
        // reason is typed, goes through.
        waitToast("请输入拒绝原因");
        type(change, R.id.edit_text, "涨幅过高");
        click(change, R.id.tv_submit);
        waitToast("已提交");
        listed(PriceChangeActivity.class, 3, R.id.tv_supplier, "甲方变价七一");
    }

    @Test
    public void aRejectionStaysARejectionWhenThePriceChangeScreenIsRecreated() {
        PriceChangeActivity list = openAudit(loginBuilder("13970000004"), R.id.ll_change, PriceChangeActivity.class);
        check(list, 1, R.id.tv_supplier, "监理变价七二");
        ActivityController<ChangePendingActivity> change =
                Robolectric.buildActivity(ChangePendingActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        waitText(change.get(), R.id.tv_supplier, "监理变价七二");
        click(change.get(), R.id.rb2);
        type(change.get(), R.id.edit_text, "依据不足");
        // Same rebuild as for the completion report: the choice and the reason must survive for
        // the change to land on page 3.
        change.recreate();
        waitText(change.get(), R.id.tv_supplier, "监理变价七二");
        click(change.get(), R.id.tv_submit);
        waitToast("已提交");
        listed(PriceChangeActivity.class, 3, R.id.tv_supplier, "监理变价七二");
    }

    @Test
    public void aRecreatedPriceChangeScreenStillListsThePendingChanges() {
        loginBuilder("13970000004");
        PriceChangeActivity list = Robolectric.buildActivity(PriceChangeActivity.class).setup().recreate().get();
        ViewPager vp = list.findViewById(R.id.vp);
        // FragmentPagerAdapter tags each page fragment as android:switcher:<pager id>:<position>,
        // so page 1 is found without switching the pager, as the rebuild restored it.
        rowWith(rv(list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":1").getView()),
                R.id.tv_supplier, "甲方变价七一");
    }

    @Test
    public void approvesAPaymentRequest() {
        KnotParagraphListingActivity list = openAudit(loginBuilder("13970000004"), R.id.ll_demand, KnotParagraphListingActivity.class);
        // Rows in this list prefix the demand name with a label, while the detail screen shows the
        // bare name.
        check(list, 1, R.id.tv_order_name, "需求名：甲方结款七一");
        CheckPendingActivity pay = next(list, CheckPendingActivity.class);
        waitText(pay, R.id.tv_order_name, "甲方结款七一");
        click(pay, R.id.tv_submit);
        waitToast("已提交");
        listed(KnotParagraphListingActivity.class, 2, R.id.tv_order_name, "需求名：甲方结款七一");
    }

    @Test
    public void rejectsAPaymentRequestAndShowsWhy() {
        KnotParagraphListingActivity list = openAudit(loginBuilder("13970000004"), R.id.ll_demand, KnotParagraphListingActivity.class);
        check(list, 1, R.id.tv_order_name, "需求名：甲方结款七六");
        CheckPendingActivity pay = next(list, CheckPendingActivity.class);
        waitText(pay, R.id.tv_order_name, "甲方结款七六");
        click(pay, R.id.rb2);
        // This screen's reason field is ed_text, not the edit_text used by the other audit
        // screens.
        type(pay, R.id.ed_text, "单价不符");
        click(pay, R.id.tv_submit);
        waitToast("已提交");
        KnotParagraphListingActivity again = Robolectric.buildActivity(KnotParagraphListingActivity.class).setup().get();
        check(again, 3, R.id.tv_order_name, "需求名：甲方结款七六");
        BeenRejectedActivity rejected = next(again, BeenRejectedActivity.class);
        waitText(rejected, R.id.tv_reason, "驳回原因：单价不符");
        waitText(rejected, R.id.tv_rejected_people, "施工方");
    }

    @Test
    public void paymentRequestsStayListedWhenTheListIsRecreated() {
        loginBuilder("13970000004");
        KnotParagraphListingActivity list = Robolectric.buildActivity(KnotParagraphListingActivity.class).setup().recreate().get();
        // Page 2 of the recreated list must still hold approved requests, and opening one leads to
        // AlreadyPassedActivity.
        check(list, 2, R.id.tv_order_name, "需求名：已通过结款七四");
        waitText(next(list, AlreadyPassedActivity.class), R.id.tv_order_name, "已通过结款七四");
    }

    @Test
    public void aRejectionStaysARejectionWhenThePaymentScreenIsRecreated() {
        KnotParagraphListingActivity list = openAudit(loginBuilder("13970000004"), R.id.ll_demand, KnotParagraphListingActivity.class);
        // Same mid-edit rebuild check as for reports and price changes, applied to the payment
        // review screen.
        check(list, 1, R.id.tv_order_name, "需求名：一号楼基础浇筑");
        ActivityController<CheckPendingActivity> pay =
                Robolectric.buildActivity(CheckPendingActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        waitText(pay.get(), R.id.tv_order_name, "一号楼基础浇筑");
        click(pay.get(), R.id.rb2);
        type(pay.get(), R.id.ed_text, "单价不符");
        pay.recreate();
        waitText(pay.get(), R.id.tv_order_name, "一号楼基础浇筑");
        click(pay.get(), R.id.tv_submit);
        waitToast("已提交");
        listed(KnotParagraphListingActivity.class, 3, R.id.tv_order_name, "需求名：一号楼基础浇筑");
    }
}
