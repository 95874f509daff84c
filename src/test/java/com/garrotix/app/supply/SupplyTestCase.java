package com.garrotix.app.supply;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrotix.app.AppTestCase;
import com.garrotix.app.R;
import com.garrotix.app.supply.home.activity.MainActivity;
import com.garrotix.app.supply.me.activity.login.ConcreteLoginActivity;
import com.garrotix.app.supply.me.activity.login.IdentityChoiceActivity;
import com.garrotix.app.supply.me.activity.login.SelectActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The supplier's session: logs in through the real login screens, then the tests tap through the app.
 */
public abstract class SupplyTestCase extends AppTestCase {

    /** Start → role choice → supplier login with the password 123456 → the supplier's main screen. */
    protected static MainActivity login(String phone) {
        ConcreteLoginActivity login = concreteLogin();
        type(login, R.id.et_number, phone);
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        return next(login, MainActivity.class);
    }

    /** Start → role choice → the supplier's login screen. */
    protected static ConcreteLoginActivity concreteLogin() {
        SelectActivity select = Robolectric.buildActivity(SelectActivity.class).setup().get();
        click(select, R.id.tv_concrete_company);
        return next(select, ConcreteLoginActivity.class);
    }

    /** Start → role choice → other roles → the chosen identity's login screen. */
    protected static <T extends Activity> T identityLogin(int choice, Class<T> screen) {
        SelectActivity select = Robolectric.buildActivity(SelectActivity.class).setup().get();
        click(select, R.id.tv_other);
        IdentityChoiceActivity identity = next(select, IdentityChoiceActivity.class);
        click(identity, choice);
        return next(identity, screen);
    }

    /** Waits for the screen to start the expected one and brings it up (permission requests are skipped). */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        return Robolectric.buildActivity(expected, routed(from, expected)).setup().get();
    }

    /** Waits for the screen to start the expected one, without bringing it up. */
    protected static Intent routed(Activity from, Class<?> expected) {
        Intent[] started = new Intent[1];
        // permission requests start intents without a component: skipped
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null && started[0].getComponent() != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    protected static void clickRow(View root, int list, int position) {
        RecyclerView rv = root.findViewById(list);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void clickRow(Activity activity, int list, int position) {
        clickRow(activity.getWindow().getDecorView(), list, position);
    }

    /** The row of the list that shows the text (waits for it to be listed). */
    protected static View row(View root, int list, String text) {
        RecyclerView rv = root.findViewById(list);
        View[] found = new View[1];
        waitFor(() -> {
            int count = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
            for (int i = 0; i < count && found[0] == null; i++) {
                rv.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
                if (holder != null && shows(holder.itemView, text)) found[0] = holder.itemView;
            }
            return found[0] != null;
        });
        return found[0];
    }

    protected static View row(Activity activity, int list, String text) {
        return row(activity.getWindow().getDecorView(), list, text);
    }

    protected static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** A view inside a list row. */
    protected static void clickInRow(View root, int list, int position, int id) {
        RecyclerView rv = root.findViewById(list);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        click(rv.findViewHolderForAdapterPosition(position).itemView, id);
    }

    protected static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static String text(View root, int id) {
        return ((TextView) find(root, id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** A picture on the device, as the photo picker hands it over. */
    protected static String photo() throws IOException {
        File file = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file.getAbsolutePath();
    }
}
