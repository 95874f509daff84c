/*
 * Checks the supervisor's home tab. The main account sees its company name, a positive demand
 * count and no banner. Another account sees a banner whose click opens the system messages with
 * the message already in a dialog. Editing the introduction through a dialog updates the text
 * shown on the home tab.
 */
package com.garrotix.app.other.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garrotix.app.R;
import com.garrotix.app.build.RoleTestCase;
import com.garrotix.app.other.home.activity.Main3Activity;
import com.garrotix.app.other.home.fragment.HomeFragment;
import com.garrotix.app.other.me.activity.SystemMessagesActivity;

import org.junit.Test;

/** The supervisor's dashboard, its important-message banner and the company introduction. */
public class OtherHomeTest extends RoleTestCase {

    @Test
    public void dashboardShowsCompanyAndCounts() {
        View home = tab(loginManage("13970000101"), HomeFragment.class);
        waitText(home, R.id.tv_name, "测试监理公司");
        // tv_need must hold a plain integer. parseInt throws on any other text, which fails the
        // test.
        assertTrue(Integer.parseInt(text(home, R.id.tv_need)) > 0);
        assertEquals(View.GONE, home.findViewById(R.id.ll_news).getVisibility());
    }

    @Test
    public void theBannerOpensItsMessageAtOnce() {
        Main3Activity main = loginManage("13970000103");
        View home = tab(main, HomeFragment.class);
        waitText(home, R.id.tv_title, "重要通知七三");
        click(home, R.id.ll_news);
        next(main, SystemMessagesActivity.class);
        // The message dialog is expected to open on arrival, without any further click on a
        // message row.
        assertEquals("请尽快审核需求", text(dialog(R.id.tv_text2), R.id.tv_text2));
    }

    @Test
    public void editsTheIntroduction() {
        View home = tab(loginManage("13970000101"), HomeFragment.class);
        waitText(home, R.id.tv_name, "测试监理公司");
        click(home, R.id.tv_perfect);
        View dialog = dialog(R.id.et_text);
        type(dialog, R.id.et_text, "专业监理十年");
        click(dialog, R.id.tv_aff);
        waitToast("修改成功");
        waitText(home, R.id.tv_text, "专业监理十年");
    }
}
