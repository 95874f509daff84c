/*
 * Covers the builder company profile. A company logging in with 13970000002 is sent straight to
 * the profile form. An approved company edits its profile from the Me tab and goes back into
 * review. myInfo only opens the profile entry and returns the main activity, so each test names
 * the screen it expects next.
 */
package com.garrotix.app.build.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.garrotix.app.R;
import com.garrotix.app.build.RoleTestCase;
import com.garrotix.app.build.home.activity.Main4Activity;
import com.garrotix.app.build.me.activity.MyBuildMessageActivity;
import com.garrotix.app.build.me.activity.MyInformationActivity;
import com.garrotix.app.build.me.fragment.MeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The builder completes or edits the company profile and sees its review status. */
public class BuildProfileTest extends RoleTestCase {

    private static Main4Activity myInfo(String phone) {
        Main4Activity main = loginBuilder(phone);
        click(main, R.id.ll_me);
        click(tab(main, MeFragment.class), R.id.ll_my_message);
        return main;
    }

    @Test
    public void aNewCompanyIsAskedToCompleteItsProfileAtLogin() {
        // loginScreen with role 2 for 13970000002 must lead to MyBuildMessageActivity with extra
        // code 1.
        MyBuildMessageActivity form = next(loginScreen(2, "13970000002", "123456"), MyBuildMessageActivity.class);
        assertEquals(1, form.getIntent().getExtras().getInt("code"));
        for (int id : new int[]{R.id.rv_list, R.id.rv_list2, R.id.rv_list3, R.id.rv_list4}) {
            RecyclerView grid = form.findViewById(id);
            // Each of the four photo grids must show a laid-out first cell. Tapping its iv_photo
            // must open the dialog with dispose1, which the test then taps.
            assertTrue("photo grid shows no cell", grid.getChildCount() > 0 && grid.getChildAt(0).getHeight() > 0);
            click(grid.getChildAt(0), R.id.iv_photo);
            click(dialog(R.id.dispose1), R.id.dispose1);
        }
        click(form, R.id.tv_con);
        waitToast("请输入负责人姓名!");
    }

    @Test
    public void viewsTheProfileAndEditsItBackIntoReview() {
        MyInformationActivity info = next(myInfo("13970000005"), MyInformationActivity.class);
        waitText(info, R.id.tv_type, "审核通过");
        click(info, R.id.tv_alter);
        click(dialog(R.id.tv_affirm), R.id.tv_affirm);
        MyBuildMessageActivity form = next(info, MyBuildMessageActivity.class);
        waitText(form, R.id.et_person_name, "张伟");
        type(form, R.id.et_site, "北京市海淀区测试路55号");
        click(form, R.id.tv_con);
        waitToast("提交成功");

        // A fresh MyInformationActivity loads the profile again, and it must now read 审核中.
        MyInformationActivity again = Robolectric.buildActivity(MyInformationActivity.class).setup().get();
        waitText(again, R.id.tv_type, "审核中");
    }
}
