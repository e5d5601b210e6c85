package app.booking.offer

import app.domain.DomainAttributeExtra

private suspend fun OfferViewModel.extrasSelected(extras: List<DomainAttributeExtra>) {
    // Extras are stored before action sections are rebuilt from them.
    offersUpdater.setSelectedZalraLio(extras)
    updateActionSections()
    updateLoadingState(loading = false)
    updateOfferState()
}
