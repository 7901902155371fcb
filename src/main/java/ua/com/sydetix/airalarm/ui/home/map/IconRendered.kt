/*
 * Cluster renderer that draws each single map item with the icon stored in that item's
 * markerOptions, and tags each rendered marker with a new random UUID.
 */
package ua.com.sydetix.airalarm.ui.home.map

import android.content.Context

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

import java.util.UUID

import ua.com.sydetix.airalarm.model.marker.MarkerModel

class IconRendered(context: Context, map: GoogleMap, clusterManager: ClusterManager<MarkerModel>) : DefaultClusterRenderer<MarkerModel>(context, map, clusterManager) {
    override fun onBeforeClusterItemRendered(item: MarkerModel, markerOptions: MarkerOptions) {
        // Throws if markerOptions is null; MapBuilder.addMarker sets it before adding the item to
        // the cluster manager.
        markerOptions.icon(item.markerOptions!!.icon)
    }

    override fun onClusterItemRendered(clusterItem: MarkerModel, marker: Marker) {
        super.onClusterItemRendered(clusterItem, marker)
        // A fresh UUID is assigned every time the item is rendered, so the tag does not stay the
        // same across re-renders.
        marker.tag = UUID.randomUUID()
    }
}
