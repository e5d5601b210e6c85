/*
 * Marks the screen and bottom sheet loaded and fills them from the given booking, including its
 * payment method.
 */
package app.prebooking

import app.booking.domain.Booking
import app.ui.mapping.BookingUiMapper
import kotlinx.coroutines.flow.update

suspend fun PrebookingPaymentAuthorizationViewModel.updateScreenWithBookingDataCoroutine(booking: Booking) {
    uiState.update {
        // Read inside update's lambda, which reruns if the state changes concurrently; null
        // becomes an empty code.
        val currencyCode = configurationRepository.getCurrencyCode()
        it.copy(
            screenLoadingState = LoadingState.SUCCESS,
            bottomSheetLoadingState = LoadingState.SUCCESS,
            bookingDetailsModel = BookingUiMapper.toBookingUi(getApplication(), booking,
                bookingDetailsProvider, favouritesFormatter, fareFormatter, currencyCode.orEmpty()),
            bookingPaymentMethod = booking.paymentMethod,
        )
    }
}
