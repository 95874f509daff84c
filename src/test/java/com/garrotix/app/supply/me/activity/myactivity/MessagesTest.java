/*
 * Tests the supplier's system messages. One test opens a message dialog, follows it to the project
 * screen and deletes another message, all from a single message list. The second test opens the
 * list for a result from the fourth tab and checks that following a new-project message switches
 * the main screen to its project fragment.
 */
package com.garrotix.app.supply.me.activity.myactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.garrotix.app.R;
import com.garrotix.app.supply.SupplyTestCase;
import com.garrotix.app.supply.home.activity.MainActivity;
import com.garrotix.app.supply.second.activity.UnderwayActivity;

import org.junit.Test;

/**
 * The supplier reads its system messages, follows one to the project it is about, and deletes one.
 */
public class MessagesTest extends SupplyTestCase {

    @Test
    public void messageIsReadFollowedAndDeleted() {
        MainActivity main = login("13800000001");
        click(main, R.id.rl_news);
        InformationActivity messages = next(main, InformationActivity.class);

        // tv_but on a row opens a dialog whose tv_text2 holds the message body.
        click(row(messages, R.id.xrv, "五号项目进展"), R.id.tv_but);
        View read = latestDialog().getWindow().getDecorView();
        assertEquals("五号项目5001已进入进行中。", text(read, R.id.tv_text2));
        click(read, R.id.tv_check);
        // The subject_id passed on, 5001, must match the project number named in the message text.
        assertEquals(5001, next(messages, UnderwayActivity.class).getIntent().getIntExtra("subject_id", 0));

        click(row(messages, R.id.xrv, "五号通知"), R.id.delete);
        click(latestDialog().getWindow().getDecorView(), R.id.tv_affirm);
        toast("删除成功");
        // Passes once no attached row shows the deleted title. Unlike the other list checks, it
        // has no non-empty guard, so an empty list also passes.
        waitFor(() -> {
            for (int i = 0; i < messages.xrv.getChildCount(); i++) {
                if (shows(messages.xrv.getChildAt(i), "五号通知")) return false;
            }
            return true;
        });
    }

    @Test
    public void newProjectMessageLeadsToTheProjectsTab() {
        MainActivity main = login("13800000001");
        click(main, R.id.ll_fourth);
        click(main, R.id.ll_message);
        // The message screen is started for a result here. Its intent is taken from the
        // start-for-result record, and the screen is built by hand from that intent.
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        InformationActivity messages = org.robolectric.Robolectric.buildActivity(InformationActivity.class, started).setup().get();
        click(row(messages, R.id.xrv, "五号新项目"), R.id.tv_but);
        click(latestDialog().getWindow().getDecorView(), R.id.tv_check);
        assertTrue(messages.isFinishing());
        // The result is delivered manually, then the main looper is idled so the fragment switch
        // runs before visibility is checked.
        shadowOf(main).receiveResult(started, shadowOf(messages).getResultCode(), null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("ItemFragment").isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("HomeFragment").isVisible());
    }
}
