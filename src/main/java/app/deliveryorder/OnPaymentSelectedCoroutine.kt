/*
 * Suspending extension that only delegates to loadDefaultPaymentMethod.
 */
package app.deliveryorder

@JvmSynthetic
internal suspend fun DeliveryOrderViewModel.onPaymentSelected() {
    loadDefaultPaymentMethod()
}
