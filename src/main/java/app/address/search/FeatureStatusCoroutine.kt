/*
 * Asks the configuration repository whether address vias are enabled and passes the answer to the
 * callback.
 */
package app.address.search

class FeatureStatusCoroutine(
    private val callback: (Boolean) -> Unit,
    private val viewModel: DestinationViewModel
) {
    suspend fun invokeSuspend() {
        val featureStatus = viewModel.configurationRepository.isAddressViasFeatureEnabled()
        callback.invoke(featureStatus)
    }
}
