/*
 * Logs in two builder accounts and checks the home dashboard. The first shows its company, a
 * positive item count and the tv_perfect entry. The second edits its company introduction through
 * a dialog.
 */
package com.garrotix.app.build.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garrotix.app.R;
import com.garrotix.app.build.RoleTestCase;
import com.garrotix.app.build.home.fragment.HomeFragment;

import org.junit.Test;

/** The builder's dashboard and editing the company introduction. */
public class BuildHomeTest extends RoleTestCase {

    @Test
    public void dashboardShowsCompanyAndCounts() {
        View home = tab(loginBuilder("13970000001"), HomeFragment.class);
        waitText(home, R.id.tv_name, "测试施工一公司");
        // Integer.parseInt throws on a non-numeric count, which also fails the test.
        assertTrue(Integer.parseInt(text(home, R.id.tv_items)) > 0);
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_perfect).getVisibility());
    }

    @Test
    public void editsTheIntroductionAndRefusesAnEmptyOne() {
        View home = tab(loginBuilder("13970000003"), HomeFragment.class);
        waitText(home, R.id.tv_name, "测试施工三公司");
        click(home, R.id.tv_perfect);
        View dialog = dialog(R.id.et_text);
        // Confirming before typing checks that an empty text is refused. The same dialog is then
        // reused for the valid text.
        click(dialog, R.id.tv_aff);
        waitToast("公司介绍不能为空");
        type(dialog, R.id.et_text, "专业施工二十年");
        click(dialog, R.id.tv_aff);
        waitToast("修改成功");
        waitText(home, R.id.tv_text, "专业施工二十年");
    }
}
