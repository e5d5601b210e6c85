package app.booking.offer

/**
 * Offers are reloaded and the current offer reset before the selected offer is re-applied, so the
 * selection is checked against the fresh list.
 */
internal suspend fun OfferViewModel.onPaymentMethodSelected() {
    loadOffers()
    refreshPaymentInfo()
    setCurrentOffer()

    selectedOffer?.let { onOfferSelected(it) }
    refreshOptionModels()

    refreshOfferSelection()
    computeOfferScreenState()
}
