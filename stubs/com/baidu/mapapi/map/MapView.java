// Stand-in for the Baidu Map SDK's MapView: a plain View (inflated from XML as com.baidu.mapapi.map.MapView) that shows
// its BaiduMap. With no map tiles offline it draws a plain background and each marker's icon at its position,
// projected (Web Mercator) around the map's centre at the current zoom, the icon's bottom centre on the point.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class MapView extends View {
    private static final int BACKGROUND = Color.rgb(0xEE, 0xEB, 0xE3);
    private static final double TILE_SIZE = 256;

    private final BaiduMap map = new BaiduMap(this);

    /**
     * This is the only constructor here, so a MapView can only be inflated from XML. The Baidu
     * SDK's MapView is a ViewGroup that can also be created in code through MapView(Context).
     */
    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** The screen's lifecycle, forwarded by some screens; the stand-in holds no engine to resume, pause or free. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(BACKGROUND);
        MapStatus status = map.getMapStatus();
        if (status.target == null) {
            return;
        }
        double worldSize = TILE_SIZE * Math.pow(2, status.zoom) * getResources().getDisplayMetrics().density;
        double centreX = projectX(status.target, worldSize);
        double centreY = projectY(status.target, worldSize);
        for (OverlayOptions overlay : map.getOverlays()) {
            if (!(overlay instanceof MarkerOptions)) {
                continue;
            }
            MarkerOptions marker = (MarkerOptions) overlay;
            if (marker.getPosition() == null || marker.getIcon() == null) {
                continue;
            }
            Bitmap icon = marker.getIcon().getBitmap(getResources());
            if (icon == null) {
                continue;
            }
            float x = (float) (getWidth() / 2.0 + projectX(marker.getPosition(), worldSize) - centreX);
            float y = (float) (getHeight() / 2.0 + projectY(marker.getPosition(), worldSize) - centreY);
            canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), null);
        }
    }

    private static double projectX(LatLng point, double worldSize) {
        return (point.longitude + 180) / 360 * worldSize;
    }

    private static double projectY(LatLng point, double worldSize) {
        double sin = Math.sin(Math.toRadians(point.latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }
}
