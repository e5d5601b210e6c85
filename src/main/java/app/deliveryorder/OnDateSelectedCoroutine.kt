/*
 * Suspending extension that only delegates to updateBooking.
 */
package app.deliveryorder

@JvmSynthetic
internal suspend fun DeliveryOrderViewModel.onDateSelected() {
    updateBooking()
}
