/*
 * Works on the supervisor's system message list, reached through the Me tab, by finding rows by
 * title: a row's button opens a dialog whose close button dismisses it and whose check button
 * routes to the screen the message points at. One test reads a plain notice and deletes it,
 * waiting for the adapter count to drop by exactly one. The other follows an order, a car-trip and
 * a demand-change message and checks the screen, extras or stored subject id each one leads to.
 */
package com.garrotix.app.other.me;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrotix.app.R;
import com.garrotix.app.build.RoleTestCase;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.other.audit.activity.TrainNumberInformationActivity;
import com.garrotix.app.other.demand.activity.DemandListActivity;
import com.garrotix.app.other.demand.activity.InProgressActivity;
import com.garrotix.app.other.home.activity.Main3Activity;
import com.garrotix.app.other.me.activity.SystemMessagesActivity;
import com.garrotix.app.other.me.fragment.MeFragment;

import org.junit.Test;

/** The supervisor reads, deletes and follows messages. */
public class OtherMessagesTest extends RoleTestCase {

    /**
     * Logs in as the supervisor, opens the Me tab, taps the message row and returns the message
     * screen that tap started.
     */
    private static SystemMessagesActivity messages() {
        Main3Activity main = loginManage("13970000101");
        click(main, R.id.ll_me);
        click(tab(main, MeFragment.class), R.id.ll_message);
        return next(main, SystemMessagesActivity.class);
    }

    /**
     * Taps the tv_but button inside the row whose title is the given text, which opens that
     * message's dialog.
     */
    private static void open(RecyclerView xrv, String title) {
        clickInRow(xrv, rowWith(xrv, R.id.tv_title, title), R.id.tv_but);
    }

    @Test
    public void readsAMessageThenDeletesIt() {
        SystemMessagesActivity messages = messages();
        RecyclerView xrv = messages.findViewById(R.id.xrv);
        open(xrv, "监理普通通知");
        View dialog = dialog(R.id.tv_text2);
        assertEquals("监理欢迎使用", text(dialog, R.id.tv_text2));
        click(dialog, R.id.tv_close);
        // The count is taken after the dialog closes and before deleting, so the wait below
        // expects exactly one row fewer.
        int count = xrv.getAdapter().getItemCount();
        clickInRow(xrv, rowWith(xrv, R.id.tv_title, "监理普通通知"), R.id.delete);
        click(dialog(R.id.tv_affirm), R.id.tv_affirm);
        waitToast("删除成功");
        waitFor(() -> xrv.getAdapter().getItemCount() == count - 1);
    }

    @Test
    public void followsOrderCarAndDemandMessages() {
        SystemMessagesActivity messages = messages();
        RecyclerView xrv = messages.findViewById(R.id.xrv);
        open(xrv, "监理订单消息");
        click(dialog(R.id.tv_check), R.id.tv_check);
        waitText(next(messages, InProgressActivity.class), R.id.tv_order_name, "七一进行中需求");

        open(xrv, "监理车次消息");
        click(dialog(R.id.tv_check), R.id.tv_check);
        // The car-trip message opens the trip screen with order_id 73 in its extras.
        assertEquals(73, next(messages, TrainNumberInformationActivity.class).getIntent().getExtras().getInt("order_id"));

        // The subject id is set to 1 first, so reading 71 afterwards shows that following the
        // demand-change message replaced it.
        UserManager.getInstance().setSubject_id(1);
        open(xrv, "监理需求变更");
        click(dialog(R.id.tv_check), R.id.tv_check);
        DemandListActivity orders = next(messages, DemandListActivity.class);
        assertEquals(71, UserManager.getInstance().getSubject_id());
        RecyclerView all = rv(page(orders, 0));
        rowWith(all, R.id.tv_title, "七一待确认需求");
    }
}
