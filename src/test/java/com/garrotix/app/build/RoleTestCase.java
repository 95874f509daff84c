package com.garrotix.app.build;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrotix.app.AppTestCase;
import com.garrotix.app.R;
import com.garrotix.app.build.home.activity.Main4Activity;
import com.garrotix.app.finance.home.activity.Main5Activity;
import com.garrotix.app.other.home.activity.Main3Activity;
import com.garrotix.app.supply.me.activity.login.ChildActivity;
import com.garrotix.app.supply.me.activity.login.OtherLoginActivity;
import com.garrotix.app.supply.me.activity.login.ProjectActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Logins of the builder, supervisor and finance roles through their real login screens, and the small
 * steps the tests of this part repeat (rows, texts, toasts).
 */
public abstract class RoleTestCase extends AppTestCase {

    /** OtherLoginActivity with the given status (2 builder, 5 builder sub-account, 1 / 6 supervisor, 10 finance), phone and password typed. */
    protected static OtherLoginActivity loginScreen(int status, String phone, String password) {
        Intent intent = new Intent().putExtra("status", status);
        intent.setClassName("com.garrotix.app", OtherLoginActivity.class.getName());
        OtherLoginActivity login = Robolectric.buildActivity(OtherLoginActivity.class, intent).setup().get();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.tv_login);
        return login;
    }

    protected static Main4Activity loginBuilder(String phone) {
        return next(loginScreen(2, phone, "123456"), Main4Activity.class);
    }

    protected static Main3Activity loginManage(String phone) {
        return next(loginScreen(1, phone, "123456"), Main3Activity.class);
    }

    /** Sub-account: picks the first unit on ChildActivity. */
    protected static <T extends Activity> T loginChild(int status, String phone, Class<T> main) {
        ChildActivity child = next(loginScreen(status, phone, "123456"), ChildActivity.class);
        clickRow(child.findViewById(R.id.rv_list), 0);
        click(child, R.id.tv_quit);
        return next(child, main);
    }

    /** Finance: picks the first project on ProjectActivity. */
    protected static Main5Activity loginFinance(String phone) {
        ProjectActivity project = next(loginScreen(10, phone, "123456"), ProjectActivity.class);
        clickRow(project.findViewById(R.id.rv_list), 0);
        click(project, R.id.tv_quit);
        return next(project, Main5Activity.class);
    }

    /** The row at the adapter position, scrolled into view (XRecyclerView rows start at 1). */
    protected static View row(RecyclerView rv, int position) {
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        rv.scrollToPosition(position);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The adapter position of the first row whose view with the id shows the text. */
    protected static int rowWith(RecyclerView rv, int id, String text) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            waitFor(() -> rv.getAdapter() != null);
            for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                rv.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
                View v = holder == null ? null : holder.itemView.findViewById(id);
                if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return i;
            }
            waitFor(() -> true);
        }
        throw new AssertionError("no row showing " + text);
    }

    protected static void clickRow(RecyclerView rv, int position) {
        row(rv, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void clickInRow(RecyclerView rv, int position, int id) {
        click(row(rv, position), id);
    }

    /** Opens the row showing the text on the page of the list and clicks its tv_check. */
    protected static void check(Activity list, int page, int id, String text) {
        RecyclerView rv = rv(page(list, page));
        clickInRow(rv, rowWith(rv, id, text), R.id.tv_check);
    }

    /** A fresh list shows the row on the page. */
    protected static void listed(Class<? extends Activity> list, int page, int id, String text) {
        rowWith(rv(page(Robolectric.buildActivity(list).setup().get(), page)), id, text);
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) find(activity.getWindow().getDecorView(), id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) find(root, id)).getText().toString();
    }

    /** Waits until the view shows the text. */
    protected static void waitText(View root, int id, String expected) {
        waitFor(() -> expected.equals(text(root, id)));
    }

    protected static void waitText(Activity activity, int id, String expected) {
        waitText(activity.getWindow().getDecorView(), id, expected);
    }

    protected static void waitToast(String expected) {
        try {
            waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast \"" + expected + "\" not shown, last: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The fragment shown in the tab container of a main screen. */
    protected static View tab(FragmentActivity main, Class<? extends Fragment> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return f.getView();
        }
        throw new AssertionError("no visible " + type.getSimpleName());
    }

    /** Switches the tab pager (R.id.vp) under the root to the page and returns the page's view. */
    protected static View page(View root, int position) {
        ViewPager vp = root.findViewById(R.id.vp);
        vp.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(position).getView();
    }

    protected static View page(Activity activity, int position) {
        return page(activity.getWindow().getDecorView(), position);
    }

    /** Clicks the direct child of the root with the id (when rows of a list under it use the same id). */
    protected static void clickChild(View root, int id) {
        android.view.ViewGroup group = (android.view.ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getId() == id) {
                group.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no child " + id);
    }

    protected static void clickChild(Activity activity, int id) {
        clickChild(((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0), id);
    }

    /** The decor of the latest showing dialog that has a view with the id (answers of earlier screens may pop others). */
    protected static View dialog(int id) {
        View[] found = new View[1];
        waitFor(() -> {
            java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                View decor = shown.get(i).getWindow().getDecorView();
                if (shown.get(i).isShowing() && decor.findViewById(id) != null) {
                    found[0] = decor;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The list under the root: R.id.xrv, else R.id.rv_list. */
    protected static RecyclerView rv(View root) {
        View rv = root.findViewById(R.id.xrv);
        return (RecyclerView) (rv != null ? rv : root.findViewById(R.id.rv_list));
    }
}
