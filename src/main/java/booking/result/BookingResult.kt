/*
 * Models every outcome of a booking request as one sealed type, so the compiler can check that a
 * `when` over a BookingResult covers every case. Outcomes that carry nothing are singleton
 * objects, and outcomes with data are data classes, which compare by their fields. Every error
 * case holds a nullable AppError, and one of them can also hold the booking. The aliases at the
 * end give existing cases second names and add no new cases.
 */
package booking.result

import app.booking.domain.Booking2
import error.AppError
import flightinfo.SoltaTro

/**
 * What asking for a booking gives: the confirmed booking, a step the passenger still has to take
 * (payment method, custom fields, flight details, card authorization, native pay), or the error
 * the server answered with.
 */
sealed class BookingResult {
    data class BookingConfirmed(val data: Booking2) : BookingResult()
    /**
     * Both fields may be null, and authorization returns id under a second name.
     */
    data class AuthorizationRequired(val url: String?, val id: String?) : BookingResult() {
        val authorization: String? get() = id
    }
    /**
     * A singleton with no data, so `is` and `==` both match only this one instance.
     */
    object RequiresPaymentMethod : BookingResult()
    object RequiresPaymentMethodUpdate : BookingResult()
    object RequiresCustomFields : BookingResult()
    /**
     * flight returns the same SoltaTro as type.
     */
    data class RequiresFlightInfo(val type: SoltaTro) : BookingResult() {
        val flight: SoltaTro get() = type
    }
    object RequiresNativePay : BookingResult()
    object UnknownResult : BookingResult()

    /**
     * The error may be null, so a handler must also cope with a case that carries no AppError.
     */
    data class CustomFieldsError(val error: AppError?) : BookingResult()
    data class GenericError(val error: AppError?) : BookingResult()
    data class BookingCouponValidationError(val error: AppError?) : BookingResult()
    data class DuplicateBookingError(val error: AppError?) : BookingResult()
    data class DuplicateBookingNotAcknowledgedError(val error: AppError?) : BookingResult()
    data class PickupTimeUpdateTooSoonError(val error: AppError?) : BookingResult()
    data class PickupTimeUpdateTooFarIntoTheFutureError(val error: AppError?) : BookingResult()
    data class BookingDateValidationError(val error: AppError?) : BookingResult()
    data class BookingCountValidationError(val error: AppError?) : BookingResult()
    /**
     * booking defaults to null when only the error is known.
     */
    data class BookingPaymentRequiresActionError(val error: AppError?, val booking: Booking2? = null) : BookingResult()
    data class BookingDispatchError(val error: AppError?) : BookingResult()
    data class NoDriverAvailableError(val error: AppError?) : BookingResult()
    data class TravelRulesError(val error: AppError?) : BookingResult()
    data class PairingError(val error: AppError?) : BookingResult()
    data class FullyBookedError(val error: AppError?) : BookingResult()
    data class PaymentMethodNotAllowedError(val error: AppError?) : BookingResult()
    data class PreAuthAmountTooLargeError(val error: AppError?) : BookingResult()
    data class NoCashAllowedError(val error: AppError?) : BookingResult()

    /** The results under the names the offer screen gives them. */
    typealias Confirmed = BookingConfirmed
    /**
     * An alias is the same class, so `is PaymentAuthorizationRequired` matches exactly what `is
     * AuthorizationRequired` matches.
     */
    typealias PaymentAuthorizationRequired = AuthorizationRequired
    typealias DateValidationError = BookingDateValidationError
    typealias CountValidationError = BookingCountValidationError
    typealias CouponValidationError = BookingCouponValidationError
    typealias FullyBooked = FullyBookedError
    typealias DispatchError = BookingDispatchError
    typealias NoDriverAvailable = NoDriverAvailableError
    typealias DuplicateBooking = DuplicateBookingError
    typealias DuplicateBookingNotAcknowledged = DuplicateBookingNotAcknowledgedError
    typealias NoCashAllowed = NoCashAllowedError
    typealias PaymentMethodNotAllowed = PaymentMethodNotAllowedError
}
