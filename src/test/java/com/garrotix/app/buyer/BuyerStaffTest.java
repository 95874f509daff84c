/*
 * Robolectric tests for the purchaser's staff tab, whose ViewPager shows custom identities on page
 * 0 and finance staff on page 1. Each test calls staff(), which logs in and stores the main
 * activity in the static main field that later next() calls start from. It then adds, edits or
 * deletes an entry through the real screens. Results are checked two ways: by waiting on the list
 * or toast, and by reading the backend directly through stored(), which POSTs Demander/<action>
 * with the session token and returns the reply's body object.
 */
package com.garrotix.app.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.garrotix.app.R;
import com.garrotix.app.buyer.home.activity.Main2Activity;
import com.garrotix.app.buyer.third.activity.AddActivity;
import com.garrotix.app.buyer.third.activity.AddFinanceActivity;
import com.garrotix.app.buyer.third.activity.SetPermissionActivity;
import com.garrotix.app.manager.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Custom identities (sub-accounts) with their permissions, and finance staff. */
public class BuyerStaffTest extends BuyerTestCase {

    /**
     * Set again by each staff() call, so a test must call staff() before using it; it always holds
     * the activity from the latest login.
     */
    private static Main2Activity main;

    private static ViewPager staff() {
        main = login("13960000001");
        // The staff fragment opens from the ll_orders tab, and its view holds the pager vp.
        return tab(main, R.id.ll_orders, "StaffFragment").findViewById(R.id.vp);
    }

    /** Waits until the page's list no longer shows the name. */
    private static void waitGone(ViewPager pages, int page, String name) {
        // Rescans the rows on every poll because the adapter refreshes only after the delete
        // answer arrives. It returns true once no row's tv_name equals the name, so an empty list
        // also counts as gone.
        waitFor(() -> {
            RecyclerView rows = page(pages, page).findViewById(R.id.xrv);
            for (int p = 0; p < rows.getAdapter().getItemCount(); p++) {
                View shown = item(rows, p).findViewById(R.id.tv_name);
                // Rows without a tv_name view are skipped rather than failing the text lookup.
                if (shown != null && name.equals(text(item(rows, p), R.id.tv_name))) return false;
            }
            return true;
        });
    }

    @Test
    public void deletesACustomIdentity() {
        ViewPager pages = staff();
        click(pageRow(pages, 0, R.id.xrv, R.id.tv_name, "测试子账号乙"), R.id.tv_delete);
        // Delete asks for confirmation in a dialog; its tv_affirm button sends the request.
        click(latestDialog().getWindow().getDecorView(), R.id.tv_affirm);
        waitToast("删除成功");
        waitGone(pages, 0, "测试子账号乙");
    }

    @Test
    public void addsACustomIdentityWithPermissions() {
        ViewPager pages = staff();
        // The add button is on the page fragment's view, but the started AddActivity is looked up
        // from main, the activity that hosts that fragment.
        click(page(pages, 0), R.id.ll_add);
        AddActivity add = next(main, AddActivity.class);
        // Submitting with every field empty checks that the phone validation fires on the tap
        // itself.
        click(add, R.id.tv_submit);
        assertToast("请输入手机号!");
        type(add, R.id.et_phone, "13960000021");
        type(add, R.id.et_name, "测试新员");
        type(add, R.id.et_compile, "采购员");
        type(add, R.id.et_id_num, "11010519491231002X");

        click(add, R.id.ll_sz);
        // The permission picker is started for a result, so its intent is taken from the add
        // screen and the picker is built by hand from it.
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        SetPermissionActivity permissions = Robolectric.buildActivity(SetPermissionActivity.class, pick.intent).setup().get();
        RecyclerView rows = permissions.findViewById(R.id.rv_list);
        // At least five rows must be loaded so that positions 1 and 3 exist; each tap ticks one
        // permission.
        waitFor(() -> rows.getAdapter().getItemCount() > 4);
        item(rows, 1).performClick();
        item(rows, 3).performClick();
        click(permissions, R.id.tv_quit);
        // Hands the picker's result code and intent back to AddActivity as the system would; the
        // summary checked next comes from that result.
        shadowOf(add).receiveResult(pick.intent, shadowOf(permissions).getResultCode(), shadowOf(permissions).getResultIntent());
        assertEquals("发布项目,发布需求", text(add, R.id.tv_text));

        click(add, R.id.tv_submit);
        waitToast("提交成功");
        assertTrue(add.isFinishing());
        // newest() returns the dcid of the last custom identity in other_list, the one just added.
        // Its stored permission must be "1,3", matching the rows ticked at positions 1 and 3.
        assertEquals("1,3", stored("zdy_permission?dcid=" + newest("zdy", "dcid")).getString("permission"));
    }

    @Test
    public void editsACustomIdentitysPermissions() {
        ViewPager pages = staff();
        click(pageRow(pages, 0, R.id.xrv, R.id.tv_name, "测试子账号甲"), R.id.tv_alter);
        SetPermissionActivity permissions = next(main, SetPermissionActivity.class);
        RecyclerView rows = permissions.findViewById(R.id.rv_list);
        // it had 1 and 2, shown ticked
        waitFor(() -> rows.getAdapter().getItemCount() > 4 && shadowOf(((ImageView) item(rows, 1).findViewById(R.id.iv_check))
                .getDrawable()).getCreatedFromResId() == R.drawable.ig_check);
        // take 2 off, add 3 (the last row stays unticked)
        item(rows, 2).performClick();
        item(rows, 3).performClick();
        // Here tv_quit itself sends the change, as the success toast shows, whereas in the add
        // flow it only returns the selection.
        click(permissions, R.id.tv_quit);
        waitToast("修改成功");
        // Untick row 2 and tick row 3: the stored "1,2" becomes "1,3".
        assertEquals("1,3", stored("zdy_permission?dcid=61").getString("permission"));
    }

    @Test
    public void deletesAFinanceStaffMember() {
        ViewPager pages = staff();
        // Finance staff are on page 1; pageRow switches to that page before it searches.
        click(pageRow(pages, 1, R.id.xrv, R.id.tv_name, "测试财务甲"), R.id.tv_delete);
        click(latestDialog().getWindow().getDecorView(), R.id.tv_affirm);
        waitToast("删除成功");
        waitGone(pages, 1, "测试财务甲");
    }

    @Test
    public void addsAFinanceStaffMember() throws IOException {
        ViewPager pages = staff();
        pages.setCurrentItem(1);
        // Showing page 1 and draining the main looper gives its fragment a view to click; page()
        // only reads the view and does not switch pages.
        idle();
        click(page(pages, 1), R.id.ll_add);
        AddFinanceActivity add = next(main, AddFinanceActivity.class);
        click(add, R.id.tv_submit);
        assertToast("手机号不能为空");
        type(add, R.id.et_phone, "13960000032");
        type(add, R.id.et_name, "测试新财务公司");
        type(add, R.id.et_person_name, "钱多多");
        type(add, R.id.et_number, "11010519491231002X");
        // pickPhoto taps the grid's last tile, answers the picker with a three-byte temp file, and
        // idles so the grid updates before submit.
        pickPhoto(add, R.id.rv_list);
        click(add, R.id.tv_submit);
        waitToast("提交成功");
        assertTrue(add.isFinishing());
        // The last finance entry in other_list is taken as the one just submitted; its
        // finance_company must match the name typed above.
        assertEquals("测试新财务公司", JSON.parseObject(stored("other_list").getJSONArray("finance")
                .getJSONObject(stored("other_list").getJSONArray("finance").size() - 1).toJSONString()).getString("finance_company"));
    }

    /** What the stand-in holds, read as the app reads it: Demander/&lt;action&gt; with the session's token. */
    private static com.alibaba.fastjson.JSONObject stored(String action) {
        try {
            // Actions that already carry a query get the token with "&", so
            // "zdy_permission?dcid=61" becomes "zdy_permission?dcid=61&token=…".
            String sep = action.contains("?") ? "&" : "?";
            URL url = new URL(backend.url() + "/test_api/Demander/" + action + sep + "token=" + UserManager.getInstance().getToken());
            HttpURLConnection http = (HttpURLConnection) url.openConnection();
            // POST, as the app sends it.
            http.setRequestMethod("POST");
            try (InputStream in = http.getInputStream()) {
                // Only the reply's body object is returned; if the reply has no body, this is null
                // and the caller's next getter throws.
                return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("body");
            }
        } catch (IOException e) {
            // IO failures surface as test failures, so callers need not declare IOException.
            throw new AssertionError(e);
        }
    }

    /** The id of the last row of an other_list part. */
    private static int newest(String part, String key) {
        com.alibaba.fastjson.JSONArray rows = stored("other_list").getJSONArray(part);
        // The last row in backend order counts as the newest; an empty part makes the index -1 and
        // the lookup throws.
        return rows.getJSONObject(rows.size() - 1).getIntValue(key);
    }
}
