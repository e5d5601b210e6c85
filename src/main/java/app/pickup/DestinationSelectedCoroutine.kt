/*
 * Suspends on pickupTimeUseCase with CurrentLocationFieldType as the field.
 */
package app.pickup

import app.fields.CurrentLocationFieldType

suspend fun PickupViewModel.destinationSelectedCoroutine() {
                pickupTimeUseCase(CurrentLocationFieldType)
            }
