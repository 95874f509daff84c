/*
 * Robolectric tests of a running project's demand orders and their shipments. The first test walks
 * from the project to its orders by status, into an order in progress and on to one received
 * truck. The second recreates the truck list and checks that its 运输中 page still filters by order
 * and status. shows scans every adapter position of a list for a truck number.
 */
package com.garrotix.app.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrotix.app.R;
import com.garrotix.app.buyer.me.activity.ShippingDetails;
import com.garrotix.app.buyer.me.activity.TrainNumberInformationActivity;
import com.garrotix.app.buyer.second.activity.PurchaseProgressActivity;
import com.garrotix.app.buyer.second.activity.demand.DemandListActivity;
import com.garrotix.app.buyer.second.activity.demand.InProgressActivity;
import com.garrotix.app.buyer.second.activity.demand.ToAuditActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A project's demand orders by status, an order's shipments and one shipment. */
public class BuyerOrderTest extends BuyerTestCase {

    @Test
    public void listsTheOrdersByStatusAndFollowsAnOrdersShipments() {
        // Page 5 of the project list holds running projects; tv_examine opens their demand orders.
        PurchaseProgressActivity project = project(5, "测试进行中项目", PurchaseProgressActivity.class);
        click(project, R.id.tv_examine);
        DemandListActivity list = next(project, DemandListActivity.class);
        ViewPager pages = list.findViewById(R.id.vp);
        // 待审核 lists only the orders waiting for audit
        pageRow(pages, 1, R.id.xrv, R.id.tv_title, "测试二号楼浇筑").performClick();
        ToAuditActivity waiting = next(list, ToAuditActivity.class);
        waitText(waiting, R.id.tv_order_name, "测试二号楼浇筑");
        assertEquals("待审核", text(waiting, R.id.tv_type));

        // Page 3 holds the orders in progress, which open InProgressActivity.
        pageRow(pages, 3, R.id.xrv, R.id.tv_title, "测试一号楼浇筑").performClick();
        InProgressActivity order = next(list, InProgressActivity.class);
        waitText(order, R.id.tv_type, "进行中");
        assertEquals("测试供应商甲", text(order, R.id.tv_supplier));
        assertEquals("夜间施工", text(order, R.id.tv_special));

        // its trucks; 已接收: only the received one
        click(order, R.id.tv_check);
        TrainNumberInformationActivity trucks = next(order, TrainNumberInformationActivity.class);
        // Page 2 of the truck list holds the received trucks.
        pageRow(trucks.findViewById(R.id.vp), 2, R.id.xrv, R.id.tv_train, "车次 : T6102").performClick();
        ShippingDetails truck = next(trucks, ShippingDetails.class);
        waitText(truck, R.id.tv_title, "已接收");
        assertEquals("测试收货人", text(truck, R.id.tv_name5));
        assertEquals("京A61000", text(truck, R.id.tv_number_plate));
        assertEquals("已卸货", text(truck, R.id.tv_remark));
    }

    @Test
    public void theShipmentTabsKeepTheirOrderAndStatusWhenTheScreenIsRecreated() {
        login("13960000001");
        // the order's "查看" opens its trucks
        ActivityController<TrainNumberInformationActivity> trucks = Robolectric.buildActivity(TrainNumberInformationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrainNumberInformationActivity.class).putExtra("order_id", 61)).setup();

        // e.g. a rotation: the pager takes back the pages it had
        trucks.recreate();
        // idle is called after each change, so the pager's pending work is done before its page
        // fragment is looked up.
        idle();
        ViewPager pages = trucks.get().findViewById(R.id.vp);
        pages.setCurrentItem(1);
        idle();
        // The pager's fragments are in the activity's fragment manager under
        // android:switcher:<pager id>:<position>, and R.id.vp serves as the pager id because the
        // pager carries that id.
        RecyclerView rows = trucks.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp + ":1").getView().findViewById(R.id.xrv);
        waitFor(() -> shows(rows, "车次 : T6101"));
        // 运输中 still lists only this order's trucks on the way
        assertFalse(shows(rows, "车次 : T6102"));
        assertFalse(shows(rows, "车次 : A0002"));
    }

    /**
     * Every adapter position is checked, not just the attached rows; a list with no adapter gives
     * false.
     */
    private static boolean shows(RecyclerView rows, String train) {
        for (int p = 0; rows.getAdapter() != null && p < rows.getAdapter().getItemCount(); p++) {
            View shown = item(rows, p).findViewById(R.id.tv_train);
            if (shown != null && train.equals(text(shown, R.id.tv_train))) {
                return true;
            }
        }
        return false;
    }
}
