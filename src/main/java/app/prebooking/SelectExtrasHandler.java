/*
 * Handles a new extras selection on the edit-prebooking view model. It copies the current booking
 * with the selected list in copy's extras position, stores the copy on the view model, and starts
 * ExtrasSelectedSave for it in the view model scope. Every other booking property goes back into
 * copy in copy's exact parameter order, so a property added to or reordered in Booking2 must be
 * reflected here.
 */
package app.prebooking;

import androidx.lifecycle.ViewModelKt;

import java.util.List;

import app.booking.domain.Booking2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SelectExtrasHandler implements Function1 {
    public final EditPrebookingViewModel viewModel;

    public SelectExtrasHandler(EditPrebookingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        List selectedExtras = (List) obj;
        // A null list throws here, before the booking is read.
        Intrinsics.checkNotNullParameter(selectedExtras, "selectedExtras");
        EditPrebookingViewModel vm = this.viewModel;
        // Throws at once if the view model reference is null.
        vm.getClass();
        Booking2 booking = vm.getBooking$passengerapp();
        // Only the extras field is replaced; with no booking, nothing changes and nothing is saved.
        Booking2 updatedBooking = booking != null ? booking.copy(
                booking.getPickupAddress(), booking.getWaypoints(), booking.getDestinationAddress(),
                booking.getEtag(), booking.getBookingId(), booking.getDispatchId(), booking.getOffer(),
                booking.getCreatedAt(), booking.getPickupTime(), booking.getStatus(),
                booking.getDriver(), booking.getVehicle(), booking.getEstimatedTimeArrival(),
                booking.getDestinationEtaMinutes(), booking.getPricing(), booking.getPaymentMethod(),
                booking.getPaymentMethodType(), booking.getPaymentMetadata(), booking.getRating(),
                booking.getNotes(), booking.getTip(), booking.getGarriNia(), booking.getWaitingTime(),
                booking.getSelectedCoupon(), booking.getPublicRatingUrlPath(), booking.getFlightInfo(),
                booking.getScheduleType(), booking.getPublicTrackingUrl(),
                booking.getInternalTrackingUrl(), booking.getClientPaymentSecret(),
                booking.getRequiresPaymentAuthorization(), booking.getCurrentActiveBooking(),
                booking.getGoogleFeetEngine(), booking.getPassengerAppWaitingScreenConfig(),
                booking.getSendbirdConfig(), selectedExtras, booking.getCustomFields(),
                booking.getPriceQuote(), booking.isOriginSaved(), booking.isPreBooking(),
                booking.getInstructions(), booking.getDeliveryInfo(), booking.getType(),
                booking.getPairingIntentId(), booking.getEta(), booking.getBookingCode(),
                booking.getCustom(), booking.isPaymentConfirmationRequired(),
                booking.getPaymentAuthorizationSecret(), booking.getFare()) : null;
        // Stored before the save starts, so readers of the booking see the new selection while the
        // save is still running.
        vm.setBooking$passengerapp(updatedBooking);

        if (updatedBooking != null) {
            // viewModelScope runs on the main dispatcher and is cancelled when the view model is
            // cleared, so an unfinished save stops along with the view model.
            BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new ExtrasSelectedSave(vm, updatedBooking).invoke((Continuation) continuation));
        }
        return Unit.INSTANCE;
    }
}
