package actions

/**
 * A click handler remembered for a composable: calls the callback it wraps. The kind is the
 * caller's tag for where it stands.
 */
class CallbackAction(private val callback: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = callback()
}
