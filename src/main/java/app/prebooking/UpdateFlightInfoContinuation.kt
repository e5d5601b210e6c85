/*
 * Calls updateFlightInfo on the view model with a null argument.
 */
package app.prebooking

public suspend fun updateFlightInfoContinuation(vm: EditPrebookingViewModel) {
    vm.updateFlightInfo(null)
}
