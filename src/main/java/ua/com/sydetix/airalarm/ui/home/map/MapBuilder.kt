/*
 * Sets up a Google map and fills it with clustered place markers through chainable calls on one
 * companion object, whose map, cluster manager and context are shared by every caller. A typical
 * order is addContext, addGoogleMap and addCluster, then updateSettingsUI, setTheme and
 * addPlacesAndMarkers. addPlacesAndMarkers builds one icon and passes a MarkerModel per place to
 * the cluster manager through addMarker. onDestroy clears all three references; later calls then
 * either do nothing or throw, depending on whether they use ?. or !!.
 */
package ua.com.sydetix.airalarm.ui.home.map

import android.content.Context
import android.graphics.Bitmap

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager

import ua.com.sydetix.airalarm.R
import ua.com.sydetix.airalarm.model.marker.MarkerModel
import ua.com.sydetix.airalarm.utils.Ext
import ua.com.sydetix.domain.model.place.BasePlaceModel
import ua.com.sydetix.airalarm.utils.Ext.Companion.px

class MapBuilder {
    companion object Builder {
        /**
         * Extension on a nullable map: a null receiver returns null without moving anything.
         * Otherwise it moves the camera to geo at the given zoom, which default to fixed
         * coordinates and zoom 5, and returns the map for chaining.
         */
        fun GoogleMap?.moveCamera(geo: LatLng = LatLng(50.450001, 30.523333), zoom: Float = 5f): GoogleMap? {
            val googleMap: GoogleMap = this ?: return null
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(geo.latitude, geo.longitude), zoom))
            return googleMap
        }

        suspend fun addMarker(
            markerModel: MarkerModel,
            bitmap: BitmapDescriptor,
        ): Builder {
            // A map must be attached before markers are added
            googleMap!!
            val markerOptions = MarkerOptions().apply {
                position(markerModel.geo)
                icon(bitmap)
            }
            // The options are stored on the model rather than added to the map directly;
            // IconRendered reads their icon when the cluster manager renders the item.
            clusterManager!!.let {
                markerModel.markerOptions = markerOptions
                it.addItem(markerModel)
            }
            return this
        }

        fun updateSettingsUI(): Builder {
            this.googleMap?.let {
                it.setMinZoomPreference(1f)
                it.setMaxZoomPreference(30f)
                val uiSettings = it.uiSettings
                uiSettings.isCompassEnabled = false
                uiSettings.isMapToolbarEnabled = false
                uiSettings.isMyLocationButtonEnabled = false
                uiSettings.isZoomControlsEnabled = false
            }
            return this
        }

        fun addContext(context: Context): Builder {
            Builder.context = context
            return this
        }

        fun addGoogleMap(googleMap: GoogleMap): Builder {
            Builder.googleMap = googleMap
            return this
        }

        fun addCluster(clusterManager: ClusterManager<MarkerModel>): Builder {
            Builder.clusterManager = clusterManager
            return this
        }

        suspend fun addPlacesAndMarkers(list: List<BasePlaceModel>): Builder {
            // Loads and scales the drawable once, so every marker in the list shares a single
            // BitmapDescriptor. A null context or drawable throws here, even for an empty list.
            val scaledBitmap = ResourcesCompat.getDrawable(
                context!!.resources,
                R.drawable.ic_map_icon,
                null
            )!!.toBitmap().let {
                Bitmap.createScaledBitmap(it, 25.px, 25.px, false)
            }
            val bitmap: BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(
                scaledBitmap
            )
            for (place in list) {
                addMarker(
                    MarkerModel(
                        R.drawable.ic_map_icon,
                        LatLng(place.latitude, place.longitude)
                    ), bitmap
                )
            }
            return this
        }

        fun setTheme(theme: Int): Builder {
            googleMap?.let {
                // With no context, null is passed to setMapStyle in place of a loaded style.
                it.setMapStyle(context?.let { context ->
                    MapStyleOptions.loadRawResourceStyle(context, theme)
                })
            }
            return this
        }

        fun onDestroy() {
            googleMap = null
            clusterManager = null
            context = null
        }

        var googleMap: GoogleMap? = null
        private var clusterManager: ClusterManager<MarkerModel>? = null
        private var context: Context? = null
    }
}
