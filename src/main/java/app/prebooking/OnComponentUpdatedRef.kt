package app.prebooking

import kotlin.jvm.internal.FunctionReference

public class OnComponentUpdatedRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function0<Unit> {

    /**
     * The bound receiver must be a BaseEditPrebookingFragment; any other receiver throws
     * ClassCastException here.
     */
    override fun invoke() {
        val host = receiver as BaseEditPrebookingFragment<*>
        host.onComponentUpdated()
    }

}
