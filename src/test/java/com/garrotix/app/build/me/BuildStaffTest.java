/*
 * Runs the staff screens of builder 13970000004 for engineers, qualifications, receiving clerks
 * and custom sub-accounts, each reached from a Me tab row through fromMe. Each test makes a
 * change, then builds a fresh list activity with Robolectric so the list loads anew and the change
 * can be found there. It ends by deleting the entry through the shared confirm dialog. The
 * sub-account test also carries a result from SetPermissActivity back to AddCustomActivity by
 * hand.
 */
package com.garrotix.app.build.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.garrotix.app.R;
import com.garrotix.app.build.RoleTestCase;
import com.garrotix.app.build.home.activity.Main4Activity;
import com.garrotix.app.build.me.activity.AddCustomActivity;
import com.garrotix.app.build.me.activity.AddEngineerActivity;
import com.garrotix.app.build.me.activity.AddQualificationsActivity;
import com.garrotix.app.build.me.activity.AddReceivingClerkActivity;
import com.garrotix.app.build.me.activity.EngineerActivity;
import com.garrotix.app.build.me.activity.PersonnelListActivity;
import com.garrotix.app.build.me.activity.QualificationsListActivity;
import com.garrotix.app.build.me.activity.SetPermissActivity;
import com.garrotix.app.build.me.fragment.MeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The builder manages engineers, qualifications, receiving clerks and custom sub-accounts. */
public class BuildStaffTest extends RoleTestCase {

    /**
     * Logs in, opens the Me tab, taps the given row, and returns the screen that row must start
     * from the main activity.
     */
    private static <T extends android.app.Activity> T fromMe(int row, Class<T> screen) {
        Main4Activity main = loginBuilder("13970000004");
        click(main, R.id.ll_me);
        click(tab(main, MeFragment.class), row);
        return next(main, screen);
    }

    private static void confirmDelete() {
        // Each delete here asks for confirmation in a dialog with tv_affirm.
        click(dialog(R.id.tv_affirm), R.id.tv_affirm);
    }

    @Test
    public void addsEditsAndDeletesAnEngineer() {
        EngineerActivity list = fromMe(R.id.ll_engineer, EngineerActivity.class);
        click(list, R.id.tv_add);
        AddEngineerActivity add = next(list, AddEngineerActivity.class);
        type(add, R.id.et_name, "测试工程师");
        type(add, R.id.et_grade, "二级");
        // Zero is refused as an engineer count, and the same form then accepts 5.
        type(add, R.id.et_number, "0");
        click(add, R.id.tv_quit);
        waitToast("工程师数量请输入正整数!");
        type(add, R.id.et_number, "5");
        click(add, R.id.tv_quit);
        waitToast("已添加");

        // A new EngineerActivity loads the list again, so the added engineer must appear in a
        // freshly loaded list.
        EngineerActivity again = Robolectric.buildActivity(EngineerActivity.class).setup().get();
        RecyclerView xrv = rv(again.getWindow().getDecorView());
        clickInRow(xrv, rowWith(xrv, R.id.tv_name, "测试工程师"), R.id.tv_compile);
        AddEngineerActivity edit = next(again, AddEngineerActivity.class);
        // The edit form must open filled with the stored count 5.
        assertEquals("5", text(edit, R.id.et_number));
        type(edit, R.id.et_number, "6");
        click(edit, R.id.tv_quit);
        waitToast("已编辑");

        again = Robolectric.buildActivity(EngineerActivity.class).setup().get();
        RecyclerView rows = rv(again.getWindow().getDecorView());
        int row = rowWith(rows, R.id.tv_name, "测试工程师");
        // After the edit, a third list instance must show the new count 6 in tv_number before that
        // row is deleted.
        assertEquals("6", text(row(rows, row), R.id.tv_number));
        clickInRow(rows, row, R.id.tv_delete);
        confirmDelete();
        waitToast("已删除");
    }

    @Test
    public void editsAQualificationWithItsOwnNameAndDeletesIt() {
        QualificationsListActivity list = fromMe(R.id.ll_qualifications, QualificationsListActivity.class);
        RecyclerView xrv = rv(list.getWindow().getDecorView());
        clickInRow(xrv, rowWith(xrv, R.id.tv_name, "施工总承包"), R.id.tv_compile);
        AddQualificationsActivity edit = next(list, AddQualificationsActivity.class);
        // The edit form must carry the row's own name and level, not an empty form or another
        // row's values.
        assertEquals("施工总承包", text(edit, R.id.et_name));
        assertEquals("一级", text(edit, R.id.et_level));
        type(edit, R.id.et_level, "特级");
        click(edit, R.id.tv_quit);
        waitToast("已编辑");

        QualificationsListActivity again = Robolectric.buildActivity(QualificationsListActivity.class).setup().get();
        RecyclerView rows = rv(again.getWindow().getDecorView());
        clickInRow(rows, rowWith(rows, R.id.tv_name, "施工总承包"), R.id.tv_delete);
        confirmDelete();
        waitToast("已删除");
    }

    @Test
    public void addsAndDeletesAReceivingClerk() {
        PersonnelListActivity staff = fromMe(R.id.ll_staff, PersonnelListActivity.class);
        // Receiving clerks are on page 1 of the staff pager, and sub-accounts are on page 0.
        click(page(staff, 1), R.id.ll_add);
        AddReceivingClerkActivity add = next(staff, AddReceivingClerkActivity.class);
        type(add, R.id.et_phone, "13970000013");
        // A Latin name is refused. The clerk's name must be in Chinese characters before the
        // submit succeeds.
        type(add, R.id.et_name, "Li");
        click(add, R.id.tv_submit);
        waitToast("收货员姓名为汉字名!");
        type(add, R.id.et_name, "李四");
        click(add, R.id.tv_submit);
        waitToast("提交成功");

        PersonnelListActivity again = Robolectric.buildActivity(PersonnelListActivity.class).setup().get();
        RecyclerView rows = rv(page(again, 1));
        clickInRow(rows, rowWith(rows, R.id.tv_name, "李四"), R.id.tv_delete);
        confirmDelete();
        waitToast("删除成功");
    }

    @Test
    public void addsASubAccountWithPermissionsThenChangesAndDeletesIt() {
        PersonnelListActivity staff = fromMe(R.id.ll_staff, PersonnelListActivity.class);
        // the rows have an ll_add too: tap the page's own
        clickChild(page(staff, 0), R.id.ll_add);
        AddCustomActivity add = next(staff, AddCustomActivity.class);
        type(add, R.id.et_phone, "13970000012");
        type(add, R.id.et_name, "王五");
        type(add, R.id.et_compile, "施工员");
        type(add, R.id.et_id_num, "11010519491231002X");

        click(add, R.id.ll_sz);
        // ll_sz starts SetPermissActivity for a result. The test builds that activity from the
        // captured intent, ticks row 1 and closes it with tv_quit. It then hands the result code
        // and intent back through receiveResult, so the permissions reach the form before the
        // submit.
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        SetPermissActivity set = Robolectric.buildActivity(SetPermissActivity.class, pick.intent).setup().get();
        clickRow(rv(set.getWindow().getDecorView()), 1);
        click(set, R.id.tv_quit);
        shadowOf(add).receiveResult(pick.intent, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
        click(add, R.id.tv_submit);
        waitToast("提交成功");

        PersonnelListActivity again = Robolectric.buildActivity(PersonnelListActivity.class).setup().get();
        RecyclerView rows = rv(page(again, 0));
        clickInRow(rows, rowWith(rows, R.id.tv_name, "王五"), R.id.tv_alter);
        // Here SetPermissActivity is opened straight from the list row. Tapping row 2 and then
        // tv_quit must save the change and show 修改成功.
        SetPermissActivity change = next(again, SetPermissActivity.class);
        clickRow(rv(change.getWindow().getDecorView()), 2);
        click(change, R.id.tv_quit);
        waitToast("修改成功");

        // rows still belongs to the rebuilt list activity, so 王五 is deleted from that same list.
        clickInRow(rows, rowWith(rows, R.id.tv_name, "王五"), R.id.tv_delete);
        confirmDelete();
        waitToast("删除成功");
    }
}
