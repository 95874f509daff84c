/*
 * Logs in as the finance officer and opens demand orders from the orders tab by the index of their
 * status page, then checks each detail screen. One test follows a finished order into its truck
 * list and a received truck. Another recreates DemandListActivity and checks that the restored
 * to-audit tab still holds only its own status.
 */
package com.garrotix.app.finance.demand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrotix.app.R;
import com.garrotix.app.build.RoleTestCase;
import com.garrotix.app.finance.audit.activity.ShippingDetails;
import com.garrotix.app.finance.audit.activity.TrainNumberInformationActivity;
import com.garrotix.app.finance.demand.activity.AbandonActivity;
import com.garrotix.app.finance.demand.activity.AccomplishActivity;
import com.garrotix.app.finance.demand.activity.ConfirmedActivity;
import com.garrotix.app.finance.demand.activity.DemandListActivity;
import com.garrotix.app.finance.demand.fragment.SecondFragment;
import com.garrotix.app.finance.home.activity.Main5Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The finance officer lists the project's demand orders by status, opens them and follows a truck. */
public class FinanceOrdersTest extends RoleTestCase {

    /**
     * Clicks the orders tab, takes the list on the SecondFragment pager page at that index, clicks
     * the row whose tv_title shows the order, and expects the started screen. Calling it twice on
     * one Main5Activity works because each call clicks ll_orders again.
     */
    private static <T extends android.app.Activity> T open(Main5Activity main, int page, String order, Class<T> screen) {
        click(main, R.id.ll_orders);
        RecyclerView rv = rv(page(tab(main, SecondFragment.class), page));
        clickRow(rv, rowWith(rv, R.id.tv_title, order));
        return next(main, screen);
    }

    @Test
    public void opensOrdersToConfirmAndAbandoned() {
        Main5Activity main = loginFinance("13970000201");
        // Page 2 holds orders waiting for confirmation. Later calls use page 5 for abandoned
        // orders and page 4 for finished ones.
        ConfirmedActivity confirmed = open(main, 2, "七一待确认需求", ConfirmedActivity.class);
        waitText(confirmed, R.id.tv_type, "待确认");
        AbandonActivity abandoned = open(main, 5, "七一已废弃需求", AbandonActivity.class);
        waitText(abandoned, R.id.tv_abandon, "供应商无法供货");
    }

    @Test
    public void followsTheTruckOfAFinishedOrder() {
        AccomplishActivity order = open(loginFinance("13970000201"), 4, "七一已完成需求", AccomplishActivity.class);
        waitText(order, R.id.tv_type, "已完成");
        click(order, R.id.tv_check);
        TrainNumberInformationActivity cars = next(order, TrainNumberInformationActivity.class);
        // Page 2 of the truck screen lists the received trucks. The row text must match "车次 :
        // C0071" exactly, spaces included.
        RecyclerView received = rv(page(cars, 2));
        clickRow(received, rowWith(received, R.id.tv_train, "车次 : C0071"));
        ShippingDetails car = next(cars, ShippingDetails.class);
        waitText(car, R.id.tv_title, "已接收");
        assertEquals("京A70071", text(car, R.id.tv_number_plate));
    }

    @Test
    public void recreatedTabsKeepTheirStatus() {
        loginFinance("13970000201");
        DemandListActivity list = Robolectric.buildActivity(DemandListActivity.class,
                new Intent().putExtra("subject_id", 71)).setup().recreate().get();
        ViewPager vp = list.findViewById(R.id.vp);
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
        // pages, so this finds the restored fragment at position 1.
        RecyclerView toAudit = rv(list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":1").getView());
        rowWith(toAudit, R.id.tv_title, "七一审核中需求");
        // Checks adapter positions from 1 up: no row of the restored to-audit tab may show the
        // to-confirm order.
        for (int i = 1; i < toAudit.getAdapter().getItemCount(); i++) assertNotEquals("七一待确认需求", text(row(toAudit, i), R.id.tv_title));
    }
}
