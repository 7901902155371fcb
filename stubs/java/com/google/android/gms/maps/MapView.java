// Stand-in for the Google Maps MapView: the real renderer lives in the Play services app, so this
// is an empty FrameLayout that owns one GoogleMap stand-in and hands it out through getMapAsync.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Runnable> pendingCallbacks = new ArrayList<>();
    private GoogleMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Hands this view's map to callback from the main looper, after the current work there; the
     * same map on every call. Call on the main thread. Callbacks still waiting when onDestroy runs
     * are dropped.
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        if (map == null) {
            map = new GoogleMap(this);
        }
        final GoogleMap readyMap = map;
        Runnable delivery = new Runnable() {
            @Override
            public void run() {
                pendingCallbacks.remove(this);
                callback.onMapReady(readyMap);
            }
        };
        pendingCallbacks.add(delivery);
        mainHandler.post(delivery);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    /** Drops the callbacks getMapAsync has not delivered yet. */
    public void onDestroy() {
        for (Runnable delivery : pendingCallbacks) {
            mainHandler.removeCallbacks(delivery);
        }
        pendingCallbacks.clear();
    }

    public void onLowMemory() {
    }
}
