/*
 * Drives the launch screen's first-run agreement dialog under Robolectric. Each test builds
 * StartActivity, answers the dialog through its buttons, and checks the consent flag in the
 * "UserInfo" preferences and which screen starts next. One test sets a newer backend version
 * through a system property so that launching goes down the update path.
 */
package com.garrotix.app.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Environment;

import com.garrotix.app.AppTestCase;
import com.garrotix.app.R;
import com.garrotix.app.config.ConfigInfo;
import com.garrotix.app.supply.me.activity.login.SelectActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

public class StartActivityTest extends AppTestCase {

    @Test
    public void firstRunAgreesThenCountsDownToSelect() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(latestDialog().isShowing());
        click(latestDialog().getWindow().getDecorView(), R.id.tv_affirm);
        // The default of false means that if affirming does not write isAgreePrivateAgreement,
        // this assertion fails.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE)
                .getBoolean("isAgreePrivateAgreement", false));
        next(start, SelectActivity.class);
    }

    @Test
    public void anUpdateNotSignedLikeTheAppIsRefused() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The property applies to the whole process, so the finally block clears it. Without that,
        // later tests in the same JVM would also see the newer version.
        System.setProperty("backend.version", "9.9.9");
        try {
            StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            click(latestDialog().getWindow().getDecorView(), R.id.tv_affirm);
            // This waits until the newest dialog is a MaterialDialog, meaning the update prompt
            // has followed the agreement. Only then does it check that no screen was started and
            // that no app.apk was left in the download folder.
            waitFor(() -> latestDialog() instanceof MaterialDialog && latestDialog().isShowing());
            assertNull(shadowOf(start).getNextStartedActivity());
            assertFalse(new File(ConfigInfo.DOWNLOAD_PATH, "app.apk").exists());
        } finally {
            System.clearProperty("backend.version");
        }
    }

    @Test
    public void refusingAsksAgainAndAgreeingThenGoesOn() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Refusing leaves consent unrecorded. A second dialog then offers tv_affirm2 as the way to
        // agree.
        click(latestDialog().getWindow().getDecorView(), R.id.tv_dispose);
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE)
                .getBoolean("isAgreePrivateAgreement", false));
        click(latestDialog().getWindow().getDecorView(), R.id.tv_affirm2);
        next(start, SelectActivity.class);
    }
}
