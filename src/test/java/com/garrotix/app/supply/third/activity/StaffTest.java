/*
 * Robolectric tests of the supplier's staff tab, whose pager has three pages: custom sub-accounts,
 * dispatchers and drivers. staff() logs in, opens the tab, switches its pager and returns the page
 * view, saving the main activity in the main field so screens started from the page can be picked
 * up with next(main, ...). deleted() confirms a delete dialog and waits until the row is gone.
 * add() clicks the page's own add button. Each add test submits bad input first and checks the
 * toast, then valid input, then calls staff() again to find the new row in a reloaded list.
 */
package com.garrotix.app.supply.third.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrotix.app.R;
import com.garrotix.app.adapter.ViewPagerAdapter;
import com.garrotix.app.buyer.second.bean.ModelAdapterInfo;
import com.garrotix.app.supply.SupplyTestCase;
import com.garrotix.app.supply.home.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The supplier's staff tab: custom sub-accounts with their permissions, dispatchers and drivers,
 * listed, added and deleted.
 */
public class StaffTest extends SupplyTestCase {

    /**
     * Reassigned on every staff() call; screens started from the staff fragments are looked up
     * through this activity.
     */
    private MainActivity main;

    /** The staff tab's page: 0 自定义, 1 调度信息, 2 司机信息. */
    private View staff(int tab) {
        // Logging in again on each call gives a new main activity, so a later staff(n) shows a
        // freshly loaded list.
        main = login("13800000001");
        click(main, R.id.ll_orders);
        // The pager belongs to the fragment tagged StaffFragment, so it is found through that
        // fragment's view, not the activity.
        ViewPager vp = main.getSupportFragmentManager().findFragmentByTag("StaffFragment").getView().findViewById(R.id.vp);
        vp.setCurrentItem(tab);
        waitFor(() -> ((ViewPagerAdapter) vp.getAdapter()).getItem(tab).getView() != null);
        return ((ViewPagerAdapter) vp.getAdapter()).getItem(tab).getView();
    }

    private static void deleted(View page, String name) {
        // The delete button only opens a dialog; confirming it with tv_affirm sends the delete.
        click(latestDialog().getWindow().getDecorView(), R.id.tv_affirm);
        toast("删除成功");
        RecyclerView list = page.findViewById(R.id.xrv);
        // Only attached rows are checked; the wait ends once none of them shows the name.
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), name)) return false;
            }
            return true;
        });
    }

    /** The page's own add button (the sub-account rows have an ll_add too). */
    private static void add(View page) {
        ViewGroup root = (ViewGroup) page;
        // Only the page root's direct children are checked, so the ll_add views inside rows are
        // never clicked.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == R.id.ll_add) root.getChildAt(i).performClick();
        }
        // Idling lets the click start the add screen before next() looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void subAccountIsDeleted() {
        View page = staff(0);
        click(row(page, R.id.xrv, "五号删员"), R.id.tv_delete);
        deleted(page, "五号删员");
    }

    @Test
    public void subAccountIsAddedWithItsPermissions() {
        View page = staff(0);
        add(page);
        AddCustomIdentityActivity add = next(main, AddCustomIdentityActivity.class);
        type(add, R.id.et_phone, "13950037001");
        type(add, R.id.et_name, "Tom");
        type(add, R.id.et_compile, "调度员");
        type(add, R.id.et_id_num, "11010519491231002X");
        click(add, R.id.tv_submit);
        // An ASCII name is refused; the name must be written in Chinese characters.
        assertEquals("姓名为汉字名!", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_name, "钱五");

        click(add, R.id.ll_sz);
        // The permission screen is started for a result, so it is built from the routed intent and
        // its result is fed back with receiveResult.
        Intent pick = routed(add, SetPermissionsActivity.class);
        SetPermissionsActivity permissions = Robolectric.buildActivity(SetPermissionsActivity.class, pick).setup().get();
        row(permissions, R.id.rv_list, "检索项目").performClick();
        click(permissions, R.id.tv_quit);
        // The result code and intent set when tv_quit finishes the permission screen are returned
        // to the add screen, which shows the chosen permission.
        shadowOf(add).receiveResult(pick, shadowOf(permissions).getResultCode(), shadowOf(permissions).getResultIntent());
        assertEquals("检索项目", text(add, R.id.tv_text));

        click(add, R.id.tv_submit);
        toast("提交成功");
        assertTrue(add.isFinishing());
        row(staff(0), R.id.xrv, "钱五");
    }

    @Test
    public void subAccountPermissionsAreChanged() {
        View page = staff(0);
        click(row(page, R.id.xrv, "五号权限"), R.id.tv_alter);
        SetPermissionsActivity permissions = next(main, SetPermissionsActivity.class);
        // Waits until the list has loaded and permission sn 3 shows as checked, so the assertions
        // read the stored state.
        waitFor(() -> permissions.adapter.getItemCount() > 0 && checked(permissions, 3));
        assertTrue(checked(permissions, 1));
        // Toggling 申请调价 and saving should leave sn 1 checked and sn 3 unchecked when the account
        // is loaded again.
        row(permissions, R.id.rv_list, "申请调价").performClick();
        click(permissions, R.id.tv_quit);
        toast("修改成功");

        SetPermissionsActivity again = Robolectric.buildActivity(SetPermissionsActivity.class,
                new Intent().putExtra("status", 2).putExtra("scid", 5002)).setup().get();
        waitFor(() -> again.adapter.getItemCount() > 0 && checked(again, 1));
        assertFalse(checked(again, 3));
    }

    private static boolean checked(SetPermissionsActivity screen, int sn) {
        for (ModelAdapterInfo info : screen.adapter.getList()) {
            if (info.getSn() == sn) return info.isChecked();
        }
        // An sn with no entry in the list counts as unchecked.
        return false;
    }

    @Test
    public void dispatcherIsAddedAndDeleted() {
        View page = staff(1);
        click(row(page, R.id.xrv, "五号调度"), R.id.tv_delete);
        deleted(page, "五号调度");

        add(page);
        AddInformationActivity add = next(main, AddInformationActivity.class);
        type(add, R.id.et_name, "孙五");
        // Ten digits are refused as a phone number; the eleven-digit number below is accepted.
        type(add, R.id.et_phone, "1395004000");
        click(add, R.id.tv_submit);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_phone, "13950040001");
        click(add, R.id.tv_submit);
        toast("提交成功");
        row(staff(1), R.id.xrv, "孙五");
    }

    @Test
    public void driverIsAddedAndDeleted() {
        View page = staff(2);
        click(row(page, R.id.xrv, "五号司机"), R.id.tv_delete);
        deleted(page, "五号司机");

        add(page);
        AddDriverActivity add = next(main, AddDriverActivity.class);
        type(add, R.id.et_phone, "13950042001");
        type(add, R.id.et_name, "周五");
        type(add, R.id.s_edit, "京");
        // With province 京, B1 is refused as a plate and B50042 is accepted.
        type(add, R.id.a_edit, "B1");
        click(add, R.id.tv_submit);
        assertEquals("请输入正确的车牌号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.a_edit, "B50042");
        click(add, R.id.tv_submit);
        toast("提交成功");
        row(staff(2), R.id.xrv, "周五");
    }
}
