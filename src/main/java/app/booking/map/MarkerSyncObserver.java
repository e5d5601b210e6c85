/*
 * Observer that keeps the map's extra driver markers in step with the latest list of driver marker
 * models. Each model's buildDescription() is the key stored in a marker's tag. Markers whose tag
 * matches no model are removed from the map and from the holder's list, matching markers are
 * animated to the model's new position, and models without a marker are handed to a
 * DriverMarkerCoroutine. Example: with tags A and B on the map and models B and C, A is removed, B
 * is moved and C is created.
 */
package app.booking.map;

import app.core.Event;
import app.domain.address.DomainCoordinates;
import mapmodels.DriverMarkerModel;
import app.map2.MarkerAnimatorKt;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MarkerSyncObserver implements Function1 {
    public final BookingActivity activity;

    public MarkerSyncObserver(BookingActivity bookingActivity) {
        this.activity = bookingActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object found;
        int i = BookingActivity.MATCH_VEHICLE_REQUEST_CODE;
        List<DriverMarkerModel> contentIfNotHandled = (List<DriverMarkerModel>) ((Event) obj).consume();
        if (contentIfNotHandled != null) {
            BookingActivity activity = this.activity;
            activity.getClass();
            List<DriverMarkerModel> list2 = contentIfNotHandled;
            // Presizes the key list to the model count, using 10 when the size is not known.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
            Iterator<DriverMarkerModel> it = list2.iterator();
            while (it.hasNext()) {
                arrayList.add(it.next().buildDescription());
            }
            MapState mapState = activity.getMarkerHolder();
            List<Marker> list3 = mapState.getExtraMarkers();
            ArrayList arrayList2 = new ArrayList();
            for (Object obj2 : list3) {
                // Tags are compared by equality with the new keys, so a marker whose tag no longer
                // appears counts as stale.
                if (!CollectionsKt.contains(arrayList, ((Marker) obj2).getTag())) {
                    arrayList2.add(obj2);
                }
            }
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                ((Marker) it2.next()).remove();
            }
            // Stale markers leave the map first and then the holder's list, so the search below
            // sees only markers that still match a model.
            list3.removeAll(arrayList2);
            for (DriverMarkerModel driverMarkerModel : list2) {
                DomainCoordinates domainCoordinates = driverMarkerModel.getPosition();
                // Models without a position are skipped, and any existing marker for them stays
                // where it is.
                if (domainCoordinates != null) {
                    Iterator it3 = mapState.getExtraMarkers().iterator();
                    while (true) {
                        if (it3.hasNext()) {
                            Object next = it3.next();
                            // Takes the first marker whose tag equals this model's key; if keys
                            // repeat, later markers with the same tag are never moved.
                            if (Intrinsics.areEqual(((Marker) next).getTag(), driverMarkerModel.buildDescription())) {
                                found = next;
                                break;
                            }
                        } else {
                            found = null;
                            break;
                        }
                    }
                    Marker marker = (Marker) found;
                    if (marker != null) {
                        LatLng latLng = new LatLng(domainCoordinates.getLatitude(), domainCoordinates.getLongitude());
                        // An existing marker glides to the new position over 10000 ms instead of
                        // jumping there.
                        MarkerAnimatorKt.animateMarkerTo(marker, latLng, 10000L);
                    } else {
                        // No marker carries this key, so the lifecycle scope, coordinates and
                        // model are passed on for creating one.
                        Gm.h_2.b(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new DriverMarkerCoroutine(activity, domainCoordinates, driverMarkerModel, null), 3);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
