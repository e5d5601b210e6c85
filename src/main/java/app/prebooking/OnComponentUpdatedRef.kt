/*
 * A no-argument function reference that calls onComponentUpdated on its receiver and returns Unit.
 */
package app.prebooking

import kotlin.jvm.internal.FunctionReferenceImpl

public class OnComponentUpdatedRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke(): Any? {
        // The receiver given at construction must be a BaseEditPrebookingFragment, or this cast
        // throws ClassCastException.
        val host = receiver as BaseEditPrebookingFragment<*>
        host.onComponentUpdated()
        return Unit
    }

}
