/*
 * Callable that stops the delivery order view model for variant 0 and dismisses a
 * FavouriteEditView for any other variant.
 */
package app.deliveryorder

import app.favourite.select.FavouriteEditView

class DeliveryDismissFunction(
    private val receiver: Any,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> (receiver as DeliveryOrderViewModel).onStop()
            else -> (receiver as FavouriteEditView).dismiss()
        }
    }
}
