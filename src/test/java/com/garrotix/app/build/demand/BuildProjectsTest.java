/*
 * Drives builder account 13970000004 from the order-status tabs into the underway project 测试项目七一,
 * then into its demand orders by status and, for the finished order, into its truck loads.
 * underwayProject and truckLoads are the shared journeys, and each test begins with a fresh login
 * through them. Each screen is then reached with next from the activity that started it, so the
 * steps must run in this order. Two tests rebuild an activity from its starting intent and
 * recreate it, to check that a ViewPager tab keeps its own status list after a configuration
 * change.
 */
package com.garrotix.app.build.demand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrotix.app.R;
import com.garrotix.app.build.RoleTestCase;
import com.garrotix.app.build.audit.activity.ShippingDetails;
import com.garrotix.app.build.audit.activity.TrainNumberInformationActivity;
import com.garrotix.app.build.demand.activity.AccomplishActivity;
import com.garrotix.app.build.demand.activity.ConfirmedActivity;
import com.garrotix.app.build.demand.activity.SecondActivity;
import com.garrotix.app.build.demand.activity.UnderwayActivity;
import com.garrotix.app.build.demand.fragment.ItemFragment;
import com.garrotix.app.build.home.activity.Main4Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import okhttp3.HttpUrl;

/** Projects by status, a project's demand orders by status, and an order's truck loads. */
public class BuildProjectsTest extends RoleTestCase {

    /**
     * Page 4 of the ItemFragment pager is the status tab that lists 测试项目七一, and tapping that row
     * starts UnderwayActivity from the main activity.
     */
    private UnderwayActivity underwayProject() {
        Main4Activity main = loginBuilder("13970000004");
        click(main, R.id.ll_orders);
        RecyclerView xrv = page(tab(main, ItemFragment.class), 4).findViewById(R.id.xrv);
        clickRow(xrv, rowWith(xrv, R.id.tv_name, "测试项目七一"));
        return next(main, UnderwayActivity.class);
    }

    @Test
    public void opensAnUnderwayProjectFromItsStatusTab() {
        UnderwayActivity project = underwayProject();
        // waitText runs first so that the plain reads of tv_status and tv_manage_name that follow
        // see the loaded project.
        waitText(project, R.id.tv_subject_name, "测试项目七一");
        assertEquals("进行中", text(project, R.id.tv_status));
        assertEquals("监理七一", text(project, R.id.tv_manage_name));
    }

    @Test
    public void listsTheProjectsOrdersByStatusAndOpensThem() {
        UnderwayActivity project = underwayProject();
        click(project, R.id.tv_examine);
        SecondActivity orders = next(project, SecondActivity.class);
        // Page 2 of the order pager holds 七一待确认需求, and its row opens ConfirmedActivity.
        RecyclerView toConfirm = page(orders, 2).findViewById(R.id.xrv);
        clickRow(toConfirm, rowWith(toConfirm, R.id.tv_title, "七一待确认需求"));
        ConfirmedActivity confirmed = next(orders, ConfirmedActivity.class);
        waitText(confirmed, R.id.tv_type, "待确认");
        assertEquals("七一待确认需求", text(confirmed, R.id.tv_order_name));
    }

    @Test
    public void theOrderTabsKeepTheirStatusWhenRecreated() {
        UnderwayActivity project = underwayProject();
        click(project, R.id.tv_examine);
        // Builds SecondActivity from the intent that UnderwayActivity started, then recreates it,
        // so the pages read below are the restored ones and not those from the first creation.
        SecondActivity orders = Robolectric.buildActivity(SecondActivity.class,
                shadowOf(project).getNextStartedActivity()).setup().recreate().get();
        ViewPager vp = orders.findViewById(R.id.vp);
        // FragmentPagerAdapter tags each page fragment "android:switcher:<pager id>:<position>",
        // so this tag finds the restored fragment at position 1.
        RecyclerView toAudit = rv(orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":1").getView());
        // Waiting for 七一审核中需求 makes sure the list has loaded before the loop. The loop fails if
        // the tab-2 order 七一待确认需求 shows up here, which would mean the tab lost its status.
        rowWith(toAudit, R.id.tv_title, "七一审核中需求");
        for (int i = 1; i < toAudit.getAdapter().getItemCount(); i++) assertNotEquals("七一待确认需求", text(row(toAudit, i), R.id.tv_title));
    }

    @Test
    public void keepsTheTokenOutOfTheAddresses() {
        // The list is taken before truckLoads runs and checked only after it, so the check covers
        // the requests made along the whole journey down to the truck loads.
        List<HttpUrl> sent = addressesSent();
        truckLoads();
        assertNoTokenInAddresses(sent);
    }

    /** The truck loads of the underway project's finished order. */
    private TrainNumberInformationActivity truckLoads() {
        UnderwayActivity project = underwayProject();
        click(project, R.id.tv_examine);
        SecondActivity orders = next(project, SecondActivity.class);
        // Page 4 lists 七一已完成需求. Its row opens AccomplishActivity, whose tv_check opens the loads
        // once the order shows 已完成.
        RecyclerView done = page(orders, 4).findViewById(R.id.xrv);
        clickRow(done, rowWith(done, R.id.tv_title, "七一已完成需求"));
        AccomplishActivity order = next(orders, AccomplishActivity.class);
        waitText(order, R.id.tv_type, "已完成");
        click(order, R.id.tv_check);
        TrainNumberInformationActivity cars = next(order, TrainNumberInformationActivity.class);
        return cars;
    }

    @Test
    public void followsTheTruckLoadsOfAFinishedOrder() {
        TrainNumberInformationActivity cars = truckLoads();
        // Page 2 of the loads pager lists C0071, which opens ShippingDetails. For this 已接收 load
        // the end-time line must be visible.
        RecyclerView received = page(cars, 2).findViewById(R.id.xrv);
        clickRow(received, rowWith(received, R.id.tv_train, "车次 : C0071"));
        ShippingDetails car = next(cars, ShippingDetails.class);
        waitText(car, R.id.tv_title, "已接收");
        assertEquals("司机七一", text(car, R.id.tv_name3));
        assertEquals(View.VISIBLE, car.findViewById(R.id.ll_end_time).getVisibility());
    }

    @Test
    public void aTruckLoadRowReusedForALoadUnderwayShowsNoEndTime() {
        TrainNumberInformationActivity cars = truckLoads();
        RecyclerView all = page(cars, 0).findViewById(R.id.xrv);
        int underway = rowWith(all, R.id.tv_train, "车次 : C0072");
        RecyclerView.ViewHolder holder = all.findViewHolderForAdapterPosition(rowWith(all, R.id.tv_train, "车次 : C0071"));
        // The C0071 holder first shows its end time. That is why the GONE read after rebinding it
        // to the C0072 position shows the adapter hides the line itself instead of keeping the
        // recycled state.
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.ll_end_time).getVisibility());
        // bindViewHolder is called directly to mimic the C0071 row being recycled for the underway
        // load C0072.
        all.getAdapter().bindViewHolder(holder, underway);
        assertEquals("车次 : C0072", text(holder.itemView, R.id.tv_train));
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.ll_end_time).getVisibility());
    }

    @Test
    public void aRecreatedTruckLoadsTabListsOnlyItsOwnOrdersLoadsOfItsStatus() {
        ActivityController<TrainNumberInformationActivity> cars =
                Robolectric.buildActivity(TrainNumberInformationActivity.class, truckLoads().getIntent()).setup();
        cars.recreate();
        // R.id.vp serves as the pager id in the tag. The pager is found by that same id in the
        // earlier test, so it equals vp.getId().
        RecyclerView underway = rv(cars.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":1").getView());
        rowWith(underway, R.id.tv_train, "车次 : C0072");
        // After recreation tab 1 must list only C0072. The loop reads every row from index 1 to
        // the end and fails on any other load number.
        for (int i = 1; i < underway.getAdapter().getItemCount(); i++) {
            assertEquals("车次 : C0072", text(row(underway, i), R.id.tv_train));
        }
    }
}
