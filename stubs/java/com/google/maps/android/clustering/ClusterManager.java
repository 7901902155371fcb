// Stand-in for the maps-utils ClusterManager: clustering needs a real map, so nearby items are not
// grouped; every item is shown as its own marker through the renderer.
package com.google.maps.android.clustering;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ClusterManager<T extends ClusterItem>
        implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {

    public interface OnClusterItemClickListener<T extends ClusterItem> {

        /** Returns true when the click was consumed. */
        boolean onClusterItemClick(T item);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Guarded by itself: items may be added from any thread. */
    private final Set<T> items = new LinkedHashSet<>();
    private DefaultClusterRenderer<T> renderer;
    private OnClusterItemClickListener<T> onClusterItemClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    /** Adds item without drawing it; cluster() draws. Returns false when it was already added. */
    public boolean addItem(T item) {
        synchronized (items) {
            return items.add(item);
        }
    }

    /** Forgets every item; their markers stay until the next cluster(). */
    public void clearItems() {
        synchronized (items) {
            items.clear();
        }
    }

    /**
     * Redraws the items: one marker each, through the renderer. Runs at once on the main thread,
     * and is posted to it from any other thread.
     */
    public void cluster() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    cluster();
                }
            });
            return;
        }
        List<T> snapshot;
        synchronized (items) {
            snapshot = new ArrayList<>(items);
        }
        renderer.renderItems(snapshot);
    }

    public DefaultClusterRenderer<T> getRenderer() {
        return renderer;
    }

    /** The old renderer's markers are removed and the items are drawn by the new one. */
    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer.renderItems(Collections.<T>emptyList());
        this.renderer = renderer;
        cluster();
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        this.onClusterItemClickListener = listener;
    }

    /** Redraws, as the camera may show a different part of the map. */
    @Override
    public void onCameraIdle() {
        cluster();
    }

    /**
     * Passes a click on one of the renderer's markers to the item-click listener. Returns what it
     * returned, or false for another marker or without a listener.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        T item = renderer.getClusterItem(marker);
        if (item == null || onClusterItemClickListener == null) {
            return false;
        }
        return onClusterItemClickListener.onClusterItemClick(item);
    }
}
