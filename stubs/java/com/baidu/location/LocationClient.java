// Stand-in for com.baidu.location.LocationClient (Baidu location SDK: a device's radios and Baidu's servers, not
// had here): start() reports one fix to every registered listener on the main thread, at the point set by the
// system property "baidu.location" ("lat,lng", default the Beijing centre 39.915,116.404), in city 北京市. A
// fixed point does not move, so no further fixes follow until stop() and start() again.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener::onReceiveLocation);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        if (started) return;
        started = true;
        handler.post(() -> {
            if (!started) return;
            String[] point = System.getProperty("baidu.location", "39.915,116.404").split(",");
            BDLocation location = new BDLocation(Double.parseDouble(point[0].trim()),
                    Double.parseDouble(point[1].trim()), "北京市", "中国", "中国北京市");
            for (BDLocationListener listener : new ArrayList<>(listeners)) listener.onReceiveLocation(location);
        });
    }

    public boolean isStarted() {
        return started;
    }

    public void stop() {
        started = false;
    }
}
