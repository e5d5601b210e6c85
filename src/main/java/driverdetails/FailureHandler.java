/*
 * Failure callback: it takes the thrown Throwable, leaves it unused, and asks the view model to
 * update its options from the booking captured at construction.
 */
package driverdetails;

import kotlin.Unit;

import app.booking.domain.Booking2;

import kotlin.jvm.functions.Function1;

public final class FailureHandler implements Function1 {
    public final DriverDetailsViewModel viewModel;
    public final Booking2 error;

    public FailureHandler(DriverDetailsViewModel driverDetailsViewModel, Booking2 booking) {
        this.viewModel = driverDetailsViewModel;
        this.error = booking;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        this.viewModel.updateOptions(this.error);
        return Unit.INSTANCE;
    }
}
