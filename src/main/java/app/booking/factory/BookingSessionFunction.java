/*
 * Builds a DomainBookingRequestResponse as a two-argument Kotlin function: a booking id and a
 * payment-confirmation flag come in per call, and the authorization client secret is read from the
 * RequestBookingResponse captured at construction.
 */
package app.booking.factory;

import app.booking.domain.DomainBookingRequestResponse;

import com.belronex.core.data.model.booking.network.RequestBookingResponse;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Combines a booking id and a flag with the authorization client secret of the captured response.
 */
public final class BookingSessionFunction implements Function2 {

    public final RequestBookingResponse response;

    public BookingSessionFunction(RequestBookingResponse response) {
        this.response = response;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a String and p2 a non-null Boolean; otherwise the cast or the unboxing throws
        // before the id check runs.
        String bookingId = (String) p1;
        boolean isPaymentConfirmationRequired = ((Boolean) p2).booleanValue();
        Intrinsics.checkNotNullParameter(bookingId, "bookingId");
        return new DomainBookingRequestResponse(bookingId, isPaymentConfirmationRequired, response.getAuthorizationClientSecret());
    }
}
