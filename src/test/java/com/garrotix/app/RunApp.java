/*
 * Boots the app under Robolectric from the launcher activity declared in the manifest and prints
 * the visible text of each screen. If a dialog is showing after launch, it is printed and its
 * tv_affirm button is clicked. The main looper is then idled in 10 ms steps until the first
 * activity starts another one, which is built and printed, ending the run. If no new screen
 * appears within 1500 steps, it prints a hint naming the backend address from okgo.server.
 */
package com.garrotix.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric (its host here) from the manifest's launcher activity, pointed at the
 * backend of the system property okgo.server, agrees to the privacy agreement and prints what each screen
 * shows until the role choice. Run: mvn -q test -Dtest=RunApp -Dtest.output.toFile=false
 * -Dokgo.server=http://127.0.0.1:8080
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher's class name comes from ActivityInfo.name, and Class.forName loads it so
        // Robolectric can build it with the launch intent.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(launch.getComponent(), PackageManager.GET_META_DATA);
        Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), launch)
                .setup().get();
        print(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing is handled; clicking tv_affirm accepts it so startup
        // can go on.
        if (dialog != null && dialog.isShowing()) {
            print("dialog", dialog.getWindow().getDecorView());
            dialog.findViewById(R.id.tv_affirm).performClick();
        }
        for (int step = 0; step < 1500; step++) {
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity takes the next intent started from this first activity, so
            // screens opened later by other activities are not seen here.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                print(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
                // The run stops at the first new screen, one step past the launcher.
                return;
            }
            Thread.sleep(10);
        }
        System.out.println("(no further screen: is the backend running at " + System.getProperty("okgo.server") + "?)");
    }

    private static void print(String title, View root) {
        System.out.println("== " + title);
        print(root);
    }

    private static void print(View view) {
        // A view that is not VISIBLE hides its whole subtree, because its children are never
        // visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
