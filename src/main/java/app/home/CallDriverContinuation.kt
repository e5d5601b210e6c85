/*
 * Tracks a driver call. errorMessage holds the phone number set by initDriver, and a null number
 * skips the router and is tracked as failed. onStop runs either way.
 */
package app.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.result.Outcome
import app.ui.common.trackAsync

internal fun HomeViewModel.callDriver() {
    viewModelScope.launch {
        trackAsync(tracker, PhoneContactElnoViaEvents.DriverCallInitialised)
        val result = errorMessage?.let { router(it) }
        if (result is Outcome.Empty) {
            trackAsync(tracker, PhoneContactElnoViaEvents.DriverCallEnded)
        } else {
            trackAsync(tracker, PhoneContactElnoViaEvents.DriverCallFailed)
        }
        onStop()
    }
}
