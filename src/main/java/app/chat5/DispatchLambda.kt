package app.chat5

// generic dispatcher: kind 0 targets the controller, any other kind a plain Function0
class DispatchLambda(
    val kind: Int,
    val target: Any,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            // Precondition: target must match kind, or the cast throws ClassCastException.
            0 -> (target as MessageInputController).clear()
            else -> (target as Function0<*>).invoke()
        }
    }
}
