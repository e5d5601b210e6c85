/*
 * Wraps a type code and a receiver into a no-argument callback that casts the receiver and runs
 * the one action that code selects.
 */
package app.prebooking

import app.navigation.history.HistoryCoordinator
import app.navigation2.PaymentScreen

class ActionDispatch(val `$type`: Int, val receiver: Any) : () -> Unit {
    override fun invoke() {
        when(`$type`) {
            0 -> (receiver as PreBookingViewModel).editAction()
            1 -> (receiver as PaymentScreen).release()
            else -> (receiver as HistoryCoordinator).showInvoice()
        }
    }

}
