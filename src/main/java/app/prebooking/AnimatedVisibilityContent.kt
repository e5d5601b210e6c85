/*
 * Renders the payment-method selector content inside an AnimatedVisibilityScope by calling
 * paymentScreen with the item and two remembered callbacks. Each invoke opens a replaceable group,
 * reads the remembered slot, builds the callback only when needed and stores it, then closes the
 * group. The two groups must stay in this order on every recomposition, since the composer matches
 * remembered slots by position. Both callbacks set expanded to false, which collapses the
 * selector.
 */
package app.prebooking

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.payment3.paymentScreen
import app.parcel.PaymentMethod2

internal class AnimatedVisibilityContent(
    private val item: PaymentMethod2,
    private val onItemSelected: (PaymentMethod2) -> Unit,
    private val expanded: MutableState<Boolean>
) : Function3<AnimatedVisibilityScope, Composer, Int, kotlin.Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int): kotlin.Unit {
        composer.startReplaceableGroup(-1830457363)
        // changed() compares against the value seen at the previous composition, so passing a new
        // onItemSelected rebuilds the lambda instead of calling a stale one.
        val invalid = composer.changed(onItemSelected)
        var itemSelectedCallback = composer.rememberedValue()
        if (invalid || itemSelectedCallback == Composer.Empty) {
            // ExpandedToggle, as the edit screen's source-form selector does it: the choice goes
            // on, then the selector collapses.
            itemSelectedCallback = { method: PaymentMethod2 ->
                onItemSelected(method)
                expanded.value = false
            }
            composer.updateRememberedValue(itemSelectedCallback)
        }
        @Suppress("UNCHECKED_CAST")
        val itemSelected = itemSelectedCallback as (PaymentMethod2) -> Unit
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(-1830450781)
        var addPaymentCallback = composer.rememberedValue()
        // There is no changed() check here, so this lambda is built once on first composition and
        // kept on later recompositions.
        if (addPaymentCallback == Composer.Empty) {
            // ComposableLambdaHolder's kind 3: the picker's dismissal collapses the selector.
            addPaymentCallback = { expanded.value = false }
            composer.updateRememberedValue(addPaymentCallback)
        }
        @Suppress("UNCHECKED_CAST")
        val addPayment = addPaymentCallback as () -> Unit
        composer.endReplaceableGroup()
        paymentScreen(item, itemSelected, addPayment)
        return kotlin.Unit
    }
}
