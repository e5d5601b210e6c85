/*
 * Waits 2000 ms, sets up the UI from the current booking state, waits another 2000 ms, then
 * navigates to a start screen.
 */
package app.booking.map

import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun BookingViewModel.onMapLoaded() {
    delay(2000)

    setupUiBasedOnCurrentBookingState()
    delay(2000)

    // The navigation is launched separately, so onMapLoaded returns without waiting for it.
    viewModelScope.launch(Dispatchers.IO) {
        navigateToStartScreenBasedOnConditions()
    }
}
