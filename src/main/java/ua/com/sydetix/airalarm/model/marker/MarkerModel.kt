/*
 * Holds a drawable resource and coordinates for one map marker as a ClusterItem, so the maps
 * clustering library positions it by geo; title and snippet are always null.
 */
package ua.com.sydetix.airalarm.model.marker

import androidx.annotation.DrawableRes
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterItem

class MarkerModel(
    @DrawableRes val drawable: Int,
    val geo: LatLng,
    var markerOptions: MarkerOptions? = null
) : ClusterItem {
    override fun getPosition(): LatLng = geo

    override fun getTitle(): String? = null

    override fun getSnippet(): String? = null
}
