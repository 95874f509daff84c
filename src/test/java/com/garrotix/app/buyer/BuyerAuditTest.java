/*
 * Robolectric tests for the purchaser's review screens reached from the Me tab: issued orders,
 * completions, supplier price changes, payment requests and settled pay orders. Each list keeps
 * its entries in the pages of the ViewPager vp. A test opens a row on page 1 to approve or reject
 * a pending item, and opens rows on later pages to view a settled or rejected one. fromMe and
 * check wrap the shared steps: log in, open the Me tab and tap a row, then find a list entry by
 * its text and tap its check button. The recreate tests build a screen through an
 * ActivityController and call recreate, so the list contents and a half-entered rejection are
 * checked on the rebuilt activity.
 */
package com.garrotix.app.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrotix.app.R;
import com.garrotix.app.buyer.home.activity.Main2Activity;
import com.garrotix.app.buyer.me.activity.AuditsCompletedActivity;
import com.garrotix.app.buyer.me.activity.ChangePendingActivity;
import com.garrotix.app.buyer.me.activity.ChangeRejectedActivity;
import com.garrotix.app.buyer.me.activity.CompletedAuditActivity;
import com.garrotix.app.buyer.me.activity.DemandRejectedActivity;
import com.garrotix.app.buyer.me.activity.IssuedAuditActivity;
import com.garrotix.app.buyer.me.activity.NeedReleaseActivity;
import com.garrotix.app.buyer.me.activity.PriceChangeActivity;
import com.garrotix.app.buyer.me.activity.PublishToAuditActivity;
import com.garrotix.app.buyer.me.activity.StatusTwoCheckActivity;
import com.garrotix.app.buyer.me.activity.money.AlreadyActivity;
import com.garrotix.app.buyer.me.activity.money.BeenRejectedActivity;
import com.garrotix.app.buyer.me.activity.money.CheckPendingActivity;
import com.garrotix.app.buyer.me.activity.money.JunctionInformationActivity;
import com.garrotix.app.buyer.me.activity.money.KnotParagraphListingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The purchaser's audits (issue, completion, price change, payment) and settlement orders. */
public class BuyerAuditTest extends BuyerTestCase {

    /** Opens an audit list from its row on the "Me" tab. */
    private static <T extends Activity> T fromMe(int row, Class<T> screen) {
        // Each test logs in again, so the Me tab and its rows are reached from a fresh
        // Main2Activity.
        Main2Activity main = login("13960000001");
        // The Me tab is selected through ll_fourth and its fragment is tagged MeFragment; row is
        // the id of the entry tapped in it, which starts the list screen.
        click(tab(main, R.id.ll_fourth, "MeFragment"), row);
        // The list is looked up as an activity started by main, because the Me tab's rows launch
        // from that activity.
        return next(main, screen);
    }

    /** Taps the row's "去审核 / 查看详情" of the list page. */
    private static void check(Activity list, int page, int listId, int textId, String text) {
        // page picks the tab of the pager, listId and textId locate the row whose text equals
        // text, and tv_check is the button inside that row that opens the detail screen.
        click(pageRow(list.findViewById(R.id.vp), page, listId, textId, text), R.id.tv_check);
    }

    /**
     * Choosing rb2 (reject) and submitting without a reason must raise the 请输入拒绝原因 toast.
     * Switching to rb lets the same submit go through, and the detail screen finishes. Page 3
     * holds an order that is already rejected, and it opens a different screen.
     */
    @Test
    public void auditsANewlyIssuedOrder() {
        IssuedAuditActivity list = fromMe(R.id.ll_issued_audit, IssuedAuditActivity.class);
        check(list, 1, R.id.xrv, R.id.tv_name, "测试二号楼浇筑");
        PublishToAuditActivity order = next(list, PublishToAuditActivity.class);
        waitText(order, R.id.tv_order_name, "测试二号楼浇筑");
        click(order, R.id.rb2);
        click(order, R.id.tv_submit);
        assertToast("请输入拒绝原因");
        click(order, R.id.rb);
        click(order, R.id.tv_submit);
        waitToast("已提交");
        assertTrue(order.isFinishing());

        check(list, 3, R.id.xrv, R.id.tv_name, "测试三号楼浇筑");
        DemandRejectedActivity rejected = next(list, DemandRejectedActivity.class);
        waitText(rejected, R.id.tv_order_name, "测试三号楼浇筑");
    }

    @Test
    public void issuedOrdersStayListedWhenTheListIsRecreated() {
        login("13960000001");
        // setup takes the activity through create, start and resume; recreate then rebuilds it
        // from its saved state, so the lookup below runs against the rebuilt pager.
        IssuedAuditActivity list = Robolectric.buildActivity(IssuedAuditActivity.class).setup().recreate().get();
        // Page 2 of the issued list opens NeedReleaseActivity, not the audit screen.
        check(list, 2, R.id.xrv, R.id.tv_name, "测试一号楼浇筑");
        waitText(next(list, NeedReleaseActivity.class), R.id.tv_order_name, "测试一号楼浇筑");
    }

    @Test
    public void auditsAnOrdersCompletion() {
        AuditsCompletedActivity list = fromMe(R.id.ll_complete_review, AuditsCompletedActivity.class);
        check(list, 1, R.id.xrv, R.id.tv_name, "测试一号楼浇筑");
        CompletedAuditActivity order = next(list, CompletedAuditActivity.class);
        waitText(order, R.id.tv_instructions, "第一批完成");
        assertEquals("项目经理", text(order, R.id.tv_check_user));
        click(order, R.id.rb2);
        click(order, R.id.tv_submit);
        assertToast("请输入拒绝原因");
        // On this screen the rejection reason goes into edit_text; the submit after it succeeds
        // where the one without text only raised the toast.
        type(order, R.id.edit_text, "方量不符");
        click(order, R.id.tv_submit);
        waitToast("已提交");
        assertTrue(order.isFinishing());
    }

    @Test
    public void showsARejectedCompletionWithoutPrices() {
        AuditsCompletedActivity list = fromMe(R.id.ll_complete_review, AuditsCompletedActivity.class);
        check(list, 3, R.id.xrv, R.id.tv_name, "测试四号楼浇筑");
        StatusTwoCheckActivity order = next(list, StatusTwoCheckActivity.class);
        waitText(order, R.id.tv_reason, "方量不符");
        // The first row of the rejected completion shows dashes where a used quantity would be.
        assertEquals("使用方量：-- 立方", text(item(order.findViewById(R.id.rv_list), 0), R.id.tv_complete_amount));
    }

    @Test
    public void completionsStayListedWhenTheListIsRecreated() {
        login("13960000001");
        AuditsCompletedActivity list = Robolectric.buildActivity(AuditsCompletedActivity.class).setup().recreate().get();
        check(list, 3, R.id.xrv, R.id.tv_name, "测试四号楼浇筑");
        waitText(next(list, StatusTwoCheckActivity.class), R.id.tv_order_name, "测试四号楼浇筑");
    }

    @Test
    public void auditsASuppliersPriceChange() {
        // Price changes are found by supplier name, not by order name. The pending change is
        // approved, and page 3 then shows a rejected change from the same supplier with its reason
        // and the 已驳回 status.
        PriceChangeActivity list = fromMe(R.id.ll_changes_audit, PriceChangeActivity.class);
        check(list, 1, R.id.xrv, R.id.tv_supplier, "测试供应商甲");
        ChangePendingActivity change = next(list, ChangePendingActivity.class);
        waitText(change, R.id.tv_change, "按施工地信息指导价上浮2%");
        assertEquals("2024-06-10 ～ 长期", text(change, R.id.tv_deadline));
        click(change, R.id.rb2);
        click(change, R.id.tv_submit);
        assertToast("请输入拒绝原因");
        click(change, R.id.rb);
        click(change, R.id.tv_submit);
        waitToast("已提交");

        check(list, 3, R.id.xrv, R.id.tv_supplier, "测试供应商甲");
        ChangeRejectedActivity rejected = next(list, ChangeRejectedActivity.class);
        waitText(rejected, R.id.tv_reason, "驳回原因：涨幅过高");
        assertEquals("已驳回", text(rejected, R.id.tv_type));
    }

    @Test
    public void aRecreatedPriceChangeScreenStillListsThePriceChanges() {
        login("13960000001");
        PriceChangeActivity list = Robolectric.buildActivity(PriceChangeActivity.class).setup().recreate().get();
        ViewPager vp = list.findViewById(R.id.vp);
        // FragmentPagerAdapter tags each page fragment android:switcher:<pager id>:<position>.
        // Here the pages live in the activity's own fragment manager, so page 0's list is read
        // directly, without the check helper.
        RecyclerView rows = list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":0")
                .getView().findViewById(R.id.xrv);
        // Position 1 is read below, so the wait is for more than one item, not just for a
        // non-empty adapter.
        waitFor(() -> rows.getAdapter().getItemCount() > 1);
        assertEquals("测试供应商甲", text(item(rows, 1), R.id.tv_supplier));
    }

    @Test
    public void auditsAPaymentRequest() {
        KnotParagraphListingActivity list = fromMe(R.id.ll_kind_audit, KnotParagraphListingActivity.class);
        // Payment request rows carry the 需求名： prefix, which the detail screens leave off their
        // order name.
        check(list, 1, R.id.rv_list, R.id.tv_order_name, "需求名：测试一号楼浇筑");
        CheckPendingActivity pay = next(list, CheckPendingActivity.class);
        waitText(pay, R.id.tv_money, "¥ 50400 元");
        click(pay, R.id.rb2);
        click(pay, R.id.tv_submit);
        assertToast("请输入拒绝原因");
        // The payment screen takes its rejection reason in ed_text, not edit_text as on the order
        // screens.
        type(pay, R.id.ed_text, "金额有误");
        click(pay, R.id.tv_submit);
        waitToast("已提交");

        check(list, 3, R.id.rv_list, R.id.tv_order_name, "需求名：测试二号楼浇筑");
        BeenRejectedActivity rejected = next(list, BeenRejectedActivity.class);
        waitText(rejected, R.id.tv_reason, "驳回原因：金额有误");
        // The rejected request names, in tv_rejected_people, the role that rejected it.
        assertEquals("财务", text(rejected, R.id.tv_rejected_people));
    }

    @Test
    public void paymentRequestsStayListedWhenTheListIsRecreated() {
        login("13960000001");
        KnotParagraphListingActivity list = Robolectric.buildActivity(KnotParagraphListingActivity.class).setup().recreate().get();
        check(list, 3, R.id.rv_list, R.id.tv_order_name, "需求名：测试二号楼浇筑");
        waitText(next(list, BeenRejectedActivity.class), R.id.tv_order_name, "测试二号楼浇筑");
    }

    @Test
    public void aRejectionStaysARejectionWhenThePaymentScreenIsRecreated() {
        KnotParagraphListingActivity list = fromMe(R.id.ll_kind_audit, KnotParagraphListingActivity.class);
        check(list, 1, R.id.rv_list, R.id.tv_order_name, "需求名：一号楼基础浇筑");
        // The detail screen is built from the Intent the list started, rather than through next,
        // so the test holds an ActivityController and can recreate it after rb2 is chosen and a
        // reason is typed.
        ActivityController<CheckPendingActivity> pay =
                Robolectric.buildActivity(CheckPendingActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        waitText(pay.get(), R.id.tv_order_name, "一号楼基础浇筑");
        click(pay.get(), R.id.rb2);
        type(pay.get(), R.id.ed_text, "金额有误");
        // After recreate, pay.get() returns the new instance. The submit that follows has to file
        // a rejection, because the request is then expected among the rejected ones.
        pay.recreate();
        waitText(pay.get(), R.id.tv_order_name, "一号楼基础浇筑");
        click(pay.get(), R.id.tv_submit);
        waitToast("已提交");
        // A new list screen is built, and the request is looked up on page 3, the page whose rows
        // open BeenRejectedActivity.
        pageRow(Robolectric.buildActivity(KnotParagraphListingActivity.class).setup().get().findViewById(R.id.vp), 3,
                R.id.rv_list, R.id.tv_order_name, "需求名：一号楼基础浇筑");
    }

    @Test
    public void showsASettledPayOrder() {
        // Settled pay orders are on page 2 of the settlement list and open AlreadyActivity, whose
        // ll_cash block must be visible.
        JunctionInformationActivity list = fromMe(R.id.ll_money, JunctionInformationActivity.class);
        check(list, 2, R.id.rv_list, R.id.tv_order_name, "需求名：测试一号楼浇筑");
        AlreadyActivity paid = next(list, AlreadyActivity.class);
        waitText(paid, R.id.tv_money2, "¥ 50400");
        assertEquals(View.VISIBLE, paid.findViewById(R.id.ll_cash).getVisibility());
    }

    @Test
    public void payOrdersStayListedWhenTheListIsRecreated() {
        login("13960000001");
        JunctionInformationActivity list = Robolectric.buildActivity(JunctionInformationActivity.class).setup().recreate().get();
        // The amount on the order that opens confirms that the right row was found after the
        // rebuild.
        check(list, 2, R.id.rv_list, R.id.tv_order_name, "需求名：测试一号楼浇筑");
        waitText(next(list, AlreadyActivity.class), R.id.tv_money2, "¥ 50400");
    }
}
