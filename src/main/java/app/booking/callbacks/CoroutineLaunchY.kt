package app.booking.callbacks

import androidx.lifecycle.viewModelScope
import app.booking.domain.Offer2
import app.prebooking.EditPrebookingConfirmationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference

/**
 * One-arg callback that takes an offer and launches a coroutine on the receiver's
 * `viewModelScope` using the IO dispatcher; the coroutine only uses the view model.
 */
class CoroutineLaunchY(
    arity: Int,
    receiver: Any?,
    owner: Class<Any?>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * Returns Unit straight away; the launched work runs later on an IO thread and is cancelled
     * with the view model's scope.
     */
    override fun invoke(value: Any?): Any? {
        // A value that is not an Offer2 throws ClassCastException; the view model's onOfferSelected
        // reads the booking again and does not use the offer itself.
        val offer = value as Offer2
        val receiver = receiver as EditPrebookingConfirmationViewModel
        receiver.viewModelScope.launch(Dispatchers.IO) { receiver.onOfferSelected(offer) }
        return Unit
    }
}
