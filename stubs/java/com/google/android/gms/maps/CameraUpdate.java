// Stand-in for a Google Maps camera change: what to point the camera at (a target, a zoom, or a
// box to fit); GoogleMap applies it.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    /** Size of the whole world, in dp, at zoom 0. */
    private static final double WORLD_DP = 256;
    /** Web Mercator's latitude limit. */
    private static final double MAX_LATITUDE = 85.05112878;

    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    /** target null keeps the current target; zoom NaN keeps the current zoom. */
    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /**
     * The camera after this update, before the map clamps the zoom. A box is fitted into a map of
     * widthPx by heightPx less padding on each side; when the map has no size yet, the camera only
     * centres on the box and keeps its zoom. A box of a single point gives an infinite zoom.
     */
    CameraPosition applyTo(CameraPosition current, int widthPx, int heightPx, float density) {
        if (bounds == null) {
            return new CameraPosition(
                    target != null ? target : current.target,
                    Float.isNaN(zoom) ? current.zoom : zoom);
        }
        double south = mercatorY(bounds.southwest.latitude);
        double north = mercatorY(bounds.northeast.latitude);
        double west = bounds.southwest.longitude;
        double east = bounds.northeast.longitude;
        LatLng center = new LatLng(
                Math.toDegrees(Math.atan(Math.sinh((south + north) / 2))),
                (west + east) / 2);

        double availableWidth = (widthPx - 2.0 * padding) / density;
        double availableHeight = (heightPx - 2.0 * padding) / density;
        if (widthPx <= 0 || heightPx <= 0 || availableWidth <= 0 || availableHeight <= 0) {
            return new CameraPosition(center, current.zoom);
        }
        double widthFraction = (east - west) / 360.0;
        double heightFraction = (north - south) / (2 * Math.PI);
        double fitWidth = zoomToFit(availableWidth, widthFraction);
        double fitHeight = zoomToFit(availableHeight, heightFraction);
        return new CameraPosition(center, (float) Math.min(fitWidth, fitHeight));
    }

    private static double zoomToFit(double availableDp, double worldFraction) {
        if (worldFraction <= 0) {
            return Double.POSITIVE_INFINITY;
        }
        return Math.log(availableDp / (WORLD_DP * worldFraction)) / Math.log(2);
    }

    private static double mercatorY(double latitude) {
        double clamped = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude));
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(clamped) / 2));
    }
}
