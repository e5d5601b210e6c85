/*
 * Immutable state for the payment authorization screen. By default the screen and the sheet are
 * both loading, no payment method is known, the sheet asks for authorization and the selector is
 * hidden.
 */
package app.prebooking

import app.booking.model.BookingDetailsModel
import app.parcel.PaymentMethod2

data class PrebookingPaymentAuthorizationScreenState(
    val screenLoadingState: LoadingState = LoadingState.LOADING,
    val bottomSheetLoadingState: LoadingState = LoadingState.LOADING,
    val bookingDetailsModel: BookingDetailsModel = BookingDetailsModel(),
    val bookingPaymentMethod: PaymentMethod2? = null,
    val bottomSheetState: PrebookingPaymentStatus = PrebookingPaymentStatus.AUTHORIZATION_REQUIRED,
    val showPaymentMethodSelector: Boolean = false
)
