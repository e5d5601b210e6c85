/*
 * Delegates to the view model to update the call button's availability.
 */
package zalvobex

internal suspend fun updateCallButtonCoroutine(viewModel: ZalvoBexViewModel) {
    viewModel.updateCallButtonAvailability()
}
