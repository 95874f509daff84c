/*
 * Drives the settlement-record screens under Robolectric. records() logs in and opens the record
 * list from the fourth tab; page() switches the list's ViewPager to a tab and returns that tab's
 * fragment view; openRecord() clicks a row's check button on that page and returns the detail
 * screen after checking the record id it received. Each test ties a tab index to one detail
 * activity class, so the tab numbers, row texts and screen classes here must stay in step with the
 * list's page order.
 */
package com.garrotix.app.supply.me.activity.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.garrotix.app.R;
import com.garrotix.app.adapter.ViewPagerAdapter;
import com.garrotix.app.supply.SupplyTestCase;
import com.garrotix.app.supply.home.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Settlement records, listed by state from "Me", confirmed or disputed, completed per model, sent
 * with the receiving account, and viewed while they are reviewed and paid.
 */
public class SettlementTest extends SupplyTestCase {

    /**
     * Each call logs in again and walks main screen, fourth tab, settlement entry. A test that
     * calls it twice therefore gets a second, newly opened list rather than the one it already
     * holds.
     */
    private static JunctionWithInformationActivity records() {
        MainActivity main = login("13800000001");
        click(main, R.id.ll_fourth);
        click(main, R.id.ll_money);
        return next(main, JunctionWithInformationActivity.class);
    }

    /**
     * The fragment's view can still be null right after setCurrentItem. The wait polls the same
     * adapter item until it has a view, and only then is that view read again and returned.
     */
    private static View page(JunctionWithInformationActivity records, int tab) {
        ViewPager vp = records.findViewById(R.id.vp);
        vp.setCurrentItem(tab);
        waitFor(() -> ((ViewPagerAdapter) vp.getAdapter()).getItem(tab).getView() != null);
        return ((ViewPagerAdapter) vp.getAdapter()).getItem(tab).getView();
    }

    /**
     * Row text is a fixed prefix plus the id: id 5004 matches the row showing "五号结算5004". The
     * "record_id" extra defaults to 0 when absent, so a missing extra fails the equality check
     * instead of throwing.
     */
    private static <T extends Activity> T openRecord(JunctionWithInformationActivity records, int tab, int id, Class<T> screen) {
        click(row(page(records, tab), R.id.rv_list, "五号结算" + id), R.id.tv_check);
        T opened = next(records, screen);
        assertEquals(id, opened.getIntent().getIntExtra("record_id", 0));
        return opened;
    }

    @Test
    public void recordsUnderReviewAndPaidAreViewed() {
        JunctionWithInformationActivity records = records();
        // Tabs 3 to 6 each open a different screen class. Every screen is checked only after its
        // order name appears, because the title may be filled in after the screen opens.
        PlatformAuditActivity platform = openRecord(records, 3, 5004, PlatformAuditActivity.class);
        waitFor(() -> "五号结算5004".equals(text(platform, R.id.tv_order_name)));
        PlatformTwoAuditActivity purchaser = openRecord(records, 4, 5005, PlatformTwoAuditActivity.class);
        waitFor(() -> "五号结算5005".equals(text(purchaser, R.id.tv_order_name)));
        OutstandingPaymentActivity awaiting = openRecord(records, 5, 5006, OutstandingPaymentActivity.class);
        waitFor(() -> "五号结算5006".equals(text(awaiting, R.id.tv_order_name)));
        AlreadyActivity paid = openRecord(records, 6, 5007, AlreadyActivity.class);
        waitFor(() -> "五号结算5007".equals(text(paid, R.id.tv_order_name)));
        // Only the paid screen is also checked for the receiving company.
        assertEquals("五号收款公司", text(paid, R.id.tv_unit));
    }

    @Test
    public void paidRecordsStayListedWhenTheListIsRecreated() {
        login("13800000001");
        // The list is built directly, not reached from the main screen, and it is recreated before
        // use. Tab 6 must still resolve its fragment view through the adapter after the
        // recreation.
        JunctionWithInformationActivity records = Robolectric.buildActivity(JunctionWithInformationActivity.class).setup().recreate().get();
        AlreadyActivity paid = openRecord(records, 6, 5007, AlreadyActivity.class);
        waitFor(() -> "五号结算5007".equals(text(paid, R.id.tv_order_name)));
    }

    @Test
    public void recordWithoutOrderPlaceIsShown() {
        JunctionWithInformationActivity records = records();
        // This row is matched by name alone rather than through openRecord. Its name does not
        // follow the prefix-plus-id pattern, and no record_id is checked.
        click(row(page(records, 1), R.id.rv_list, "一号楼基础浇筑"), R.id.tv_check);
        ConfirmationOfReceptionActivity confirm = next(records, ConfirmationOfReceptionActivity.class);
        waitFor(() -> "一号楼基础浇筑".equals(text(confirm, R.id.tv_order_name)));
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.ll_feedback).getVisibility());
    }

    @Test
    public void recordIsConfirmedAfterADisputeAskedForANote() {
        ConfirmationOfReceptionActivity confirm = openRecord(records(), 1, 5001, ConfirmationOfReceptionActivity.class);
        waitFor(() -> "五号结算5001".equals(text(confirm, R.id.tv_order_name)));
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.ll_feedback).getVisibility());
        // Submitting with rb_1 chosen and no note must be refused with the note prompt. Switching
        // to rb then lets the same submit succeed and finish the screen.
        click(confirm, R.id.rb_1);
        click(confirm, R.id.tv_submit);
        assertEquals("请输入备注!", ShadowToast.getTextOfLatestToast());
        click(confirm, R.id.rb);
        click(confirm, R.id.tv_submit);
        toast("已提交");
        assertTrue(confirm.isFinishing());

        // Looking up record 5001 on tab 2 of a newly opened list is the check that the
        // confirmation moved it there.
        row(page(records(), 2), R.id.rv_list, "五号结算5001");
    }

    @Test
    public void settlementItemsAreFilledPerModel() {
        ConfirmationOfReceptionActivity confirm = openRecord(records(), 1, 5002, ConfirmationOfReceptionActivity.class);
        waitFor(() -> "五号结算5002".equals(text(confirm, R.id.tv_order_name)));
        // tv_ce_ion must be visible for record 5002 before the per-model items screen can be
        // reached.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_ce_ion).getVisibility());
        click(confirm, R.id.tv_ce_ion);
        PerfectMoneyActivity items = next(confirm, PerfectMoneyActivity.class);
        View model = row(items, R.id.rv_list, "C30");
        click(model, R.id.rb);
        // The radio button's checked state is read directly, so the click on the row is shown to
        // have selected that model.
        assertTrue(((android.widget.RadioButton) model.findViewById(R.id.rb)).isChecked());
        click(items, R.id.tv_quit);
        toast("已提交");
    }

    @Test
    public void paymentIsRequestedWithAnotherReceivingAccount() {
        ToSubmitActivity submit = openRecord(records(), 2, 5003, ToSubmitActivity.class);
        // The wait for a non-empty bank name means the later assertion compares against a replaced
        // value, not one that was never loaded.
        waitFor(() -> !text(submit, R.id.tv_bank).isEmpty());
        click(submit, R.id.tv_other);
        Intent choose = routed(submit, BankNumActivity.class);
        // The account picker is built by hand from the routed intent. Its result is then fed back
        // with receiveResult, because Robolectric does not pass results between activities by
        // itself.
        BankNumActivity accounts = Robolectric.buildActivity(BankNumActivity.class, choose).setup().get();
        // Confirming with no account chosen must show the selection prompt and leave the picker
        // open for the next click.
        click(accounts, R.id.tv_quit);
        assertEquals("请选择收款账户!", ShadowToast.getTextOfLatestToast());
        click(row(accounts, R.id.rv_list, "五号看卡银行"), R.id.iv_img);
        click(accounts, R.id.tv_quit);
        shadowOf(submit).receiveResult(choose, shadowOf(accounts).getResultCode(), shadowOf(accounts).getResultIntent());
        assertEquals("五号看卡银行", text(submit, R.id.tv_bank));
        click(submit, R.id.tv_submit);
        toast("已提交");
    }
}
