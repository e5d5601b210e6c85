/*
 * Passes the notes-acceptance flag to the prompt use case before the booking request is sent.
 */
package app.booking.offer

private suspend fun OfferViewModel.businessPaymentAcknowledged(didAcceptNotes: Boolean) {
    shouldShowBusinessPaymentPromptUseCase.process(didAcceptNotes)
    sendBookingRequest()
}
