/*
 * Drives the supervisor's Me tab end to end: each test logs in with a supervisor phone, opens the
 * Me tab, taps one of its rows and then follows the screens that tap starts, checking texts,
 * toasts, dialogs and stored preferences. fromMe holds the login, tab and row steps most tests
 * share. Screens that must show a saved change are built fresh with Robolectric after the save, so
 * their checks run on a newly created screen. The profile tests use their own accounts, one
 * starting approved and one not yet reviewed, because the edit test moves its profile into review.
 */
package com.garrotix.app.other.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrotix.app.R;
import com.garrotix.app.build.RoleTestCase;
import com.garrotix.app.downloadmanager.DownloadManagerActivity;
import com.garrotix.app.finance.me.activity.AddManageActivity;
import com.garrotix.app.other.home.activity.Main3Activity;
import com.garrotix.app.other.me.activity.AddEngineerActivity;
import com.garrotix.app.other.me.activity.BuyerServiceActivity;
import com.garrotix.app.other.me.activity.BuyerSetActivity;
import com.garrotix.app.other.me.activity.DownloadActivity;
import com.garrotix.app.other.me.activity.EngineerActivity;
import com.garrotix.app.other.me.activity.ManageInformationActivity;
import com.garrotix.app.other.me.activity.ManageMessageActivity;
import com.garrotix.app.other.me.activity.SetManageActivity;
import com.garrotix.app.other.me.activity.StaffActivity;
import com.garrotix.app.other.me.fragment.MeFragment;
import com.garrotix.app.supply.me.activity.login.ResetPasswordsActivity;
import com.garrotix.app.supply.me.activity.login.SelectActivity;
import com.garrotix.app.supply.me.activity.myactivity.AboutApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The supervisor's Me tab, profile, engineers, staff sub-accounts and settings. */
public class OtherMeTest extends RoleTestCase {

    /**
     * Logs in with the phone, switches to the Me tab, taps the view with the given id inside the
     * Me fragment and returns the screen that tap started, cast to screen; row is a view id such
     * as R.id.ll_engineer, not a list position.
     */
    private static <T extends android.app.Activity> T fromMe(String phone, int row, Class<T> screen) {
        Main3Activity main = loginManage(phone);
        click(main, R.id.ll_me);
        click(tab(main, MeFragment.class), row);
        return next(main, screen);
    }

    @Test
    public void meTabShowsTheCompany() {
        // Waiting on the company title first lets the plain reads of phone and address below run
        // after the profile has been shown.
        Main3Activity main = loginManage("13970000101");
        click(main, R.id.ll_me);
        View me = tab(main, MeFragment.class);
        waitText(me, R.id.tv_title, "测试监理公司");
        assertEquals("13970000101", text(me, R.id.tv_phone));
        assertEquals("北京市测试区七一路1号", text(me, R.id.tv_site));
    }

    @Test
    public void editsTheProfileBackIntoReview() {
        ManageInformationActivity info = fromMe("13970000104", R.id.ll_my_message, ManageInformationActivity.class);
        // This account starts out approved; tapping alter asks for confirmation in a dialog, and
        // only confirming it starts the profile form.
        waitText(info, R.id.tv_type, "审核通过");
        click(info, R.id.tv_alter);
        click(dialog(R.id.tv_affirm), R.id.tv_affirm);
        ManageMessageActivity form = next(info, ManageMessageActivity.class);
        waitText(form, R.id.et_person_name, "孙磊");
        // Each of the four photo grids must lay out at least one cell of non-zero height, and
        // tapping its first photo must open a dialog; dismissing it before the next grid keeps
        // latestDialog pointing at that grid's dialog.
        for (int id : new int[]{R.id.rv_list, R.id.rv_list2, R.id.rv_list3, R.id.rv_list4}) {
            RecyclerView grid = form.findViewById(id);
            assertTrue("photo grid shows no cell", grid.getChildCount() > 0 && grid.getChildAt(0).getHeight() > 0);
            click(grid.getChildAt(0), R.id.iv_photo);
            assertTrue(latestDialog().isShowing());
            latestDialog().dismiss();
        }
        // Only the address changes; submitting shows the success toast, and a freshly built info
        // screen then reads in review, so saving an approved profile sends it back into review.
        type(form, R.id.et_site, "北京市西城区测试街44号");
        click(form, R.id.tv_con);
        waitToast("提交成功");
        waitText(Robolectric.buildActivity(ManageInformationActivity.class).setup().get(), R.id.tv_type, "审核中");
    }

    @Test
    public void anUnverifiedSupervisorOpensTheProfileForm() {
        // Logging in with this unverified account starts the profile form instead of a main
        // screen.
        next(loginScreen(1, "13970000102", "123456"), ManageMessageActivity.class);
        // Built directly, the info screen shows the not-reviewed status, and the same alter and
        // confirm steps still lead to the form.
        ManageInformationActivity info = Robolectric.buildActivity(ManageInformationActivity.class).setup().get();
        waitText(info, R.id.tv_type, "未审核");
        click(info, R.id.tv_alter);
        click(dialog(R.id.tv_affirm), R.id.tv_affirm);
        next(info, ManageMessageActivity.class);
    }

    @Test
    public void addsEditsAndDeletesAnEngineer() {
        EngineerActivity list = fromMe("13970000101", R.id.ll_engineer, EngineerActivity.class);
        click(list, R.id.tv_add);
        AddEngineerActivity add = next(list, AddEngineerActivity.class);
        type(add, R.id.et_name, "测试监理工程师");
        type(add, R.id.et_grade, "中级");
        type(add, R.id.et_number, "4");
        // tv_quit saves the new engineer and answers with the added toast.
        click(add, R.id.tv_quit);
        waitToast("已添加");

        // A fresh list is built so the new engineer is listed; rows is reused for the edit and the
        // delete, and the row is looked up by name each time rather than by position.
        EngineerActivity again = Robolectric.buildActivity(EngineerActivity.class).setup().get();
        RecyclerView rows = rv(again.getWindow().getDecorView());
        clickInRow(rows, rowWith(rows, R.id.tv_name, "测试监理工程师"), R.id.tv_compile);
        AddEngineerActivity edit = next(again, AddEngineerActivity.class);
        // Only the number changes, from 4 to 7, and saving reports an edit rather than an add.
        type(edit, R.id.et_number, "7");
        click(edit, R.id.tv_quit);
        waitToast("已编辑");
        // Deleting goes through a confirmation dialog before the deleted toast appears.
        clickInRow(rows, rowWith(rows, R.id.tv_name, "测试监理工程师"), R.id.tv_delete);
        click(dialog(R.id.tv_affirm), R.id.tv_affirm);
        waitToast("已删除");
    }

    @Test
    public void addsAStaffSubAccountThenChangesAndDeletesIt() {
        StaffActivity staff = fromMe("13970000101", R.id.ll_staff, StaffActivity.class);
        clickChild(staff, R.id.ll_add);
        AddManageActivity add = next(staff, AddManageActivity.class);
        // A ten-digit phone is refused with the eleven-digit length toast before the valid number
        // is typed.
        type(add, R.id.et_phone, "1397000011");
        click(add, R.id.tv_submit);
        waitToast("手机号长度为11位!");
        type(add, R.id.et_phone, "13970000112");
        type(add, R.id.et_name, "赵六");
        type(add, R.id.et_compile, "监理员");
        type(add, R.id.et_id_num, "11010519491231002X");
        // ll_sz starts SetManageActivity for a result; the test builds that screen from the same
        // intent, picks row 1, confirms with tv_quit, and hands its result code and data back to
        // the form through receiveResult, as the platform would on return.
        click(add, R.id.ll_sz);
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        SetManageActivity set = Robolectric.buildActivity(SetManageActivity.class, pick.intent).setup().get();
        clickRow(rv(set.getWindow().getDecorView()), 1);
        click(set, R.id.tv_quit);
        shadowOf(add).receiveResult(pick.intent, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
        click(add, R.id.tv_submit);
        waitToast("提交成功");

        // In a freshly built staff list, alter on the new sub-account's row opens
        // SetManageActivity directly; picking row 2 and confirming saves at once with the changed
        // toast, without returning a result to another form.
        StaffActivity again = Robolectric.buildActivity(StaffActivity.class).setup().get();
        RecyclerView rows = rv(again.getWindow().getDecorView());
        clickInRow(rows, rowWith(rows, R.id.tv_name, "赵六"), R.id.tv_alter);
        SetManageActivity change = next(again, SetManageActivity.class);
        clickRow(rv(change.getWindow().getDecorView()), 2);
        click(change, R.id.tv_quit);
        waitToast("修改成功");
        clickInRow(rows, rowWith(rows, R.id.tv_name, "赵六"), R.id.tv_delete);
        click(dialog(R.id.tv_affirm), R.id.tv_affirm);
        waitToast("删除成功");
    }

    @Test
    public void settingsReachServiceDriverAppPasswordAboutDownloadsAndLogOut() {
        BuyerSetActivity set = fromMe("13970000101", R.id.ll_set, BuyerSetActivity.class);
        click(set, R.id.ll_service);
        waitText(next(set, BuyerServiceActivity.class), R.id.tv_phone, "400-000-0000");
        click(set, R.id.ll_carriage);
        // DownloadActivity's icon counts as ready only once it holds a BitmapDrawable whose bitmap
        // is exactly as wide as the ImageView, so an image sized to the laid-out view is required,
        // not just any drawable.
        ImageView code = next(set, DownloadActivity.class).findViewById(R.id.iv_icon);
        waitFor(() -> code.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) code.getDrawable()).getBitmap().getWidth() == code.getWidth());
        click(set, R.id.ll_alter);
        // The password screen opened from settings must carry the int extra type with the value 4.
        assertEquals(4, next(set, ResetPasswordsActivity.class).getIntent().getExtras().getInt("type"));
        click(set, R.id.ll_app);
        next(set, AboutApp.class);
        click(set, R.id.ll_download_management);
        next(set, DownloadManagerActivity.class);

        // Logging out needs the confirmation dialog; afterwards the role choice screen is started
        // and reading token with a null default returns null, so no token is left in the UserInfo
        // preferences.
        click(set, R.id.tv_submit);
        click(dialog(R.id.tv_affirm), R.id.tv_affirm);
        waitToast("已退出");
        next(set, SelectActivity.class);
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString("token", null));
    }
}
