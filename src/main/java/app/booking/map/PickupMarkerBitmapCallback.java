/*
 * Callback that receives a rendered marker bitmap and places the activity's destination marker for
 * the captured marker model. It replaces the holder's destination marker with a new one at the
 * model's position, anchor and description. When the model has no position, it removes the marker
 * and clears the activity's dropoff item instead. It mirrors the id 0 branch of
 * MarkerBitmapHandler, which does the same for the pickup marker and also records the bitmap
 * width.
 */
package app.booking.map;

import android.graphics.Bitmap;

import app.domain.address.DomainCoordinates;
import mapmodels.AddressMapMarkerModel;
import mapmodels.MapMarkerOnClickListener;
import app.map.marker.MarkerContentKtKt;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerGoogleMap;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PickupMarkerBitmapCallback implements Function1 {
    public final BookingActivity activity;
    /**
     * Fixed at construction, so the callback draws the model it was created with, whatever the
     * activity holds by the time the bitmap arrives.
     */
    public final AddressMapMarkerModel pickupItem$inlined;

    public PickupMarkerBitmapCallback(BookingActivity bookingActivity, AddressMapMarkerModel addressMapMarkerModel) {
        this.pickupItem$inlined = addressMapMarkerModel;
        this.activity = bookingActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        int i = BookingActivity.MATCH_VEHICLE_REQUEST_CODE;
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        AddressMapMarkerModel addressMapMarkerModel = this.pickupItem$inlined;
        DomainCoordinates domainCoordinates = addressMapMarkerModel.getPosition();
        // The anchor comes from the model, which decides which point of the icon sits on the
        // coordinates.
        Pair<Float, Float> anchorOffsets = MarkerContentKtKt.markerAnchorFor(addressMapMarkerModel);
        BookingActivity activity = this.activity;
        if (domainCoordinates != null) {
            Marker marker = activity.getMarkerHolder().getDestinationMarker();
            if (marker != null) {
                // Removing the previous marker first keeps this path to a single destination
                // marker on the map.
                marker.remove();
            }
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(domainCoordinates.getLatitude(), domainCoordinates.getLongitude()));
            markerOptions.anchor(anchorOffsets.component1().floatValue(), anchorOffsets.component2().floatValue());
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
            // Float.MAX_VALUE draws this marker above every marker with a lower z-index.
            markerOptions.zIndex(Float.MAX_VALUE);
            Intrinsics.checkNotNullExpressionValue(markerOptions, "zIndex(...)");
            ConsumerGoogleMap consumerGoogleMap = activity.getConsumerMap();
            // Without a consumer map, the holder's destination marker becomes null and the title
            // and tag steps are skipped.
            Marker addMarker = consumerGoogleMap != null ? consumerGoogleMap.addMarker(markerOptions) : null;
            MapState mapState = activity.getMarkerHolder();
            mapState.setDestinationMarker(addMarker);
            Marker marker2 = mapState.getDestinationMarker();
            if (marker2 != null) {
                marker2.setTitle(addressMapMarkerModel.getDescription());
            }
            Marker marker3 = activity.getMarkerHolder().getDestinationMarker();
            if (marker3 != null) {
                Function0 function0 = addressMapMarkerModel.getOnClick();
                // The tag wraps the model's click action, or is null when the model has none.
                marker3.setTag(function0 != null ? new MapMarkerOnClickListener(function0) : null);
            }
        } else {
            Marker marker4 = activity.getMarkerHolder().getDestinationMarker();
            if (marker4 != null) {
                marker4.remove();
            }
            activity.getMarkerHolder().setDestinationMarker(null);
            // Clearing the dropoff item also makes ActivityStateFlagProvider report false.
            activity.setDropoffItem(null);
        }
        return Unit.INSTANCE;
    }
}
