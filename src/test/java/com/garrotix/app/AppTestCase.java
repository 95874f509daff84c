package com.garrotix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.base.BaseFragment;

import backend.BackendServer;
import com.lzy.okgo.OkGo;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Runs the app under Robolectric against the backend stand-in, started in-process on a free port for each
 * test class; the OkGo replacement sends every request there (okgo.server).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static BackendServer backend;

    /** The seed files (stubs/seed) of each part's tests: a part's rows don't reach another part's screens. */
    private static final Map<String, String> SEEDS = Map.of("supply", "supply", "buyer", "buyer",
            "build", "build-other-finance", "other", "build-other-finance", "finance", "build-other-finance",
            "design", "design-audit-trackaudit", "audit", "design-audit-trackaudit", "trackaudit", "design-audit-trackaudit");

    /** A fresh stand-in, with the main seed, common.json and its part's seed, for each test class. */
    @ClassRule
    public static final TestRule BACKEND = (base, description) -> new Statement() {
        @Override
        public void evaluate() throws Throwable {
            String part = description.getTestClass().getName().split("\\.")[3];
            System.setProperty("backend.seed.parts", "common," + SEEDS.getOrDefault(part, ""));
            backend = BackendServer.start(0);
            System.setProperty("okgo.server", backend.url());
            try {
                base.evaluate();
            } finally {
                backend.stop();
            }
        }
    };

    /** BaseActivity and BaseFragment keep the "UserInfo" preferences in a static: each test has a new app. */
    @Before
    public void forgetPreferences() throws ReflectiveOperationException {
        for (Class<?> base : new Class<?>[]{BaseActivity.class, BaseFragment.class}) {
            Field sp = base.getDeclaredField("sp");
            sp.setAccessible(true);
            sp.set(null, null);
        }
    }

    /** Runs the main looper until the condition holds: answers arrive on OkHttp's threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the activity to start another one, asserts its class and brings it up. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    protected static void click(View root, int id) {
        View view = find(root, id);
        assertNotNull("no view " + id, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view with the id, the screen's own before one of a list's rows (rows reuse the screen's ids). */
    protected static <T extends View> T find(View root, int id) {
        return own(root, id) != null ? (T) own(root, id) : root.findViewById(id);
    }

    private static View own(View view, int id) {
        if (view.getId() == id) return view;
        if (!(view instanceof ViewGroup) || view instanceof RecyclerView) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = own(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    protected static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    /** Records the address of each request the app sends from here on. */
    protected static List<HttpUrl> addressesSent() {
        List<HttpUrl> sent = new CopyOnWriteArrayList<>();
        OkHttpClient.Builder client = OkGo.getInstance().getOkHttpClient().newBuilder();
        client.interceptors().clear();
        client.addInterceptor(chain -> {
            sent.add(chain.request().url());
            return chain.proceed(chain.request());
        });
        OkGo.getInstance().setOkHttpClient(client.build());
        return sent;
    }

    /** Requests were sent, and none carries the session token in its address. */
    protected static void assertNoTokenInAddresses(List<HttpUrl> sent) {
        assertFalse("no request sent", sent.isEmpty());
        for (HttpUrl url : sent) {
            assertNull(url.toString(), url.queryParameter("token"));
        }
    }
}
