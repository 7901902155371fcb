// Stand-in for the Google Maps map: the real renderer lives in the Play services app, so this one
// draws nothing; it keeps the camera, the markers, the style and the settings, calls the listeners
// as a map would, and lets a caller click a marker with clickMarker.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {

    public interface OnCameraIdleListener {

        void onCameraIdle();
    }

    public interface OnMarkerClickListener {

        /** Returns true when the click was consumed. */
        boolean onMarkerClick(Marker marker);
    }

    /** The zoom range of the map itself; the zoom preferences narrow it. */
    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();

    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), MIN_ZOOM);
    private float minZoomPreference = MIN_ZOOM;
    private float maxZoomPreference = MAX_ZOOM;
    private MapStyleOptions mapStyle;
    private boolean myLocationEnabled;
    private OnCameraIdleListener onCameraIdleListener;
    private OnMarkerClickListener onMarkerClickListener;

    /** view gives the map's size, for fitting bounds, and its context, for permissions. */
    GoogleMap(View view) {
        this.view = view;
    }

    /** Moves the camera at once, then calls the camera-idle listener. */
    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.applyTo(
                cameraPosition,
                view.getWidth(),
                view.getHeight(),
                view.getResources().getDisplayMetrics().density);
        cameraPosition = new CameraPosition(next.target, clampZoom(next.zoom));
        if (onCameraIdleListener != null) {
            onCameraIdleListener.onCameraIdle();
        }
    }

    /** Without a renderer there is nothing to animate: the same as moveCamera. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** Clamped to the map's own zoom range; raises the maximum preference when it is lower. */
    public void setMinZoomPreference(float minZoomPreference) {
        this.minZoomPreference = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, minZoomPreference));
        if (maxZoomPreference < this.minZoomPreference) {
            maxZoomPreference = this.minZoomPreference;
        }
        cameraPosition = new CameraPosition(cameraPosition.target, clampZoom(cameraPosition.zoom));
    }

    /** Clamped to the map's own zoom range; lowers the minimum preference when it is higher. */
    public void setMaxZoomPreference(float maxZoomPreference) {
        this.maxZoomPreference = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, maxZoomPreference));
        if (minZoomPreference > this.maxZoomPreference) {
            minZoomPreference = this.maxZoomPreference;
        }
        cameraPosition = new CameraPosition(cameraPosition.target, clampZoom(cameraPosition.zoom));
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Keeps the style (null clears it); always reports success. */
    public boolean setMapStyle(MapStyleOptions style) {
        this.mapStyle = style;
        return true;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * Throws SecurityException when enabling without ACCESS_FINE_LOCATION or
     * ACCESS_COARSE_LOCATION granted.
     */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled) {
            Context context = view.getContext();
            boolean granted = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED
                    || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                throw new SecurityException(
                        "my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
            }
        }
        this.myLocationEnabled = enabled;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        this.onCameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    /** Throws IllegalArgumentException when options has no position. */
    public Marker addMarker(MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    /** Stand-in only: the markers now on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /**
     * Stand-in only: clicks marker as a user would. Returns what the marker-click listener
     * returned, or false when there is no listener or the marker is not on this map.
     */
    public boolean clickMarker(Marker marker) {
        if (!markers.contains(marker) || onMarkerClickListener == null) {
            return false;
        }
        return onMarkerClickListener.onMarkerClick(marker);
    }

    private float clampZoom(float zoom) {
        return Math.max(minZoomPreference, Math.min(maxZoomPreference, zoom));
    }
}
