/*
 * Reads whether awaiting payment is enabled, then loads the booking from the tip input or, without
 * input, fetches booking details in the background.
 */
package app.presentation.tip

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun BookingPaymentViewModel.load(tipInput: String?) {
    awaitingPayment = tipRepository.awaitingPaymentEnabled()
    if (tipInput == null)
        viewModelScope.launch(Dispatchers.IO) { fetchBookingDetails() }
    else
        loadBooking(tipInput)
}
