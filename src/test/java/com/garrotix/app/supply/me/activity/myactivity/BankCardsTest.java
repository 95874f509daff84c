/*
 * Tests the supplier's receiving-account screens. cards() logs in and opens the card list from the
 * fourth tab, and each test acts on a row found by its bank name. Add and edit are checked on a
 * newly built list activity. Delete is checked on the open list by scanning its attached rows with
 * listed().
 */
package com.garrotix.app.supply.me.activity.myactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.garrotix.app.R;
import com.garrotix.app.supply.SupplyTestCase;
import com.garrotix.app.supply.home.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The supplier's receiving accounts (bank cards): listed from "Me", added, viewed, edited, deleted.
 */
public class BankCardsTest extends SupplyTestCase {

    private static WorldFirstActivity cards() {
        MainActivity main = login("13800000001");
        click(main, R.id.ll_fourth);
        click(main, R.id.ll_nra);
        return next(main, WorldFirstActivity.class);
    }

    /**
     * Scans only the RecyclerView children currently attached. A card scrolled out of view
     * therefore counts as not listed.
     */
    private static boolean listed(WorldFirstActivity cards, String bank) {
        for (int i = 0; i < cards.rv_list.getChildCount(); i++) {
            if (shows(cards.rv_list.getChildAt(i), bank)) return true;
        }
        return false;
    }

    @Test
    public void cardIsDeleted() {
        WorldFirstActivity cards = cards();
        click(row(cards, R.id.rv_list, "五号删卡银行"), R.id.tv_delete);
        // Deleting needs confirmation through tv_affirm in the dialog that the delete button
        // opens.
        click(latestDialog().getWindow().getDecorView(), R.id.tv_affirm);
        toast("删除成功");
        // The item count must be above zero, so an empty or not-yet-reloaded list cannot pass the
        // "absent" check just by being empty.
        waitFor(() -> cards.adapter.getItemCount() > 0 && !listed(cards, "五号删卡银行"));
    }

    @Test
    public void cardIsAdded() {
        WorldFirstActivity cards = cards();
        click(cards, R.id.tv_add);
        AddBankCardActivity add = next(cards, AddBankCardActivity.class);
        type(add, R.id.et_name, "五号新增公司");
        // With only the name filled, submit must stop at the bank prompt. This pins down that the
        // bank field is validated before the remaining fields.
        click(add, R.id.tv_submit);
        assertEquals("请输入开户银行", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_yh, "五号新增银行");
        type(add, R.id.et_account, "6222000000005999");
        type(add, R.id.et_ird, "91110000000005999X");
        type(add, R.id.et_site, "北京市示例路9号");
        type(add, R.id.et_phone, "010-80005999");
        click(add, R.id.tv_submit);
        toast("提交成功");
        assertTrue(add.isFinishing());
        // A new list activity is built after the editor finishes, so the added bank must show up
        // on a fresh load.
        row(Robolectric.buildActivity(WorldFirstActivity.class).setup().get(), R.id.rv_list, "五号新增银行");
    }

    @Test
    public void cardIsViewed() {
        WorldFirstActivity cards = cards();
        click(row(cards, R.id.rv_list, "五号看卡银行"), R.id.tv_check);
        BankCardInformationActivity card = next(cards, BankCardInformationActivity.class);
        waitFor(() -> "五号看卡银行".equals(text(card, R.id.tv_yh)));
        assertEquals("五号看卡公司", text(card, R.id.tv_name));
        // This card's default-account flag is expected to read "否".
        assertEquals("否", text(card, R.id.tv_set));
    }

    @Test
    public void cardIsEdited() {
        WorldFirstActivity cards = cards();
        click(row(cards, R.id.rv_list, "五号改卡银行"), R.id.tv_amend);
        ChangeInfoActivity change = next(cards, ChangeInfoActivity.class);
        // The wait for the prefilled bank name keeps a late load from overwriting the text typed
        // next.
        waitFor(() -> "五号改卡银行".equals(((EditText) change.findViewById(R.id.et_yh)).getText().toString()));
        type(change, R.id.et_yh, "五号已改银行");
        click(change, R.id.tv_submit);
        toast("提交成功");
        View edited = row(Robolectric.buildActivity(WorldFirstActivity.class).setup().get(), R.id.rv_list, "五号已改银行");
        // The edited card must show as the default receiving account on a fresh list.
        assertTrue(shows(edited, "默认收款账户：是"));
    }
}
