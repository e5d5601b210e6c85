package app.booking.map

import app.booking.domain.Booking2
import app.booking.domain.isActive
import app.auth.domain.AuthState
import auth2.AuthStateChecker
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun BookingViewModel.navigateToStartScreenBasedOnConditions() {
    // While a user switch is in progress, no booking lookup or navigation happens.
    if (userSwitchChecker.isSwitchUser()) return

    val bookings = withContext(Dispatchers.IO) { getBookingInProgress()?.filterIsInstance<Booking2>() }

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

/** A user switch is under way while no user is signed in: a log-out cleared the session and no one has signed in since. */
internal fun AuthStateChecker.isSwitchUser(): Boolean = checkAuthState() !is AuthState.Authenticated
