// Stand-in for the maps-utils DefaultClusterRenderer: without real clustering it adds one marker
// per item to the map, with hooks before and after each marker is added.
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class DefaultClusterRenderer<T extends ClusterItem> {

    private final GoogleMap map;
    /** The markers now drawn, each with its item. */
    private final Map<Marker, T> markers = new LinkedHashMap<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
    }

    /**
     * Called by ClusterManager: removes the markers drawn before, then for each item builds marker
     * options from its position, lets onBeforeClusterItemRendered change them,
     * adds the marker and calls onClusterItemRendered.
     */
    public void renderItems(Collection<T> items) {
        for (Marker marker : markers.keySet()) {
            marker.remove();
        }
        markers.clear();
        for (T item : items) {
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(item.getPosition());
            onBeforeClusterItemRendered(item, markerOptions);
            Marker marker = map.addMarker(markerOptions);
            markers.put(marker, item);
            onClusterItemRendered(item, marker);
        }
    }

    /** The item drawn as marker, or null when marker is not one of this renderer's. */
    public T getClusterItem(Marker marker) {
        return markers.get(marker);
    }

    /** Lets a subclass change a marker's options before it is added; does nothing here. */
    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    /** Tells a subclass that item's marker was added; does nothing here. */
    protected void onClusterItemRendered(T clusterItem, Marker marker) {
    }
}
