package com.garrotix.app.buyer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrotix.app.AppTestCase;
import com.garrotix.app.R;
import com.garrotix.app.buyer.home.activity.Main2Activity;
import com.garrotix.app.supply.me.activity.login.PurchaserActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Calendar;

/** The purchaser's tests: log in through the real login screen, then walk the screens. */
abstract class BuyerTestCase extends AppTestCase {

    /** Logs a purchaser in (password 123456) through PurchaserActivity and lands on Main2Activity. */
    static Main2Activity login(String phone) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens started earlier in the test are not this login's
        }
        PurchaserActivity login = Robolectric.buildActivity(PurchaserActivity.class).setup().get();
        type(login, R.id.et_number, phone);
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        Main2Activity main = next(login, Main2Activity.class);
        idle();
        return main;
    }

    /** The view of the bottom tab's fragment after tapping the tab. */
    static View tab(Main2Activity main, int tabId, String fragmentTag) {
        click(main, tabId);
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(fragmentTag);
        return fragment.getView();
    }

    /** Opens a project as the purchaser does: the ITEMS tab, the status page, a tap on its row. */
    static <T extends Activity> T project(int page, String name, Class<T> screen) {
        ViewPager pages = tab(login("13960000001"), R.id.ll_coupons, "ItemFragment").findViewById(R.id.vp);
        pageRow(pages, page, R.id.xrv, R.id.tv_name, name).performClick();
        return next((Activity) pages.getContext(), screen);
    }

    /** The view of the pager's page (its fragment's view). */
    static View page(ViewPager pages, int page) {
        return ((FragmentPagerAdapter) pages.getAdapter()).getItem(page).getView();
    }

    /** Shows the pager's page and waits for its list to hold a row whose view textId shows the text. */
    static View pageRow(ViewPager pages, int page, int listId, int textId, String text) {
        pages.setCurrentItem(page);
        Fragment fragment = ((FragmentPagerAdapter) pages.getAdapter()).getItem(page);
        View[] found = new View[1];
        waitFor(() -> {
            RecyclerView rows = fragment.getView() == null ? null : fragment.getView().findViewById(listId);
            for (int p = 0; rows != null && rows.getAdapter() != null && p < rows.getAdapter().getItemCount(); p++) {
                View shown = item(rows, p).findViewById(textId);
                if (shown instanceof TextView && text.equals(((TextView) shown).getText().toString())) {
                    found[0] = item(rows, p);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static String text(View root, int id) {
        return ((TextView) find(root, id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Waits until the view shows the text (answers come on other threads). */
    static void waitText(View root, int id, String expected) {
        waitFor(() -> expected.equals(text(root, id)));
    }

    static void waitText(Activity activity, int id, String expected) {
        waitText(activity.getWindow().getDecorView(), id, expected);
    }

    static void waitToast(String expected) {
        waitFor(() -> expected.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    static void assertToast(String expected) {
        assertEquals(expected, String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    /** The view of the list's item at the adapter position (the list is laid out tall enough first). */
    static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks a photo for the grid as a user does: the add tile, "相册", then the system picker answers. */
    static void pickPhoto(Activity activity, int gridId) throws IOException {
        RecyclerView grid = activity.findViewById(gridId);
        click(item(grid, grid.getAdapter().getItemCount() - 1), R.id.iv_photo);
        click(latestDialog().getWindow().getDecorView(), R.id.select);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
    }

    /** Answers the date (and, when asked, the time) picker that tapping the view opens. */
    static void pickDate(Activity activity, int viewId, Calendar date) {
        click(activity, viewId);
        DatePickerDialog dates = (DatePickerDialog) latestDialog();
        dates.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        dates.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        if (latestDialog() instanceof TimePickerDialog && latestDialog().isShowing()) {
            ((TimePickerDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
    }

    static Calendar daysFromNow(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return c;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
