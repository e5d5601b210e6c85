/*
 * Confirming the price-change dialog runs confirmBooking on the view model.
 */
package app.booking.offer

internal suspend fun OfferViewModel.onPriceChangeDialogConfirmed() {
    confirmBooking()
}
