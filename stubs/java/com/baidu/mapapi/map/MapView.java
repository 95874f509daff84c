// Stand-in for com.baidu.mapapi.map.MapView (Baidu map SDK: a native renderer and Baidu's map tiles, not had
// here): a plain map area, a light background with the BaiduMap's markers drawn as red dots around the map
// centre at the current zoom; dragging it moves the centre. Logo, scale and zoom controls are not drawn, and
// the life-cycle calls have nothing to pause.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFFF2EFE9);
        paint.setColor(Color.RED);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void setLogoPosition(LogoPosition position) {
    }

    public void showScaleControl(boolean show) {
    }

    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        double d = map.degreesPerPixel();
        float radius = 6 * getResources().getDisplayMetrics().density;
        for (Overlay overlay : map.overlays) {
            if (!(overlay instanceof Marker)) continue;
            Marker marker = (Marker) overlay;
            float x = (float) (getWidth() / 2.0 + (marker.getPosition().longitude - map.status.target.longitude) / d);
            float y = (float) (getHeight() / 2.0 - (marker.getPosition().latitude - map.status.target.latitude) / d);
            canvas.drawCircle(x, y, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.onTouch(event);
        return true;
    }
}
