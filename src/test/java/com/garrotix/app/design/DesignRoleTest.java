/*
 * Robolectric tests for the design institute role, logged in as status 7, each driving real
 * screens against the test backend. Most log in and then open projects, demand orders, trips,
 * messages or settings through helpers of the shared test base. Several build an activity from an
 * Intent extra and call recreate(), then check that the tab fragments restored from saved state
 * still filter by their own status and id. Others cover the full login from the app's start with
 * its validation toasts, a password reset, the back-press prompt, a lapsed token, and that no
 * request address carries the token.
 */
package com.garrotix.app.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrotix.app.R;
import com.garrotix.app.design.home.activity.DesignActivity;
import com.garrotix.app.design.me.activity.BuyerSetActivity;
import com.garrotix.app.design.me.activity.SystemMessagesActivity;
import com.garrotix.app.design.me.fragment.MeFragment;
import com.garrotix.app.design.second.activity.CompleteActivity;
import com.garrotix.app.design.second.activity.OfferActivityActivity;
import com.garrotix.app.design.second.activity.ToQuoteActivity;
import com.garrotix.app.design.second.activity.UnderwayActivity;
import com.garrotix.app.design.second.activity.demand.DemandActivity;
import com.garrotix.app.design.second.activity.demand.RefuseActivity;
import com.garrotix.app.design.second.activity.demand.RunningActivity;
import com.garrotix.app.design.second.activity.demand.TrainNumberInformationActivity;
import com.garrotix.app.downloadmanager.DownloadManagerActivity;
import com.garrotix.app.manager.StartActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.me.activity.login.ConcreteLoginActivity;
import com.garrotix.app.supply.me.activity.login.IdentityChoiceActivity;
import com.garrotix.app.supply.me.activity.login.ResetPasswordsActivity;
import com.garrotix.app.supply.me.activity.login.SelectActivity;
import com.garrotix.app.supply.me.activity.myactivity.AboutApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import okhttp3.HttpUrl;

/** Design institute (status 7): the role's screens from the app's start, and a lapsed token. */
public class DesignRoleTest extends RoleTestCase {

    /**
     * Only the reset test uses another number, so this account's password stays 123456 for all the
     * other tests.
     */
    private static final String PHONE = "13980000001";

    @Test
    public void logsInFromTheAppsStart() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // StartActivity shows a dialog at once, and confirming it with tv_affirm is what starts
        // SelectActivity.
        click(latestDialog().getWindow().getDecorView(), R.id.tv_affirm);
        SelectActivity select = next(start, SelectActivity.class);
        click(select, R.id.tv_other);
        IdentityChoiceActivity identity = next(select, IdentityChoiceActivity.class);
        // The design institute is reached through the other-roles entry and then the ll_sjy
        // identity; the login title confirms which role was chosen.
        click(identity, R.id.ll_sjy);
        ConcreteLoginActivity login = next(identity, ConcreteLoginActivity.class);
        assertEquals("设计院", text(login, R.id.tv_title));

        type(login, R.id.et_number, PHONE);
        // A four-character password is rejected with the 6 to 12 length message before the right
        // one is tried.
        type(login, R.id.et_password, "1234");
        click(login, R.id.tv_login);
        waitToast("密码长度为6-12位");
        // A well-formed but wrong password gets the wrong-password toast instead.
        type(login, R.id.et_password, "654321");
        click(login, R.id.tv_login);
        waitToast("密码错误");
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        DesignActivity home = next(login, DesignActivity.class);
        // The institute name fills in from a later answer, so it is awaited.
        waitText(home, R.id.tv_name, "测试设计院");
    }

    @Test
    public void changesThePasswordFromTheSettings() {
        BuyerSetActivity set = me(login(7, "13980000003", DesignActivity.class), R.id.ll_set, BuyerSetActivity.class);
        click(set, R.id.ll_alter);
        ResetPasswordsActivity reset = next(set, ResetPasswordsActivity.class);
        assertEquals("设计院", text(reset, R.id.tv_type));
        type(reset, R.id.et_number, "13980000003");
        click(reset, R.id.tv_get_code);
        // The send must succeed before the code is read from the backend's record for the Design
        // side.
        waitToast("验证码发送成功");
        type(reset, R.id.et_auth_code, backend.lastCode("Design", "13980000003"));
        type(reset, R.id.et_password, "654321");
        // The mismatched confirmation is rejected first; then only the confirm field is retyped,
        // and the code and password stay as entered.
        type(reset, R.id.et_password_ok, "654322");
        click(reset, R.id.tv_perform);
        waitToast("确认密码与输入密码不同,请仔细输入");
        type(reset, R.id.et_password_ok, "654321");
        click(reset, R.id.tv_perform);
        waitToast("密码已修改");
        next(reset, SelectActivity.class);
        // Logging in with 654321 after returning to SelectActivity proves the change.
        login(7, "13980000003", "654321", DesignActivity.class);
    }

    @Test
    public void readsTheFullIntro() {
        DesignActivity home = login(7, PHONE, DesignActivity.class);
        waitText(home, R.id.tv_text, "专注住宅与商业设计");
        click(home, R.id.tv_more);
        assertEquals("专注住宅与商业设计", text(latestDialog().getWindow().getDecorView(), R.id.tv_text2));
        click(latestDialog().getWindow().getDecorView(), R.id.tv_affirm);
        // The latest dialog is still the intro dialog, so isShowing() being false shows that
        // tv_affirm dismissed it.
        assertFalse(latestDialog().isShowing());
    }

    @Test
    public void deletesAMessage() {
        DesignActivity home = login(7, PHONE, DesignActivity.class);
        click(home, R.id.rl_news);
        SystemMessagesActivity messages = next(home, SystemMessagesActivity.class);
        RecyclerView list = messages.findViewById(R.id.xrv);
        // rowWithText finds the row, and its delete control opens a confirmation.
        click(rowWithText(list, "待删除的通知"), R.id.delete);
        click(latestDialog().getWindow().getDecorView(), R.id.tv_affirm);
        waitToast("删除成功");
        // Both conditions are checked together, so an emptied list fails: the welcome message must
        // remain and only the chosen message must go.
        waitFor(() -> shows(list, "欢迎使用") && !shows(list, "待删除的通知"));
    }

    @Test
    public void opensAnUnderwayProjectFromItsTabThenItsDemandOrders() {
        // The ongoing project sits on tab page 4 of the project list.
        UnderwayActivity underway = project(login(7, PHONE, DesignActivity.class), 4, "测试项目进行中", UnderwayActivity.class);
        waitText(underway, R.id.tv_subject_name, "测试项目进行中");
        assertEquals("进行中（冻结中）", text(underway, R.id.tv_status));
        assertEquals("300 / ", text(underway, R.id.tv_actually_amount));
        assertEquals("测试别名", text(underway, R.id.tv_name1));
        // Opening the project leaves its latitude in UserManager; the 1e-4 tolerance absorbs
        // floating-point rounding.
        assertEquals(39.86, UserManager.getInstance().getLatitude(), 1e-4);

        click(underway, R.id.tv_examine);
        DemandActivity demand = next(underway, DemandActivity.class);
        rowWithText(tab(demand, 0), "测试需求单进行中").performClick();
        RunningActivity running = next(demand, RunningActivity.class);
        waitText(running, R.id.tv_name2, "测试需求单进行中");
        assertEquals("预计方量:100.0立方", text(running, R.id.tv_predict));
        click(running, R.id.tv_examine);
        next(running, TrainNumberInformationActivity.class);
    }

    @Test
    public void recreatedOrderTabsKeepTheirStatusAndProject() {
        login(7, PHONE, DesignActivity.class);
        DemandActivity orders = Robolectric.buildActivity(DemandActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DemandActivity.class).putExtra("subject_id", 801)).setup().recreate().get();
        ViewPager vp = orders.findViewById(R.id.vp);
        // FragmentPagerAdapter tags each page fragment android:switcher:<pager id>:<position>, so
        // these are the fragments at positions 0 and 1.
        RecyclerView all = orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":0").getView().findViewById(R.id.xrv);
        RecyclerView toConfirm = orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":1").getView().findViewById(R.id.xrv);
        rowWithText(all, "测试需求单进行中");
        // The negative checks show that each restored tab still filters by its own status and does
        // not simply list every order.
        assertFalse(shows(all, "测试需求单无明细"));
        rowWithText(toConfirm, "测试需求单待确认");
        assertFalse(shows(toConfirm, "测试需求单进行中"));
    }

    @Test
    public void showsAProjectWaitingForQuotesWithItsCountdown() {
        ToQuoteActivity toQuote = project(login(7, PHONE, DesignActivity.class), 1, "测试项目待报价", ToQuoteActivity.class);
        waitText(toQuote, R.id.tv_subject_name, "测试项目待报价");
        assertEquals("2030-12-31 18:00:00", text(toQuote, R.id.tv_quote_time_limit));
        // The countdown changes on every tick, so it is matched by its pattern of day, hour,
        // minute and second digits, not by its value.
        waitFor(() -> text(toQuote, R.id.tv_subtrancion_time).matches("\\d+天\\d+小时\\d+分\\d+秒"));
    }

    @Test
    public void recreatedProjectTabsKeepTheirStatus() {
        login(7, PHONE, DesignActivity.class);
        // The controller is kept so recreate() rebuilds this same activity; tab page 1 is chosen
        // before recreation and the project tab is reopened after it.
        ActivityController<DesignActivity> home = Robolectric.buildActivity(DesignActivity.class).setup();
        click(home.get(), R.id.ll_coupons);
        tab(home.get(), 1);
        home.recreate();
        click(home.get(), R.id.ll_coupons);
        Fragment items = home.get().getSupportFragmentManager().findFragmentByTag("ItemFragment");
        // The pager lives inside ItemFragment, so its page fragments are found in that fragment's
        // child manager, under the switcher tag for position 1.
        RecyclerView toQuote = items.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":1").getView().findViewById(R.id.xrv);
        rowWithText(toQuote, "测试项目待报价");
        assertFalse(shows(toQuote, "测试项目已作废"));
    }

    @Test
    public void showsAQuotedProjectThatHasNoCoordinates() {
        OfferActivityActivity offer = project(login(7, PHONE, DesignActivity.class), 2, "测试项目已报价", OfferActivityActivity.class);
        waitText(offer, R.id.tv_subject_name, "测试项目已报价");
        // The developer field filling in shows that a project without coordinates still loads.
        waitText(offer, R.id.tv_developer, "测试建设集团");
    }

    @Test
    public void showsAnAbandonedOrderThatHasNoModelLines() {
        login(7, PHONE, DesignActivity.class);
        // The refused order screen is opened directly, with only its order_id extra.
        RefuseActivity refused = open(RefuseActivity.class, "order_id", 804);
        waitText(refused, R.id.tv_reject, "数量有误");
        // With no model lines, the icon view must be GONE.
        assertEquals(View.GONE, refused.findViewById(R.id.ima_icon).getVisibility());
    }

    @Test
    public void previewsAProjectImage() {
        CompleteActivity complete = project(login(7, PHONE, DesignActivity.class), 5, "测试项目已完成", CompleteActivity.class);
        waitText(complete, R.id.tv_subject_name, "测试项目已完成");
        click(row(complete.findViewById(R.id.rv), 0), R.id.image);
        // Tapping the first image must leave a dialog showing, which ShadowDialog reports as the
        // latest.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void showsOwnSummary() {
        DesignActivity home = login(7, PHONE, DesignActivity.class);
        click(home, R.id.ll_fourth);
        View me = page(home, MeFragment.class);
        // The summary fills in after the Me fragment loads, so the title is awaited and the other
        // fields are then read at once.
        waitFor(() -> text(me, R.id.tv_title).equals("测试设计院"));
        assertEquals(PHONE, text(me, R.id.tv_phone));
        assertEquals("注册时间：2024-05-01 09:00:00", text(me, R.id.tv_create_time));
        assertEquals(View.VISIBLE, me.findViewById(R.id.rl_size).getVisibility());
    }

    @Test
    public void opensAboutAndTheDownloadManager() {
        BuyerSetActivity set = me(login(7, PHONE, DesignActivity.class), R.id.ll_set, BuyerSetActivity.class);
        click(set, R.id.ll_app);
        next(set, AboutApp.class);
        // Both exits are tapped on the settings screen, which stays the source activity for
        // next().
        click(set, R.id.ll_download_management);
        next(set, DownloadManagerActivity.class);
    }

    @Test
    public void keepsTheTokenOutOfTheAddresses() {
        // The address list is obtained before login and checked only after the messages have
        // loaded.
        List<HttpUrl> sent = addressesSent();
        DesignActivity home = login(7, PHONE, DesignActivity.class);
        waitText(home, R.id.tv_name, "测试设计院");
        click(home, R.id.rl_news);
        SystemMessagesActivity messages = next(home, SystemMessagesActivity.class);
        RecyclerView list = messages.findViewById(R.id.xrv);
        waitFor(() -> shows(list, "欢迎使用"));
        assertNoTokenInAddresses(sent);
    }

    @Test
    public void firstBackPressAsksForASecond() {
        DesignActivity home = login(7, PHONE, DesignActivity.class);
        // The back key-up is sent straight to onKeyUp; the first press only shows the prompt
        // toast, and the activity keeps running.
        home.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        waitToast("再按一次退出程序");
        assertFalse(home.isFinishing());
    }

    @Test
    public void aLapsedTokenSendsTheUserBackToTheRoleChoice() {
        DesignActivity home = login(7, PHONE, DesignActivity.class);
        UserManager.getInstance().setToken("lapsed");
        // A new DesignActivity built after the token is replaced sends its requests with the
        // invalid value, and the answer leads to SelectActivity.
        DesignActivity again = Robolectric.buildActivity(DesignActivity.class).setup().get();
        waitToast("账户已过期，重新登录");
        next(again, SelectActivity.class);
        // The earlier home activity is finishing too, so the whole session closes, not just the
        // new screen.
        assertTrue(home.isFinishing());
    }

    @Test
    public void aRecreatedTripsTabListsOnlyItsOwnOrdersTripsOfItsStatus() {
        login(7, PHONE, DesignActivity.class);
        ActivityController<TrainNumberInformationActivity> trips = Robolectric.buildActivity(TrainNumberInformationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrainNumberInformationActivity.class).putExtra("order_id", 801)).setup();
        // Recreating restores the trip tabs from saved state; page 1 must then list T0802 and
        // neither T0801 nor T0803, so it still filters by order 801 and by its status.
        trips.recreate();
        RecyclerView onTheWay = trips.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp + ":1").getView().findViewById(R.id.xrv);
        rowWithText(onTheWay, "T0802");
        assertFalse(shows(onTheWay, "T0801"));
        assertFalse(shows(onTheWay, "T0803"));
    }
}
