/*
 * Single-argument callback whose branch is chosen by the constructor id. With id 0 it receives a
 * rendered marker bitmap and places or removes the activity's pickup marker on the consumer map,
 * treating this$0 as the AddressMapMarkerModel and this$1 as the BookingActivity. Any other id
 * scrolls the list held by the ScrollHolder in this$0 to the index stored in the MutableState in
 * this$1, passing the argument on as the continuation.
 */
package app.booking.map;

import android.graphics.Bitmap;

import androidx.compose.runtime.MutableState;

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

import composables.ScrollHolder;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MarkerBitmapHandler implements Function1 {
    public final int $r8$classId;
    public final Object this$0;
    public final Object this$1;

    public MarkerBitmapHandler(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.this$0 = obj;
        this.this$1 = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object obj2 = this.this$1;
        Object obj3 = this.this$0;
        switch (this.$r8$classId) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                int i = BookingActivity.MATCH_VEHICLE_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                AddressMapMarkerModel addressMapMarkerModel = (AddressMapMarkerModel) obj3;
                DomainCoordinates domainCoordinates = addressMapMarkerModel.getPosition();
                Pair<Float, Float> anchorOffsets = MarkerContentKtKt.markerAnchorFor(addressMapMarkerModel);
                BookingActivity bookingActivity = (BookingActivity) obj2;
                // A model with no position means there is no pickup to show, so the else branch
                // removes the marker and also clears the activity's pickup item.
                if (domainCoordinates != null) {
                    Marker marker = bookingActivity.getMarkerHolder().getPickupMarker();
                    if (marker != null) {
                        // The old marker is taken off the map before a new one is added, so this
                        // path leaves at most one pickup marker on the map.
                        marker.remove();
                    }
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(new LatLng(domainCoordinates.getLatitude(), domainCoordinates.getLongitude()));
                    markerOptions.anchor(anchorOffsets.component1().floatValue(), anchorOffsets.component2().floatValue());
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
                    // The highest possible z-index draws the pickup marker above every marker with
                    // a lower z-index.
                    markerOptions.zIndex(Float.MAX_VALUE);
                    Intrinsics.checkNotNullExpressionValue(markerOptions, "zIndex(...)");
                    ConsumerGoogleMap consumerGoogleMap = bookingActivity.getConsumerMap();
                    // With no consumer map yet, the stored pickup marker becomes null, so the
                    // title and tag steps are skipped, though the width is still recorded.
                    Marker addMarker = consumerGoogleMap != null ? consumerGoogleMap.addMarker(markerOptions) : null;
                    MapState mapState = bookingActivity.getMarkerHolder();
                    mapState.setPickupMarker(addMarker);
                    Marker marker2 = mapState.getPickupMarker();
                    if (marker2 != null) {
                        marker2.setTitle(addressMapMarkerModel.getDescription());
                    }
                    Marker marker3 = bookingActivity.getMarkerHolder().getPickupMarker();
                    if (marker3 != null) {
                        Function0 function0 = addressMapMarkerModel.getOnClick();
                        // The tag holds a MapMarkerOnClickListener around the model's click
                        // action, or null when the model has none.
                        marker3.setTag(function0 != null ? new MapMarkerOnClickListener(function0) : null);
                    }
                    // Records the bitmap width in the holder, for example 120 for a bitmap 120
                    // pixels wide; the destination marker path in PickupMarkerBitmapCallback does
                    // not do this.
                    bookingActivity.getMarkerHolder().setMapWidth(bitmap.getWidth());
                } else {
                    Marker marker4 = bookingActivity.getMarkerHolder().getPickupMarker();
                    if (marker4 != null) {
                        marker4.remove();
                    }
                    bookingActivity.getMarkerHolder().setPickupMarker(null);
                    bookingActivity.setPickupItem(null);
                }
                return Unit.INSTANCE;
            default:
                // Example: a state holding 3 scrolls to item 3 with offset 0, and the result of
                // scrollToItem is returned as is.
                int intValue = ((Number) ((MutableState) obj2).getValue()).intValue();
                return ((ScrollHolder) obj3).state.scrollToItem(intValue, 0, (Continuation) obj);
        }
    }
}
