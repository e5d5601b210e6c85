package app.bindings

import app.booking.cancelflow.CancelFlowHandler

/**
 * No-argument adapter that calls CancelFlowHandler.finishFlow and returns Tk.G_2.a.
 */
class NoArgCommandHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : ll.k(arity, receiver, owner, name, signature, flags), kl.a_2<Any?> {

    fun execute() {
        c()
    }

    override fun c(): Any? {
        (j as CancelFlowHandler).finishFlow()
        return Tk.G_2.a
    }
}
