/*
 * Observer that starts asynchronous loading of the consumer map when it receives a fresh map-load
 * request. It takes the request's map settings, wraps them together with the activity in a
 * MapReadyCallback, and hands that callback to the map view in the activity's binding.
 */
package app.booking.map;

import app.binding.MapLayoutBinding;
import app.core.Event;
import app.map.RequestMapLoadEvent;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MapReadyObserver implements Function1 {
    public final BookingActivity activity;

    public MapReadyObserver(BookingActivity bookingActivity) {
        this.activity = bookingActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Event<RequestMapLoadEvent> event = (Event) obj;
        int i = BookingActivity.MATCH_VEHICLE_REQUEST_CODE;
        // Consuming first means a replayed request does not load the map a second time.
        RequestMapLoadEvent contentIfNotHandled = event.consume();
        if (contentIfNotHandled != null) {
            BookingActivity activity = this.activity;
            MapLayoutBinding activityBookingLayoutBinding = activity.binding;
            // A request that arrives before the binding is set fails with
            // UninitializedPropertyAccessException.
            if (activityBookingLayoutBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            MapReadyCallback mapReadyCallback = new MapReadyCallback(activity, contentIfNotHandled.mapSettings);
            activityBookingLayoutBinding.mapView.getConsumerGoogleMapAsync(mapReadyCallback, activity, null);
        }
        return Unit.INSTANCE;
    }
}
