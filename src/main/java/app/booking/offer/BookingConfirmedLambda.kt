/*
 * Finishing the booking only delegates to navigator and returns whatever it returns.
 */
package app.booking.offer

private suspend fun OfferViewModel.finishBooking() = navigator()
