/*
 * Binds AddressSelectionListener.onAddressSelected to a receiver as a one-argument function
 * object, with handle as a typed entry point.
 */
package app.bindings

import kotlin.jvm.functions.Function1
import app.listeners.AddressSelectionListener

/**
 * Passes a non-null String to AddressSelectionListener.onAddressSelected and returns Unit.
 */
class StringCommandHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * The message parameter is non-null by its type, so the cast in invoke cannot fail on null
     * when called through here.
     */
    fun handle(message: String) {
        invoke(message)
    }

    override fun invoke(o: Any?): Any? {
        val prediction = o as String
        (receiver as AddressSelectionListener).onAddressSelected(prediction)
        return Unit
    }
}
