package com.garrotix.app.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.garrotix.app.AppTestCase;
import com.garrotix.app.R;
import com.garrotix.app.supply.me.activity.login.SelectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartActivityTest extends AppTestCase {

    @Test
    public void firstRunAgreesThenCountsDownToSelect() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(latestDialog().isShowing());
        click(latestDialog().getWindow().getDecorView(), R.id.tv_affirm);
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE)
                .getBoolean("isAgreePrivateAgreement", false));
        next(start, SelectActivity.class);
    }

    @Test
    public void refusingAsksAgainAndAgreeingThenGoesOn() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        click(latestDialog().getWindow().getDecorView(), R.id.tv_dispose);
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE)
                .getBoolean("isAgreePrivateAgreement", false));
        click(latestDialog().getWindow().getDecorView(), R.id.tv_affirm2);
        next(start, SelectActivity.class);
    }
}
