/*
 * Suspends until addressSelectionUseCase finishes, passing it no arguments.
 */
package app.pickup

suspend fun PickupViewModel.locationDisabledActionCoroutine() {
                addressSelectionUseCase()
            }
