/*
 * Passes the address vias feature flag from configuration to the callback.
 */
package app.prebooking

suspend fun EditPrebookingViewModel.viasFeatureStatusCoroutine(callback: (isEnabled: Boolean) -> Unit) {
    callback(configurationRepository.isAddressViasFeatureEnabled())
}
