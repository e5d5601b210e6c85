/*
 * Observer that clears the booking screen state with applyScreenState(null) whenever it receives
 * an event whose content has not been consumed yet.
 */
package app.booking.map;

import app.core.Event;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClearSelectionObserver implements Function1 {
    public final BookingActivity activity;

    public ClearSelectionObserver(BookingActivity bookingActivity) {
        this.activity = bookingActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = BookingActivity.MATCH_VEHICLE_REQUEST_CODE;
        // consume returns null for an event that was already handled, so a replayed event does
        // nothing.
        if (((Event) obj).consume() != null) {
            this.activity.applyScreenState(null);
        }
        return Unit.INSTANCE;
    }
}
