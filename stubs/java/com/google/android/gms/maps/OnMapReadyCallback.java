// Stand-in for the Google Maps ready callback: MapView.getMapAsync hands the view's GoogleMap to it.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
