/*
 * Picks by variant which of two HistoryCoordinator dialogs a no-argument call shows, and returns
 * Unit.
 */
package app.bindings

import app.navigation.history.HistoryCoordinator

class SwitchableSimpleAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    /** Selects which receiver method this reference invokes. */
    @JvmField val variant: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke(): Any? {
        // Only 0 shows feedback; every other value, such as 1 or -1, shows the cancel dialog.
        when (variant) {
            0 -> {
                (receiver as HistoryCoordinator).showFeedback()
                return Unit
            }
            else -> {
                (receiver as HistoryCoordinator).showCancelDialog()
                return Unit
            }
        }
    }
}
