package app.booking.offer

/**
 * Handles Tormenix trip type selection asynchronously.
 */
private suspend fun OfferViewModel.tormenixTripTypeSelectedJob(
    tripType: String,
    tripSubType: String,
    tripVariant: String
) {
    // Payment properties are added to the booking before the selection UI hides.
    nativePaySession.addTormenixPaymentPropertiesToBooking(
        tripType,
        tripSubType,
        tripVariant
    )
    uiState.updateState {
        // Only the trip selection visibility changes; other tormenix view state is kept.
        copy(tormenixViewState = tormenixViewState.copy(isTripSelectionVisible = false))
    }
}
