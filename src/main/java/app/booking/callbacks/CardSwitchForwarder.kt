/*
 * Chooses its target by kind on every call, so one class serves two bound references; the
 * reference metadata goes unchanged to FunctionReference and kind alone decides how receiver and
 * argument are cast.
 */
package app.booking.callbacks

import app.navigation.PaymentMethodView
import app.navigation2.PaymentScreen
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference

/**
 * One-arg callback that, depending on the [kind] discriminator, forwards a card to
 * `PaymentMethodView.showSelectedCard(card)` or runs `PaymentScreen.loadData()` with the
 * argument as its continuation.
 */
class CardSwitchForwarder(
    arity: Int,
    receiver: Any?,
    owner: Class<Any?>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // Wrong types or a null argument throw at these casts.
            0 -> {
                (receiver as PaymentMethodView).showSelectedCard(value as DomainCard)
                return Unit
            }
            else -> {
                val screen = receiver as PaymentScreen
                @Suppress("UNCHECKED_CAST")
                val continuation = value as Continuation<Any?>
                // Runs loadData on the calling thread until it first suspends, returning either
                // its result or COROUTINE_SUSPENDED, in which case the continuation gets the
                // result later.
                return suspend { screen.loadData() }.startCoroutineUninterceptedOrReturn(continuation)
            }
        }
    }
}
