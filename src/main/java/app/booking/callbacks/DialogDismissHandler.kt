package app.booking.callbacks

import app.favourite.select.FavouriteSelectionView
import app.prebooking.EditPrebookingConfirmationViewModel
import app.prebooking.PickupAddressSetAction
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Two-way reference chosen by variant; the receiver type must match the variant or the cast
 * throws.
 */
class DialogDismissHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    // Selects which bound member this reference calls
    @JvmField val variant: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        when (variant) {
            0 -> (receiver as FavouriteSelectionView).dismiss()
            else -> {
                val vm = receiver as EditPrebookingConfirmationViewModel
                // The action starts its own coroutine on the IO dispatcher in the view model's
                // scope, so work is cancelled when that scope ends; invoke returns before it finishes.
                PickupAddressSetAction(vm)()
            }
        }
        // Returns Unit immediately for both variants.
        return Unit
    }
}
