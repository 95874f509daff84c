/*
 * Logs in supplier accounts through the real login screens and checks the home fragment, found by
 * its HomeFragment tag: company name, introduction and counts, the company introduction dialog,
 * and the first back press. Dashboard values are read only after the company name has appeared,
 * because they are filled in after the main screen is up.
 */
package com.garrotix.app.supply.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.garrotix.app.R;
import com.garrotix.app.supply.SupplyTestCase;
import com.garrotix.app.supply.home.activity.MainActivity;

import java.util.List;

import okhttp3.HttpUrl;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The supplier's home dashboard, its company introduction, and leaving the app.
 */
public class HomeTest extends SupplyTestCase {

    /**
     * Finds the fragment added under the HomeFragment tag and returns its view, which holds every
     * dashboard field read below.
     */
    private static View home(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("HomeFragment").getView();
    }

    @Test
    public void dashboardShowsCompanyAndCounts() {
        MainActivity main = login("13800000001");
        View home = home(main);
        waitFor(() -> "示例混凝土有限公司".equals(text(home, R.id.tv_name)));
        assertEquals("专业生产商品混凝土。", text(home, R.id.tv_text));
        // The counts are checked as lower bounds, at least 7 and 4, so further records in the
        // backend data do not fail the test.
        assertTrue(Integer.parseInt(text(home, R.id.tv_items)) >= 7);
        assertTrue(Integer.parseInt(text(home, R.id.tv_need)) >= 4);
    }

    @Test
    public void keepsTheTokenOutOfTheAddresses() {
        // The list is taken before logging in, so the assertion covers the requests of the login
        // and of the dashboard load that the wait below lets finish.
        List<HttpUrl> sent = addressesSent();
        MainActivity main = login("13800000001");
        View home = home(main);
        waitFor(() -> "示例混凝土有限公司".equals(text(home, R.id.tv_name)));
        assertNoTokenInAddresses(sent);
    }

    @Test
    public void companyIntroductionIsEdited() {
        // This account has no introduction yet, so the perfect button is visible; an empty text is
        // refused at once with a toast, while a non-empty one is saved, shown on the dashboard and
        // the button is hidden.
        MainActivity main = login("13950004001");
        View home = home(main);
        waitFor(() -> "五号介绍混凝土".equals(text(home, R.id.tv_name)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_perfect).getVisibility());
        click(home, R.id.tv_perfect);
        View dialog = latestDialog().getWindow().getDecorView();
        click(dialog, R.id.tv_aff);
        assertEquals("公司介绍不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_text)).setText("五号公司专供高标号混凝土");
        click(dialog, R.id.tv_aff);
        toast("修改成功");
        waitFor(() -> "五号公司专供高标号混凝土".equals(text(home, R.id.tv_text)));
        assertEquals(View.GONE, home.findViewById(R.id.tv_perfect).getVisibility());
    }

    @Test
    public void backOnceOnlyWarnsBeforeLeaving() {
        MainActivity main = login("13800000001");
        // A single back key-up only shows the press-again toast and leaves the activity running.
        main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
    }
}
