/*
 * Copies the configuration repository's currency code into UI state. The existing currencyCode is
 * kept when the repository returns null.
 */
package app.booking.offer

/**
 * Fetches currency code asynchronously.
 */
private suspend fun OfferViewModel.getCurrencyCode() {
    uiState.updateState { copy(currencyCode = configurationRepository.getCurrencyCode() ?: currencyCode) }
}
