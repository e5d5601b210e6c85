package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Play services' location settings client: asks the platform's LocationManager
 * whether location is on; when it is off the failure can be resolved by the system's location
 * settings screen.
 */
public final class SettingsClient {
    /** Play services' status code for a failure the user can resolve. */
    static final int RESOLUTION_REQUIRED = 6;

    private final Context context;

    SettingsClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null && manager.isLocationEnabled()) {
            return Tasks.forResult(new LocationSettingsResponse());
        }
        PendingIntent resolution = PendingIntent.getActivity(context, 0,
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        return Tasks.forException(new ResolvableApiException(
                new Status(RESOLUTION_REQUIRED, "Location is turned off", resolution)));
    }
}
