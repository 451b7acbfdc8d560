// Stand-in for the Baidu Location SDK's LocationClient, and so for the phone's GPS. It keeps its option and
// listeners; once started it delivers the configured position on the main looper, right away and then every
// scanSpan ms until stopped. The position comes from the system property baidu.location=lat,lng[,speed,direction]
// (read at each fix, taken as given in the option's coordinate type); with no such property nothing is delivered.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    public static final String POSITION_PROPERTY = "baidu.location";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = configuredPosition();
            if (location != null) {
                for (BDLocationListener listener : listeners) {
                    listener.onReceiveLocation(location);
                }
            }
            // Any positive scanSpan repeats the fix here, while the Baidu SDK locates only once
            // when scanSpan is below 1000 ms.
            if (started && option.scanSpan > 0) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    /** The stand-in needs no context: its position comes from the system property. */
    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        handler.removeCallbacks(fix);
        handler.post(fix);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(fix);
    }

    /** The position set in baidu.location, or null when none is set. */
    private static BDLocation configuredPosition() {
        String value = System.getProperty(POSITION_PROPERTY);
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        String[] parts = value.split(",");
        return new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                parts.length > 2 ? Float.parseFloat(parts[2].trim()) : 0f,
                parts.length > 3 ? Float.parseFloat(parts[3].trim()) : 0f);
    }
}
