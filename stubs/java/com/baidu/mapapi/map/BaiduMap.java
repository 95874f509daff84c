// Stand-in for com.baidu.mapapi.map.BaiduMap (Baidu map SDK: a native renderer and Baidu's servers, not had
// here), written from the app's calls. It keeps the map status (centre, zoom; default Beijing 39.915,116.404 at
// zoom 12), the overlays, the shown InfoWindow and the own-location data as data, and its MapView draws the
// markers. setMapStatus/animateMapStatus change the status at once and report start and finish to the
// OnMapStatusChangeListener afterwards on the main thread (as the SDK does when its animation ends); a drag on
// the MapView moves the centre and reports start (REASON_GESTURE), change and finish.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    final List<Overlay> overlays = new ArrayList<>();
    MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private InfoWindow infoWindow;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private OnMapStatusChangeListener statusListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapTouchListener touchListener;
    private float lastX;
    private float lastY;
    private boolean dragging;

    BaiduMap(View view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public void setMapStatus(MapStatusUpdate update) {
        changeStatus(update, OnMapStatusChangeListener.REASON_API_ANIMATION);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
    }

    private void changeStatus(MapStatusUpdate update, int reason) {
        status = update.applyTo(status);
        view.invalidate();
        final MapStatus reported = status;
        handler.post(() -> {
            OnMapStatusChangeListener l = statusListener;
            if (l == null) return;
            l.onMapStatusChangeStart(reported);
            l.onMapStatusChangeStart(reported, reason);
            l.onMapStatusChange(reported);
            l.onMapStatusChangeFinish(reported);
        });
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    public void clear() {
        overlays.clear();
        infoWindow = null;
        view.invalidate();
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
    }

    public void hideInfoWindow() {
        infoWindow = null;
    }

    /** Degrees of longitude per screen pixel at the current zoom (256-pixel world at zoom 0). */
    double degreesPerPixel() {
        return 360.0 / (256 * Math.pow(2, status.zoom));
    }

    void onTouch(MotionEvent e) {
        if (touchListener != null) touchListener.onTouch(e);
        OnMapStatusChangeListener l = statusListener;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = e.getX();
                lastY = e.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && l != null) {
                    l.onMapStatusChangeStart(status);
                    l.onMapStatusChangeStart(status, OnMapStatusChangeListener.REASON_GESTURE);
                }
                dragging = true;
                double d = degreesPerPixel();
                status = new MapStatus(new LatLng(status.target.latitude + (e.getY() - lastY) * d,
                        status.target.longitude - (e.getX() - lastX) * d), status.zoom);
                lastX = e.getX();
                lastY = e.getY();
                view.invalidate();
                if (l != null) l.onMapStatusChange(status);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && l != null) l.onMapStatusChangeFinish(status);
                dragging = false;
                break;
        }
    }
}
