package app.booking.callbacks

import androidx.lifecycle.viewModelScope
import app.deliveryorder.DeliveryOrderViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference

/**
 * No-arg callback that launches two coroutines on the receiver's `viewModelScope` using
 * the IO dispatcher: `updateDate()` and `onDateSelected()`.
 */
class LaunchTwoCoroutines(
    arity: Int,
    receiver: Any?,
    owner: Class<Any?>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    /**
     * Returns as soon as both coroutines are launched, without waiting for them to finish.
     */
    override fun invoke(): Unit {
        val receiver = receiver as DeliveryOrderViewModel
        // These are two independent launches on IO threads, so updateDate and onDateSelected may
        // run concurrently and finish in either order; both are cancelled with the view model's
        // scope.
        receiver.viewModelScope.launch(Dispatchers.IO) { receiver.updateDate() }
        receiver.viewModelScope.launch(Dispatchers.IO) { receiver.onDateSelected() }
    }
}
