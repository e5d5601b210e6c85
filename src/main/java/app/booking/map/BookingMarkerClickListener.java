/*
 * Swallows every marker click: returning true tells Google Maps the click is handled, so its
 * default camera move and info window do not happen.
 */
package app.booking.map;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BookingMarkerClickListener implements GoogleMap.OnMarkerClickListener {
    @Override
    public final boolean onMarkerClick(Marker marker) {
        int i = BookingActivity.MATCH_VEHICLE_REQUEST_CODE;
        // Throws if the map ever passes a null marker.
        Intrinsics.checkNotNullParameter(marker, "it");
        return true;
    }
}
