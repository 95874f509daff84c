/*
 * Each test reaches MapActivity through the supplier's Me tab and MyInformationActivity. It then
 * checks what the map was given by reading fields of BaiduMap through reflection instead of its
 * public API. The first test inspects the overlay list for a single marker at the company's point.
 * The second waits for the location toast and then reads the centre of the current MapStatus.
 */
package com.garrotix.app.baidumap;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.garrotix.app.R;
import com.garrotix.app.supply.SupplyTestCase;
import com.garrotix.app.supply.home.activity.MainActivity;
import com.garrotix.app.supply.me.activity.myactivity.MyInformationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

/** The supplier's company page opens the map, which marks the company's point from the server. */
public class MapActivityTest extends SupplyTestCase {

    /** Logs in as the supplier and opens the map from the company page. */
    private MapActivity openMap() {
        MainActivity main = login("13940000001");
        click(main, R.id.ll_fourth);
        // The Me page is found by its fragment tag, so the fourth bottom tab is clicked first to
        // bring it up.
        View me = main.getSupportFragmentManager().findFragmentByTag("MeFragment").getView();
        click(me, R.id.ll_me);
        MyInformationActivity info = next(main, MyInformationActivity.class);
        // Waits until the server's company data is on screen before leaving for the map.
        waitFor(() -> "北京市海淀区中关村大街".equals(text(info, R.id.tv_site)));
        click(info, R.id.ll_site);
        MapActivity map = next(info, MapActivity.class);
        return map;
    }

    @Test
    public void companyAddressIsMarkedOnTheMap() throws ReflectiveOperationException {
        MapActivity map = openMap();

        assertEquals("公司地址", text(map, R.id.tv_site));
        // the Baidu stand-in keeps the map's overlays as data
        Field overlays = BaiduMap.class.getDeclaredField("overlays");
        // getDeclaredField together with setAccessible reads the field whatever its access
        // modifier.
        overlays.setAccessible(true);
        List<?> shown = (List<?>) overlays.get(((MapView) map.findViewById(R.id.bmapView)).getMap());
        // Exactly one overlay is expected; the cast below fails if that overlay is not a Marker.
        assertEquals(1, shown.size());
        Marker marker = (Marker) shown.get(0);
        assertEquals(39.9836, marker.getPosition().latitude, 1e-5);
        assertEquals(116.316, marker.getPosition().longitude, 1e-5);
    }

    @Test
    public void theMapCentresOnTheUsersFix() throws ReflectiveOperationException {
        MapActivity map = openMap();

        // the location stand-in reports its fixed point, 39.915,116.404 in 中国北京市
        waitFor(() -> "中国北京市".equals(ShadowToast.getTextOfLatestToast()));
        Field status = BaiduMap.class.getDeclaredField("status");
        status.setAccessible(true);
        // Read after the toast so the check runs once the fix has been reported.
        MapStatus centre = (MapStatus) status.get(((MapView) map.findViewById(R.id.bmapView)).getMap());
        assertEquals(39.915, centre.target.latitude, 1e-5);
        assertEquals(116.404, centre.target.longitude, 1e-5);
    }
}
