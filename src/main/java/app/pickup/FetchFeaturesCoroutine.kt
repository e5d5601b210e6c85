/*
 * Refreshes the view model's delivery chip, then its pairing chip.
 */
package app.pickup

internal suspend fun FetchFeaturesCoroutine(viewModel: PickupViewModel) {
    viewModel.updateDeliveryChip()
    viewModel.updatePairingChip()
}
