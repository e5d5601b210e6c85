/*
 * Analytics action for the driver details screen. It sends the DRIVER_DETAILS event asynchronously
 * through the view model's router, then records the token together with the booking offer's name.
 */
package driverdetails;

import kotlin.Unit;

import analytics.AnalyticsEvent;

import app.booking.domain.Booking2;
import app.booking.domain.Offer2;

import app.ui.common.ViewModelAnalyticsKt;

public final class RequestAction implements kotlin.jvm.functions.Function0 {
    public final DriverDetailsViewModel viewModel;
    public final String token;
    public final Booking2 request;

    public RequestAction(DriverDetailsViewModel driverDetailsViewModel, String str, Booking2 booking) {
        this.viewModel = driverDetailsViewModel;
        this.token = str;
        this.request = booking;
    }

    @Override
    public final Object invoke() {
        String str;
        Offer2 offer = this.request.offer;
        // Falls back to an empty name when the booking has no offer or the offer has no name, so
        // track always receives a non-null name.
        if (offer == null || (str = offer.name) == null) {
            str = "";
        }
        DriverDetailsViewModel driverDetailsViewModel = this.viewModel;
        ViewModelAnalyticsKt.trackAsync(driverDetailsViewModel, driverDetailsViewModel.router, AnalyticsEvent.DRIVER_DETAILS);
        driverDetailsViewModel.analyticsTracker.track(this.token, str);
        return Unit.INSTANCE;
    }
}
