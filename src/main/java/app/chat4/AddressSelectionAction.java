/*
 * Runs one of two captured actions when invoked without arguments, chosen by the id given at
 * construction. Id 0 hands a message item to a callback; any other id turns an address into a
 * marker-selection event on a booking view model. The target and payload are stored as plain
 * objects and cast only in invoke, so the id must match the kinds of objects passed in.
 */
package app.chat4;

import kotlin.Unit;

import app.core.Event;
import app.fields.ViaFieldType;
import app.message.MessageItem;

import com.belronex.core.domain.model.address.DomainAddress;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivityEvent;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class AddressSelectionAction implements Function0 {
    public final int lambdaId;
    public final Object payload;
    public final Object target;

    public AddressSelectionAction(int lambdaId, Object target, Object payload) {
        this.lambdaId = lambdaId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int id = this.lambdaId;
        Object payload = this.payload;
        Object target = this.target;
        // The id selects which of the merged lambdas this instance runs.
        switch (id) {
            // The payload goes to the target callback, and the callback's own result is discarded
            // in favour of Unit.
            case 0:
                ((Function1) target).invoke((MessageItem) payload);
                return Unit.INSTANCE;

            // Every id other than 0 lands here, so a mismatched pair fails with a
            // ClassCastException rather than falling through.
            default:
                String addressId = ((DomainAddress) payload).getId();
                BookingViewModel bookingViewModel = (BookingViewModel) target;
                // Only the address id is carried forward, wrapped as a via field inside a
                // marker-selected event, which is itself wrapped in an Event before being posted
                // on the driver channel.
                bookingViewModel.getDriverLiveData().postValue(new Event<>(new BookingActivityEvent.OnMarkerSelectedEvent(new ViaFieldType(addressId))));
                return Unit.INSTANCE;
        }
    }
}
