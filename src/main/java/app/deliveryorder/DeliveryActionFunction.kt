/*
 * Runs one of four no-argument actions chosen by variant. Variants 0, 1 and 2 each have their own
 * action, and any other value calls onNext on a BookingScreen.
 */
package app.deliveryorder

import app.favourite.select.FavouriteEditView
import app.navigation2.BookingScreen
import app.navigation2.PaymentScreen

class DeliveryActionFunction(
    private val receiver: Any,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        // Each branch casts receiver to the type that case needs. A receiver of the wrong type
        // throws ClassCastException when invoked, not when constructed.
        when (variant) {
            0 -> (receiver as DeliveryOrderViewModel).onStop()
            1 -> (receiver as FavouriteEditView).showError()
            2 -> (receiver as PaymentScreen).onStart()
            else -> (receiver as BookingScreen).onNext()
        }
    }
}
