package com.garrotix.app.design;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrotix.app.AppTestCase;
import com.garrotix.app.R;
import com.garrotix.app.adapter.ViewPagerAdapter;
import com.garrotix.app.supply.me.activity.login.ConcreteLoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shared steps of the design institute (status 7), audit (8) and track-audit (9) tests: the login through
 * ConcreteLoginActivity, screens opened with their extras, rows, toasts and picked photos.
 * Accounts and records are those of stubs/seed/design-audit-trackaudit.json (phones 1398xxxxxxx, ids 8xx).
 */
public abstract class RoleTestCase extends AppTestCase {

    /** Logs in with the seeded password and brings up the screen the login opens. */
    protected static <T extends Activity> T login(int status, String phone, Class<T> expected) {
        return login(status, phone, "123456", expected);
    }

    protected static <T extends Activity> T login(int status, String phone, String password, Class<T> expected) {
        ConcreteLoginActivity login = open(ConcreteLoginActivity.class, "status", status);
        type(login, R.id.et_number, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.tv_login);
        return next(login, expected);
    }

    /** Opens an entry of Home's 我的 tab. */
    protected static <T extends Activity> T me(Activity home, int entry, Class<T> expected) {
        click(home, R.id.ll_fourth);
        click(home, entry);
        return next(home, expected);
    }

    /** Opens a project from Home's 项目 tab: the row that shows the name on the status tab at that index. */
    protected static <T extends Activity> T project(Activity home, int index, String name, Class<T> expected) {
        click(home, R.id.ll_coupons);
        rowWithText(tab(home, index), name).performClick();
        return next(home, expected);
    }

    /** Starts a screen with int extras given as name, value pairs. */
    protected static <T extends Activity> T open(Class<T> screen, Object... extras) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < extras.length; i += 2) {
            bundle.putInt((String) extras[i], (Integer) extras[i + 1]);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(bundle);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static String text(View root, int id) {
        return ((TextView) find(root, id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The view of the activity's fragment of that class (a tab). */
    protected static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The list of the tab at that index (the pages are fragments of a ViewPager). */
    protected static RecyclerView tab(Activity tabs, int index) {
        ViewPager pages = tabs.findViewById(R.id.vp);
        pages.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        View page = ((ViewPagerAdapter) pages.getAdapter()).getItem(index).getView();
        View list = page.findViewById(R.id.xrv);
        return (RecyclerView) (list != null ? list : page.findViewById(R.id.rv_list));
    }

    /** Waits until the view shows the text. */
    protected static void waitText(Activity activity, int id, String expected) {
        waitFor(() -> expected.equals(text(activity, id)));
    }

    protected static void waitToast(String expected) {
        waitFor(() -> expected.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** Lays the list out now (the test looper draws no frames), so its rows exist as children. */
    protected static void layout(RecyclerView list) {
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** The row view at an adapter position, once the list shows it. */
    protected static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        waitFor(() -> {
            layout(list);
            return (holder[0] = list.findViewHolderForAdapterPosition(position)) != null;
        });
        return holder[0].itemView;
    }

    /** The row of a list that shows the text somewhere in it. */
    protected static View rowWithText(RecyclerView list, String wanted) {
        View[] found = new View[1];
        waitFor(() -> {
            layout(list);
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                if (contains(list.getChildAt(i), wanted)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Whether a row of the list shows the text. */
    protected static boolean shows(RecyclerView list, String wanted) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) if (contains(list.getChildAt(i), wanted)) return true;
        return false;
    }

    private static boolean contains(View view, String wanted) {
        if (view instanceof TextView) return ((TextView) view).getText().toString().contains(wanted);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (contains(group.getChildAt(i), wanted)) return true;
        }
        return false;
    }

    /** Answers the picker the screen started (the system gallery) with a new image file. */
    protected static void pickPhoto(Activity screen) throws IOException {
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }
}
