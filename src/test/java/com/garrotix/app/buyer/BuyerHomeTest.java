/*
 * Robolectric tests of the purchaser's main screen: the HomeFragment dashboard with its company
 * introduction dialog, the MeFragment summary with its jump to the map, and the system message
 * list reached from the dashboard. Dialog buttons are clicked through the dialog window's decor
 * view. Message rows are found by title with rowView, which lays the recycler out before each
 * search, so waitFor can poll it while messages load, are read or are deleted.
 */
package com.garrotix.app.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.garrotix.app.R;
import com.garrotix.app.baidumap.MapActivity;
import com.garrotix.app.buyer.home.activity.Main2Activity;
import com.garrotix.app.buyer.me.activity.SystemMessagesActivity;
import com.garrotix.app.buyer.second.activity.PurchaseProgressActivity;
import com.garrotix.app.manager.UserManager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;

/** Dashboard, company introduction, "Me", system messages and the jump to a message's project. */
public class BuyerHomeTest extends BuyerTestCase {

    @Test
    public void dashboardShowsCompanyAndIntroCanBeEdited() {
        Main2Activity main = login("13960000001");
        // The dashboard is the fragment tagged HomeFragment inside Main2Activity; its view is
        // searched directly for the company name and the introduction block.
        View home = main.getSupportFragmentManager().findFragmentByTag("HomeFragment").getView();
        waitText(home, R.id.tv_name, "测试采购一公司");
        // the tab page gets the height the tab bar leaves on a small phone's screen
        assertTrue(main.findViewById(R.id.content).getHeight() > 0);
        // no introduction yet: the "完善客户信息" block
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_perfect).getVisibility());

        click(home, R.id.tv_perfect);
        Dialog edit = latestDialog();
        // A dialog's views sit in their own window, not under the activity, so clicks go through
        // the decor view. Confirming with empty text must only raise the toast. Once text is set,
        // the same confirm saves it, closes the dialog and hides tv_perfect.
        click(edit.getWindow().getDecorView(), R.id.tv_aff);
        assertToast("公司介绍不能为空");
        ((TextView) edit.findViewById(R.id.et_text)).setText("专注住宅开发");
        click(edit.getWindow().getDecorView(), R.id.tv_aff);
        waitToast("修改成功");
        waitText(home, R.id.tv_text, "专注住宅开发");
        assertFalse(edit.isShowing());
        assertEquals(View.GONE, home.findViewById(R.id.tv_perfect).getVisibility());
    }

    @Test
    public void meShowsCompanyAndOpensItsAddressOnTheMap() {
        Main2Activity main = login("13960000001");
        View me = tab(main, R.id.ll_fourth, "MeFragment");
        waitText(me, R.id.tv_site, "北京市海淀区测试路1号");
        assertEquals("13960000001", text(me, R.id.tv_phone));
        // Once the address is shown, UserManager must hold a latitude within 0.01 of 39.9.
        assertEquals(39.9, UserManager.getInstance().getLatitude(), 0.01);
        click(me, R.id.ll_site);
        // The map is started from main because MeFragment belongs to it; the label arrives under
        // the site extra.
        MapActivity map = next(main, MapActivity.class);
        assertEquals("公司地址", map.getIntent().getExtras().getString("site"));
    }

    @Test
    public void messagesAreReadAndDeleted() {
        Main2Activity main = login("13960000001");
        click(main.getSupportFragmentManager().findFragmentByTag("HomeFragment").getView(), R.id.rl_news);
        SystemMessagesActivity messages = next(main, SystemMessagesActivity.class);
        XRecyclerView xrv = messages.findViewById(R.id.xrv);
        waitFor(() -> rowView(xrv, "测试通知乙") != null);

        // reading a message opens its text and marks it read
        click(rowView(xrv, "测试通知乙"), R.id.tv_but);
        assertTrue(latestDialog().isShowing());
        assertEquals("测试通知乙的内容", text(latestDialog().getWindow().getDecorView(), R.id.tv_text2));
        // This is the colour a read title turns to. The wait below polls the row's title until it
        // matches, because the change can land after the dialog opens.
        int grey = messages.getResources().getColor(R.color.CCCCCC);
        waitFor(() -> ((TextView) rowView(xrv, "测试通知乙").findViewById(R.id.tv_title)).getCurrentTextColor() == grey);

        // deleting asks first
        click(rowView(xrv, "测试通知甲"), R.id.delete);
        // tv_affirm is the confirm button of the prompt that the delete button opens.
        click(latestDialog().getWindow().getDecorView(), R.id.tv_affirm);
        waitToast("删除成功");
        // Both halves must hold: the deleted row is gone while the other message is still listed,
        // so a list that emptied entirely does not pass.
        waitFor(() -> rowView(xrv, "测试通知甲") == null && rowView(xrv, "测试通知乙") != null);
    }

    @Test
    public void aProjectMessageOpensTheProject() {
        Main2Activity main = login("13960000001");
        click(main.getSupportFragmentManager().findFragmentByTag("HomeFragment").getView(), R.id.rl_news);
        SystemMessagesActivity messages = next(main, SystemMessagesActivity.class);
        XRecyclerView xrv = messages.findViewById(R.id.xrv);
        waitFor(() -> rowView(xrv, "测试项目进展") != null);
        click(rowView(xrv, "测试项目进展"), R.id.tv_but);
        // tv_check in the message dialog opens the message's project, and the project screen is
        // started from the message list.
        click(latestDialog().getWindow().getDecorView(), R.id.tv_check);
        PurchaseProgressActivity project = next(messages, PurchaseProgressActivity.class);
        waitText(project, R.id.tv_subject_name, "测试进行中项目");
    }

    /** The laid-out row showing the title, or null. */
    private static View rowView(XRecyclerView xrv, String title) {
        // The recycler is measured and laid out at 1080 by 20000 pixels on every call, so rows
        // bound since the last pass are attached and many fit at once. getChildAt sees only
        // attached rows, so a title outside that area gives null.
        xrv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        xrv.layout(0, 0, 1080, 20000);
        for (int i = 0; i < xrv.getChildCount(); i++) {
            View title1 = xrv.getChildAt(i).findViewById(R.id.tv_title);
            if (title1 != null && title.equals(((TextView) title1).getText().toString())) return xrv.getChildAt(i);
        }
        return null;
    }
}
