/*
 * Follows the supervisor from the orders tab into one underway project and then to its quotes, its
 * quote-change history, its demand orders and its truck loads. underwayProject is the shared entry
 * point. It logs the main account in, picks the project by name on page 4 of ItemFragment, and
 * waits until the project screen shows that name, so each test starts from a loaded project. Two
 * tests rebuild ViewPager screens with recreate and look page fragments up by tag to check that
 * each page keeps its status filter.
 */
package com.garrotix.app.other.demand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrotix.app.R;
import com.garrotix.app.build.RoleTestCase;
import com.garrotix.app.other.audit.activity.ShippingDetails;
import com.garrotix.app.other.audit.activity.TrainNumberInformationActivity;
import com.garrotix.app.other.demand.activity.AccomplishActivity;
import com.garrotix.app.other.demand.activity.InProgressActivity;
import com.garrotix.app.other.demand.activity.PriceChangesActivity;
import com.garrotix.app.other.demand.activity.QuoteInformationActivity;
import com.garrotix.app.other.demand.activity.SecondActivity;
import com.garrotix.app.other.demand.activity.UnderwayActivity;
import com.garrotix.app.other.demand.fragment.ItemFragment;
import com.garrotix.app.other.home.activity.Main3Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The supervisor's projects, their quotes and quote changes, demand orders and truck loads. */
public class OtherProjectsTest extends RoleTestCase {

    private static UnderwayActivity underwayProject() {
        Main3Activity main = loginManage("13970000101");
        click(main, R.id.ll_orders);
        // Rows are located by their text with rowWith rather than by a fixed index, so the order
        // in which the server returns projects does not matter.
        RecyclerView xrv = page(tab(main, ItemFragment.class), 4).findViewById(R.id.xrv);
        clickRow(xrv, rowWith(xrv, R.id.tv_name, "测试项目七一"));
        UnderwayActivity project = next(main, UnderwayActivity.class);
        waitText(project, R.id.tv_subject_name, "测试项目七一");
        return project;
    }

    @Test
    public void opensAnUnderwayProjectWithItsQuoteLinks() {
        UnderwayActivity project = underwayProject();
        assertEquals("进行中", text(project, R.id.tv_status));
        assertEquals(View.VISIBLE, project.findViewById(R.id.ll_offer).getVisibility());
        assertEquals(View.VISIBLE, project.findViewById(R.id.ll_change).getVisibility());
    }

    @Test
    public void readsTheQuotesAndDownloadsAQuoteFileOnceAllowed() {
        UnderwayActivity project = underwayProject();
        click(project, R.id.ll_offer);
        QuoteInformationActivity quotes = next(project, QuoteInformationActivity.class);
        RecyclerView rv = quotes.findViewById(R.id.rv_quote);
        View quote = row(rv, rowWith(rv, R.id.tv_name, "测试混凝土公司"));
        // This takes the first attached file of that company's quote. Clicking its name without
        // storage permission only prompts for it. After read and write are granted, the same click
        // must lead to a success toast.
        View file = row(quote.findViewById(R.id.rv_document), 0);
        click(file, R.id.tv_name);
        waitToast("请授予读写权限");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(file, R.id.tv_name);
        // startsWith allows for more text after the success prefix. String.valueOf turns a missing
        // toast into "null", so the poll keeps waiting instead of throwing.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载成功"));
    }

    @Test
    public void readsTheQuoteChangeHistory() {
        UnderwayActivity project = underwayProject();
        click(project, R.id.ll_change);
        PriceChangesActivity changes = next(project, PriceChangesActivity.class);
        rowWith(changes.findViewById(R.id.xrv), R.id.tv_title, "测试混凝土公司");
    }

    @Test
    public void opensAnOrderInProgress() {
        UnderwayActivity project = underwayProject();
        click(project, R.id.tv_examine);
        SecondActivity orders = next(project, SecondActivity.class);
        // In these tests, page 3 of the order screen holds orders in progress and page 4 holds
        // finished ones.
        RecyclerView running = rv(page(orders, 3));
        clickRow(running, rowWith(running, R.id.tv_title, "七一进行中需求"));
        InProgressActivity order = next(orders, InProgressActivity.class);
        waitText(order, R.id.tv_type, "进行中");
    }

    @Test
    public void theOrderTabsKeepTheirStatusWhenRecreated() {
        UnderwayActivity project = underwayProject();
        click(project, R.id.tv_examine);
        SecondActivity orders = Robolectric.buildActivity(SecondActivity.class,
                shadowOf(project).getNextStartedActivity()).setup().recreate().get();
        ViewPager vp = orders.findViewById(R.id.vp);
        // The tag is built from vp.getId() here, while a later test uses R.id.vp directly. Both
        // name the same pager as long as it keeps its layout id.
        RecyclerView toAudit = rv(orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":1").getView());
        rowWith(toAudit, R.id.tv_title, "七一审核中需求");
        // From index 1 onward, no row may carry the pending-confirmation order. Such a row would
        // mean the page lost its status filter when it was recreated.
        for (int i = 1; i < toAudit.getAdapter().getItemCount(); i++) assertNotEquals("七一待确认需求", text(row(toAudit, i), R.id.tv_title));
    }

    @Test
    public void followsATruckStillOnItsWay() {
        UnderwayActivity project = underwayProject();
        click(project, R.id.tv_examine);
        SecondActivity orders = next(project, SecondActivity.class);
        RecyclerView done = rv(page(orders, 4));
        clickRow(done, rowWith(done, R.id.tv_title, "七一已完成需求"));
        AccomplishActivity order = next(orders, AccomplishActivity.class);
        click(order, R.id.tv_check);
        TrainNumberInformationActivity cars = next(order, TrainNumberInformationActivity.class);
        RecyclerView onTheWay = rv(page(cars, 1));
        // Page 1 of the load screen holds loads still on their way. The chosen load opens
        // ShippingDetails, which shows its status title and its driver.
        clickRow(onTheWay, rowWith(onTheWay, R.id.tv_train, "车次 : C0072"));
        ShippingDetails car = next(cars, ShippingDetails.class);
        waitText(car, R.id.tv_title, "运输中");
        assertEquals("司机七二", text(car, R.id.tv_name3));
    }

    @Test
    public void aRecreatedTruckLoadsTabListsOnlyItsOwnOrdersLoadsOfItsStatus() {
        loginManage("13970000101");
        // The load screen is opened directly with order_id 73 instead of through the order
        // screens, so that extra is its only input.
        ActivityController<TrainNumberInformationActivity> cars = Robolectric.buildActivity(TrainNumberInformationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrainNumberInformationActivity.class).putExtra("order_id", 73)).setup();
        cars.recreate();
        RecyclerView onTheWay = rv(cars.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":1").getView());
        rowWith(onTheWay, R.id.tv_train, "车次 : C0072");
        // Every row from index 1 onward must carry train C0072. This shows that after recreate the
        // page lists only this order's loads in that status.
        for (int i = 1; i < onTheWay.getAdapter().getItemCount(); i++) {
            assertEquals("车次 : C0072", text(row(onTheWay, i), R.id.tv_train));
        }
    }
}
