/*
 * Replaces the currency code from configuration, keeping the old one on null.
 */
package app.prebooking

suspend fun EditPrebookingViewModel.currencyCodeCoroutine() {
    currencyCode = configurationRepository.getCurrencyCode() ?: currencyCode
}
