package app.prebooking

/**
 * functionId 0 calls the destination edit callback. Any other value casts target to
 * the prebooking navigator and goes back.
 */
class PrebookingActionAdapter(
    private val functionId: Int,
    private val target: Any,
) : Function0<Unit> {
    override fun invoke() {
        when (functionId) {
            0 -> (target as PrebookingScreenCallbacks).onEditDestination()
            else -> (target as navigation.PrebookingNavigator).onBack()
        }
    }
}
