/*
 * Hands booking request failures to the view model's errorHandler, called with no arguments.
 */
package app.checkout

suspend fun PairingFinalizationViewModelImpl.onBookingRequestError() {
    errorHandler.invoke()
}
