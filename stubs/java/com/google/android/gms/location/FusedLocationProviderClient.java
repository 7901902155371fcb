// Stand-in for the Play services fused location client: answers from the device's
// LocationManager, as an already completed task.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {

    /** Asked in this order; "fused" is LocationManager.FUSED_PROVIDER, which API 31 named. */
    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER,
            LocationManager.NETWORK_PROVIDER,
            "fused",
    };

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() != null
                ? context.getApplicationContext()
                : context;
    }

    /**
     * The last known location of the GPS, else the network, else the fused provider; null when
     * none has one. Without location permission the task fails with the SecurityException.
     */
    public Task<Location> getLastLocation() {
        LocationManager manager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return Tasks.forResult(null);
        }
        try {
            for (String provider : PROVIDERS) {
                Location location;
                try {
                    location = manager.getLastKnownLocation(provider);
                } catch (IllegalArgumentException unknownProvider) {
                    continue;
                }
                if (location != null) {
                    return Tasks.forResult(location);
                }
            }
            return Tasks.forResult(null);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }
}
