package app.prebooking

/**
 * functionId 0 calls the destination edit callback. Any other value casts target to
 * the prebooking navigator and goes back.
 */
class PrebookingActionAdapter(
    private val functionId: Int,
    private val target: Any,
) : Function0<Unit> {
    /** The bound-reference form the modules call: the receiver and, last, the function id. */
    constructor(arity: Int, target: Any, owner: Class<*>, name: String, signature: String, flags: Int, functionId: Int) : this(functionId, target)

    override fun invoke() {
        when (functionId) {
            0 -> (target as PrebookingScreenCallbacks).onEditDestination()
            else -> (target as navigation.PrebookingNavigator).onBack()
        }
    }
}
