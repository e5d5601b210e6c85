/*
 * Suspending wrapper whose only step is calling requestDelivery on the given delivery order view
 * model.
 */
package app.deliveryorder

class SendDeliveryRequestCoroutine(
    private val viewModel: DeliveryOrderViewModel,
) {
    private suspend fun invokeSuspend() {
        viewModel.requestDelivery()
    }
}
