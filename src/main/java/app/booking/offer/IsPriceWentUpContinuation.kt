package app.booking.offer

/**
 * Determines if price has increased and handles the proceed booking flow.
 */
private suspend fun OfferViewModel.isPriceWentUp() {
    // Booking proceeds only when the selected offer is better; otherwise nothing happens.
    if (isSelectedOfferBetter(priceInfo, offerViewModel)) {
        proceedBooking()
    }
}
