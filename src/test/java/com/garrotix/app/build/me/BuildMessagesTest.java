/*
 * Opens the builder's system messages from the home tab's rl_news entry. One test opens a plain
 * notice's detail dialog and then deletes the notice, expecting the list to shrink by one row. The
 * other follows order, car and demand-change messages through each dialog's tv_check to the screen
 * it opens. Each message is reached again through the same xrv, because the messages activity
 * stays in place while the others are started from it.
 */
package com.garrotix.app.build.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrotix.app.R;
import com.garrotix.app.build.RoleTestCase;
import com.garrotix.app.build.audit.activity.TrainNumberInformationActivity;
import com.garrotix.app.build.demand.activity.InProgressActivity;
import com.garrotix.app.build.demand.activity.SecondActivity;
import com.garrotix.app.build.home.activity.Main4Activity;
import com.garrotix.app.build.home.fragment.HomeFragment;
import com.garrotix.app.build.me.activity.SystemMessagesActivity;

import org.junit.Test;

/** The builder reads and deletes messages and follows one to its subject. */
public class BuildMessagesTest extends RoleTestCase {

    private SystemMessagesActivity messages() {
        Main4Activity main = loginBuilder("13970000004");
        click(tab(main, HomeFragment.class), R.id.rl_news);
        return next(main, SystemMessagesActivity.class);
    }

    @Test
    public void readsAMessageThenDeletesIt() {
        SystemMessagesActivity messages = messages();
        RecyclerView xrv = messages.findViewById(R.id.xrv);
        // The count is read only after the list has loaded, so the later count - 1 check compares
        // against the full list.
        int count = rowsWhenLoaded(xrv);
        clickInRow(xrv, rowWith(xrv, R.id.tv_title, "甲方普通通知"), R.id.tv_but);
        View dialog = dialog(R.id.tv_text2);
        assertEquals("甲方欢迎使用", text(dialog, R.id.tv_text2));
        // A plain notice's dialog must show no ll_reject section.
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_reject).getVisibility());
        click(dialog, R.id.tv_close);

        clickInRow(xrv, rowWith(xrv, R.id.tv_title, "甲方普通通知"), R.id.delete);
        click(dialog(R.id.tv_affirm), R.id.tv_affirm);
        waitToast("删除成功");
        waitFor(() -> xrv.getAdapter().getItemCount() == count - 1);
    }

    @Test
    public void followsAnOrderACarAndADemandMessage() {
        SystemMessagesActivity messages = messages();
        RecyclerView xrv = messages.findViewById(R.id.xrv);
        clickInRow(xrv, rowWith(xrv, R.id.tv_title, "甲方订单消息"), R.id.tv_but);
        click(dialog(R.id.tv_check), R.id.tv_check);
        InProgressActivity order = next(messages, InProgressActivity.class);
        waitText(order, R.id.tv_order_name, "七一进行中需求");

        clickInRow(xrv, rowWith(xrv, R.id.tv_title, "甲方车次消息"), R.id.tv_but);
        click(dialog(R.id.tv_check), R.id.tv_check);
        TrainNumberInformationActivity cars = next(messages, TrainNumberInformationActivity.class);
        // The car message must pass order_id 73 to the loads screen.
        assertEquals(73, cars.getIntent().getExtras().getInt("order_id"));

        clickInRow(xrv, rowWith(xrv, R.id.tv_title, "甲方需求变更"), R.id.tv_but);
        click(dialog(R.id.tv_check), R.id.tv_check);
        RecyclerView all = rv(page(next(messages, SecondActivity.class), 0));
        rowWith(all, R.id.tv_title, "七一待确认需求");
        // The demand-change message opens the order list at page 0. The loop fails if 一号楼基础浇筑
        // appears among the rows from index 1 on.
        for (int i = 1; i < all.getAdapter().getItemCount(); i++) assertNotEquals("一号楼基础浇筑", text(row(all, i), R.id.tv_title));
    }

    private static int rowsWhenLoaded(RecyclerView xrv) {
        // Calling rowWith first waits for a known row, so the item count returned is that of the
        // loaded list.
        rowWith(xrv, R.id.tv_title, "甲方普通通知");
        return xrv.getAdapter().getItemCount();
    }
}
