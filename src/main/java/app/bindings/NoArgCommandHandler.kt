/*
 * Binds CancelFlowHandler.finishFlow to a receiver as a no-argument function object.
 */
package app.bindings

import app.booking.cancelflow.CancelFlowHandler

/**
 * No-argument adapter that calls CancelFlowHandler.finishFlow and returns Unit.
 */
class NoArgCommandHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    /**
     * Calls invoke and drops its Unit, for callers that want a plain call with no result.
     */
    fun execute() {
        invoke()
    }

    /**
     * A receiver that is not a CancelFlowHandler throws ClassCastException here.
     */
    override fun invoke(): Any? {
        (receiver as CancelFlowHandler).finishFlow()
        return Unit
    }
}
