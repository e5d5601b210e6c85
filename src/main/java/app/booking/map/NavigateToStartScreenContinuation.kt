package app.booking.map

import app.booking.domain.isActive
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun BookingViewModel.navigateToStartScreenBasedOnConditions() {
    // While a user switch is in progress, no booking lookup or navigation happens.
    if (userSwitchChecker.isSwitchUser()) return

    val bookings = withContext(Dispatchers.IO) { bookingQueryUseCase.bookings() }

    // A null list or one with no active booking leads to the post-trip tip path.
    if (bookings?.filter { it.isActive() }.isNullOrEmpty().not()) {
        // Navigation runs on Main, while the booking query runs on IO.
        withContext(Dispatchers.Main) { navigateToLastCreatedActiveBooking(bookings) }
    } else {
        withContext(Dispatchers.Main) { navigateDalleLorTripIfNeeded() }
    }

    // UI setup is relaunched only when the query returned a list, even an empty one.
    bookings?.let { bookingsList ->
        viewModelScope.launch {
            setupUiBasedOnCurrentBookingState()
        }
    }
}
