/*
 * Removes every waypoint whose id equals the given field's id from the current booking and stores
 * the result on the view model. It then launches two IO coroutines, one that persists the removal
 * and one that resets the via state. All of this happens only when the booking holds at most three
 * waypoints; with more, the call does nothing.
 */
package app.prebooking;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;

import com.belronex.core.domain.model.address.DomainAddress;

import app.booking.domain.Booking2;
import app.fields.ViaFieldType;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class RemoveOwnAddressAction implements Function0 {
    public final EditPrebookingViewModel viewModel;
    public final ViaFieldType addressCheck;

    public RemoveOwnAddressAction(EditPrebookingViewModel viewModel, ViaFieldType addressCheck) {
        this.viewModel = viewModel;
        this.addressCheck = addressCheck;
    }

    @Override
    public final Object invoke() {
        ViaFieldType addressCheck = this.addressCheck;

        EditPrebookingViewModel viewModel = this.viewModel;
        Booking2 viaBooking = viewModel.getBooking$passengerapp();
        // Defaults to 3, so a missing booking or waypoint list still passes the check below.
        int size = 3;
        if (viaBooking != null && viaBooking.getWaypoints() != null) {
            size = viaBooking.getWaypoints().size();
        }

        // Example: four waypoints skip everything; three waypoints with one matching id leave two.
        if (size <= 3) {
            ArrayList updatedAddresses = new ArrayList();

            Booking2 tempBooking = viewModel.getBooking$passengerapp();
            if (tempBooking != null) {
                List tempAddresses = tempBooking.getWaypoints();
                if (tempAddresses != null) {
                    Iterator addressIterator = tempAddresses.iterator();
                    while (addressIterator.hasNext()) {
                        DomainAddress address = (DomainAddress) addressIterator.next();
                        // Null-safe equality: a field with a null id removes every waypoint whose
                        // id is also null.
                        if (!Intrinsics.areEqual(address.getId(), addressCheck.getId())) {
                            updatedAddresses.add(address);
                        }
                    }
                }
            }

            Booking2 booking = viewModel.getBooking$passengerapp();
            Booking2 updatedBooking;
            if (booking != null) {
                // Only the address list is replaced; every other field is kept from the old booking.
                updatedBooking = RemoveViaJobKt.withWaypoints(booking, updatedAddresses);
            } else {
                updatedBooking = null;
            }

            // Set before either launch, so readers of the booking see the shortened list without
            // waiting for the IO work; with no booking this stores null again.
            viewModel.setBooking$passengerapp(updatedBooking);
            if (updatedBooking != null) {
                // A separate local because updatedBooking is assigned in two branches and so
                // cannot be captured by the lambda.
                Booking2 saved = updatedBooking;
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        (scope, continuation) -> RemoveViaJobKt.removeVia(viewModel, saved, (Continuation) continuation));
            }

            // Launched independently of the save job, so the two may run in either order, and it
            // runs even when there is no booking.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> RemoveViaResetJobKt.removeViaReset(viewModel, (Continuation) continuation));
        }

        return Unit.INSTANCE;
    }
}
