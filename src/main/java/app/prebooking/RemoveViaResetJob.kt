/*
 * Does nothing beyond calling fetchPriceUpdate on the view model.
 */
package app.prebooking

internal suspend fun EditPrebookingViewModel.removeViaReset() {
    fetchPriceUpdate()
}
