/*
 * Exposes either of two zero-argument actions as one function, with kind choosing which one runs.
 * One branch navigates at once; the other starts background work on an OfferViewModel and returns
 * before that work finishes.
 */
package app.booking.callbacks

import androidx.lifecycle.viewModelScope
import app.booking.offer.OnPaymentMethodSelectedJob
import app.booking.offer.OfferViewModel
import app.navigation.history.HistoryCoordinator
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReference

// kind 0 forwards to the history coordinator, any other value launches the offer job
class TripResetAdapter(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int, val kind: Int) : FunctionReference(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        if (kind != 0) {
            val viewModel = receiver as OfferViewModel
            // Launching in viewModelScope ties the job to the view model, so it is cancelled when
            // the view model is cleared; launch returns at once.
            viewModel.viewModelScope.launch(block = OnPaymentMethodSelectedJob(viewModel, null))
            return Unit
        }
        (receiver as HistoryCoordinator).showRideHistory()
        return Unit
    }
}
