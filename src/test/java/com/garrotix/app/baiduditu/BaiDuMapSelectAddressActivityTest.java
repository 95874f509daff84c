/*
 * Logs in as a supplier with status 1, taps the site row on MyMessageActivity and builds
 * BaiDuMapSelectAddressActivity from the intent that tap recorded for a result. HTTP traffic is
 * measured on the dispatcher of OkGo's OkHttp client, so the empty-keyword check counts network
 * calls rather than rows. The picker's result code and parcelable AddressDetail are read from its
 * shadow and then handed back to the form by hand.
 */
package com.garrotix.app.baiduditu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.garrotix.app.R;
import com.garrotix.app.baiduditu.activity.BaiDuMapSelectAddressActivity;
import com.garrotix.app.baiduditu.bean.AddressDetail;
import com.garrotix.app.supply.SupplyTestCase;
import com.garrotix.app.supply.me.activity.login.ConcreteLoginActivity;
import com.garrotix.app.supply.me.activity.myactivity.MyMessageActivity;
import com.lzy.okgo.OkGo;

import okhttp3.Dispatcher;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The supplier's profile form opens the full-screen picker; an empty keyword asks nothing, a keyword
 * lists the stand-in's places, and the picked row comes back to the form as its address.
 */
public class BaiDuMapSelectAddressActivityTest extends SupplyTestCase {

    @Test
    public void searchedPlaceIsPickedIntoTheProfile() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ConcreteLoginActivity login = Robolectric.buildActivity(ConcreteLoginActivity.class,
                new Intent().putExtra("status", 1)).setup().get();
        type(login, R.id.et_number, "13940000002");
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        MyMessageActivity my = next(login, MyMessageActivity.class);
        click(my, R.id.ll_site);
        // Robolectric only records a start for result, so the request code is checked here and the
        // picker is built from that same intent.
        ShadowActivity.IntentForResult pick = shadowOf(my).getNextStartedActivityForResult();
        assertEquals(BaiDuMapSelectAddressActivity.KEY_REQUEST_CODE, pick.requestCode);
        BaiDuMapSelectAddressActivity picker = Robolectric.buildActivity(BaiDuMapSelectAddressActivity.class,
                pick.intent).setup().get();
        RecyclerView nearby = picker.findViewById(R.id.rv_adr);
        // The nearby list has to fill first, so its own requests are over before the search checks
        // begin.
        waitFor(() -> nearby.getAdapter().getItemCount() > 0);

        Dispatcher http = OkGo.getInstance().getOkHttpClient().dispatcher();
        // With no call running, any call counted after the empty keyword could only come from that
        // keyword.
        waitFor(() -> http.runningCallsCount() == 0);
        type(picker, R.id.et_search, "");
        // Queued and running calls are summed because a new call may not have left the
        // dispatcher's queue yet.
        assertEquals(0, http.queuedCallsCount() + http.runningCallsCount());

        type(picker, R.id.et_search, "中关村");
        row(picker, R.id.rv_search_address, "中关村广场").performClick();
        ShadowActivity result = shadowOf(picker);
        assertEquals(BaiDuMapSelectAddressActivity.KEY_RESULT_CODE_SUCCESS, result.getResultCode());
        AddressDetail picked = result.getResultIntent().getParcelableExtra(BaiDuMapSelectAddressActivity.KEY_RESULT_DATA);
        assertEquals("中关村广场", picked.getTitle());
        assertEquals(39.9836, picked.getLat(), 1e-9);
        assertEquals(116.3160, picked.getLng(), 1e-9);

        // The result goes back by hand with the recorded request intent; the form then shows the
        // address text, not the picked row's title.
        shadowOf(my).receiveResult(pick.intent, result.getResultCode(), result.getResultIntent());
        assertEquals("北京市海淀区中关村大街", text(my, R.id.tv_site));
    }
}
