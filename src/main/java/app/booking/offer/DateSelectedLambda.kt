package app.booking.offer

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Resets the fare labels, then refreshes fares and offers for the selected date.
 */
private suspend fun OfferViewModel.fetchDate() {
    // Labels are cleared in place, so each stored FareModel loses its previous label.
    for (entry in fareModels) {
        entry.value.label = null
    }
    updateFares()
    // Offer loading runs on the IO dispatcher and is not awaited before refreshOffers.
    viewModelScope.launch(Dispatchers.IO) { loadOffers() }
    refreshOffers()
    updateOfferState()
    viewModelScope.launch { launchOfferJobs() }
}
