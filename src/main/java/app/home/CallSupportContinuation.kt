/*
 * Tracks a support call through navigator. Only Outcome.Empty is logged as ended and any other
 * outcome as failed, then onStop runs whatever the result.
 */
package app.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.result.Outcome
import app.ui.common.trackAsync

internal fun HomeViewModel.callSupport() {
    viewModelScope.launch {
        trackAsync(tracker, PhoneContactElnoViaEvents.SupportCallInitialised)
        val result = navigator()
        if (result is Outcome.Empty) {
            trackAsync(tracker, PhoneContactElnoViaEvents.SupportCallEnded)
        } else {
            trackAsync(tracker, PhoneContactElnoViaEvents.SupportCallFailed)
        }
        onStop()
    }
}
