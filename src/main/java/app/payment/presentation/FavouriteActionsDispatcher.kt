package app.payment.presentation

import app.navigation2.PaymentScreen

/**
 * No-argument bound reference that takes the receiving flow back one screen (its `close()`); the
 * destination view model's graph binds it to the pairing coordinator as a PaymentScreen.
 */
class FavouriteActionsDispatcher(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
    /** Which bound call this reference stands for, as the graph numbers them; only one is known. */
    @Suppress("UNUSED_PARAMETER") variant: Int
) : ll.k(arity, receiver, owner, name, signature, flags), kl.a_2<Any?> {

    override fun c(): Any? {
        (j as PaymentScreen).close()
        return Tk.G_2.a
    }
}
