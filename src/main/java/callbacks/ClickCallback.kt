package callbacks

/** A click handler the toolbar remembers: runs the given function, whatever its [kind]. */
class ClickCallback(private val target: Any?, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (target as () -> Unit).invoke()
    }
}
