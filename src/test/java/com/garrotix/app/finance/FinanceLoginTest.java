/*
 * Logs a finance officer (status 10) in, who must pick a project before reaching Main5Activity.
 * After the pick, UserManager must hold the Finance identity and the project's subject id, 71. The
 * dashboard test checks that the project's titles load and that the supplier list really lays out
 * a row.
 */
package com.garrotix.app.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.garrotix.app.R;
import com.garrotix.app.build.RoleTestCase;
import com.garrotix.app.finance.home.activity.Main5Activity;
import com.garrotix.app.finance.home.fragment.HomeFragment;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.me.activity.login.ProjectActivity;

import org.junit.Test;

/** The finance officer logs in, picks a project and sees its dashboard. */
public class FinanceLoginTest extends RoleTestCase {

    @Test
    public void mustPickAProjectThenWorksOnIt() {
        // The login screen for status 10 leads to the project picker, not to the home screen.
        ProjectActivity project = next(loginScreen(10, "13970000201", "123456"), ProjectActivity.class);
        click(project, R.id.tv_quit);
        // Confirming with nothing picked only shows this toast, and the same picker stays open for
        // the next step.
        waitToast("请选择项目");
        // Row 0 is the seeded project whose subject id, 71, is asserted below.
        clickRow(project.findViewById(R.id.rv_list), 0);
        click(project, R.id.tv_quit);
        tab(next(project, Main5Activity.class), HomeFragment.class);
        assertEquals("Finance", UserManager.getInstance().getIdentity());
        assertEquals(71, UserManager.getInstance().getSubject_id());
    }

    @Test
    public void dashboardShowsTheProject() {
        android.view.View home = tab(loginFinance("13970000201"), HomeFragment.class);
        waitText(home, R.id.tv_title, "测试项目七一");
        assertEquals("测试金融公司", text(home, R.id.tv_manage_company));
        assertEquals("测试建设集团", text(home, R.id.tv_demander));
        RecyclerView suppliers = home.findViewById(R.id.rv);
        waitFor(() -> suppliers.getAdapter().getItemCount() > 0);
        // A non-zero item count alone does not show rows on screen, so the first child must also
        // have a laid-out height.
        assertTrue("supplier list shows no row", suppliers.getChildCount() > 0 && suppliers.getChildAt(0).getHeight() > 0);
    }
}
