// Stand-in for a Google Maps marker: a record of what was added to a GoogleMap stand-in (nothing
// is drawn). Made by GoogleMap.addMarker.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {

    private final List<Marker> owner;
    private final LatLng position;
    private Object tag;

    /** owner is the map's marker list, from which remove() takes this marker. */
    public Marker(MarkerOptions options, List<Marker> owner) {
        this.owner = owner;
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /** Takes the marker off its map; does nothing when already removed. */
    public void remove() {
        owner.remove(this);
    }
}
