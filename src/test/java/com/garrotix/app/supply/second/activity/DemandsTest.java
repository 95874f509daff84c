/*
 * Robolectric tests that walk a supplier through the demands of one ongoing project, from the
 * projects tab into its demand screen. demands() logs in and follows that path. page() switches
 * the demand screen's ViewPager to a tab and waits for the tab's fragment view, and openDemand()
 * joins the two to open a named demand row. Each test then checks the screen that opens. Some
 * tests rebuild an activity from its own intent or with recreate(), to check that the state a
 * screen shows comes back when it is created again.
 */
package com.garrotix.app.supply.second.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrotix.app.R;
import com.garrotix.app.adapter.ViewPagerAdapter;
import com.garrotix.app.supply.SupplyTestCase;
import com.garrotix.app.supply.home.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The demands (orders) of an ongoing project: listed by state, accepted or refused, followed with
 * their trips, asked to be completed, and viewed once finished or refused.
 */
public class DemandsTest extends SupplyTestCase {

    /** Projects tab → 进行中 → the ongoing project → its demands. */
    private static DemandActivity demands() {
        // Every test starts from the same supplier account, so all the demands reached below
        // belong to its project 5001.
        MainActivity main = login("13800000001");
        click(main, R.id.ll_coupons);
        // Page 1 of the projects tab is 进行中, the only page that lists the ongoing project.
        row(page(main, 1), R.id.xrv, "五号项目5001").performClick();
        UnderwayActivity underway = next(main, UnderwayActivity.class);
        click(underway, R.id.tv_examine);
        return next(underway, DemandActivity.class);
    }

    /**
     * Generic in the screen class because each demand state opens a different activity; the caller
     * names the one it expects, and next() returns it typed.
     */
    private static <T extends android.app.Activity> T openDemand(DemandActivity demands, int tab, int id, Class<T> screen) {
        row(page(demands, tab), R.id.xrv, "五号需求" + id).performClick();
        return next(demands, screen);
    }

    private static View page(android.app.Activity tabs, int tab) {
        ViewPager vp = tabs.findViewById(R.id.vp);
        vp.setCurrentItem(tab);
        // The adapter's fragment for a tab has no view until the pager has built it, so this wait
        // keeps page() from returning null to row().
        waitFor(() -> ((ViewPagerAdapter) vp.getAdapter()).getItem(tab).getView() != null);
        return ((ViewPagerAdapter) vp.getAdapter()).getItem(tab).getView();
    }

    @Test
    public void demandsAreListedByStateAndFinishedOnesViewed() {
        DemandActivity demands = demands();
        // Tab 3 lists finished demands; a click there opens the read-only CompletedActivity.
        View done = page(demands, 3);
        row(done, R.id.xrv, "五号需求5003").performClick();
        CompletedActivity completed = next(demands, CompletedActivity.class);
        waitFor(() -> "五号需求5003".equals(text(completed, R.id.tv_name2)));
        RecyclerView doneList = done.findViewById(R.id.xrv);
        // Only attached child views are checked, so this proves the refused demand 5004 is absent
        // from the rows on screen, not from every adapter position.
        for (int i = 0; i < doneList.getChildCount(); i++) assertFalse(shows(doneList.getChildAt(i), "五号需求5004"));

        // The refused demand is reached through tab 0, which lists demands of every state; its
        // screen shows the stored refusal reason.
        row(page(demands, 0), R.id.xrv, "五号需求5004").performClick();
        RefuseActivity refused = next(demands, RefuseActivity.class);
        waitFor(() -> "运力不足".equals(text(refused, R.id.tv_reject)));
    }

    @Test
    public void recreatedDemandTabsKeepTheirStatusAndProject() {
        login("13800000001");
        DemandActivity demands = Robolectric.buildActivity(DemandActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DemandActivity.class).putExtra("subject_id", 5001)).setup().recreate().get();
        ViewPager vp = demands.findViewById(R.id.vp);
        // Restored fragments are looked up by their android:switcher:<pager id>:<position> tag
        // rather than through the adapter.
        View all = demands.getSupportFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":0").getView();
        View toConfirm = demands.getSupportFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":1").getView();
        // each list counts its header row and the orders it lists
        row(all, R.id.xrv, "五号需求5004");
        assertEquals(1 + 4, ((RecyclerView) all.findViewById(R.id.xrv)).getAdapter().getItemCount());
        row(toConfirm, R.id.xrv, "五号需求5001");
        // With four demands in the project and only 5001 awaiting confirmation, the counts are 5
        // and 2; a tab that lost its status or project would give a different count.
        assertEquals(1 + 1, ((RecyclerView) toConfirm.findViewById(R.id.xrv)).getAdapter().getItemCount());
    }

    @Test
    public void demandIsAcceptedAfterTheRefusalAskedForAReason() {
        UnconfirmedActivity unconfirmed = openDemand(demands(), 1, 5001, UnconfirmedActivity.class);
        waitFor(() -> "五号需求5001".equals(text(unconfirmed, R.id.tv_name2)));
        // Choosing rb_1 reveals the reason field, and submitting with it empty is refused with a
        // toast, so the demand stays unconfirmed.
        click(unconfirmed, R.id.rb_1);
        assertEquals(View.VISIBLE, unconfirmed.findViewById(R.id.rl_editText).getVisibility());
        click(unconfirmed, R.id.tv_quit);
        assertEquals("请输入拒绝原因", ShadowToast.getTextOfLatestToast());
        // Switching to rb and submitting again accepts the demand; the screen then hands over to
        // the running view of the same demand.
        click(unconfirmed, R.id.rb);
        click(unconfirmed, R.id.tv_quit);
        toast("已接授");
        RunningActivity running = next(unconfirmed, RunningActivity.class);
        waitFor(() -> "五号需求5001".equals(text(running, R.id.tv_name2)));
    }

    @Test
    public void runningDemandShowsItsTripsAndAsksForCompletion() {
        RunningActivity running = openDemand(demands(), 2, 5002, RunningActivity.class);
        // The completion button's label doubles as a sign that the running demand has loaded.
        waitFor(() -> "需求完成申请".equals(text(running, R.id.tv_quit)));
        click(running, R.id.tv_examine);
        TrainNumberInformationActivity trips = next(running, TrainNumberInformationActivity.class);
        row(page(trips, 0), R.id.xrv, "B5001").performClick();
        ShippingDetails trip = next(trips, ShippingDetails.class);
        waitFor(() -> "运输中".equals(text(trip, R.id.tv_title)));

        // The running screen is still alive after the trip screens were opened from it, so its
        // button can be clicked directly.
        click(running, R.id.tv_quit);
        NeedToCompleteActivity complete = next(running, NeedToCompleteActivity.class);
        View model = row(complete, R.id.rv_list, "C30");
        click(complete, R.id.tv_submit);
        // Submitting with an empty guide price is refused, and the toast names the model, C30.
        assertEquals("请输入C30的指导价", ShadowToast.getTextOfLatestToast());
        ((EditText) model.findViewById(R.id.et_percent)).setText("320.5");
        type(complete, R.id.et_reason, "五号需求已供完");
        click(complete, R.id.tv_submit);
        toast("提交成功");
        assertTrue(complete.isFinishing());

        // A new RunningActivity built from the same intent reloads the demand: the label now reads
        // under review, and rv_adr lists the submitted reason.
        RunningActivity again = Robolectric.buildActivity(RunningActivity.class, running.getIntent()).setup().get();
        waitFor(() -> "需求完成申请(审核中)".equals(text(again, R.id.tv_quit)));
        assertTrue(shows(row(again, R.id.rv_adr, "五号需求已供完"), "五号需求已供完"));
    }
}
