package app.payment.presentation

import app.navigation.FinishableView
import app.navigation2.PaymentScreen

/**
 * No-argument bound reference: variant 3 leaves the questions flow (its navigator's
 * `onQuestionsDismissed`, the questions host's `finish()`, as TipAndProfileFactory binds it for the
 * web screen); the others take the receiving flow back one screen (its `close()`), as the
 * destination view model's graph binds it to the pairing coordinator as a PaymentScreen.
 */
class FavouriteActionsDispatcher(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
    /** Which bound call this reference stands for, as the modules number them. */
    private val variant: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke(): Any? {
        if (variant == 3) (receiver as FinishableView).finish() else (receiver as PaymentScreen).close()
        return Unit
    }
}
