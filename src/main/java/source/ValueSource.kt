package source

/** A source of a current value, read by an action (app.ui.wrappers.ActionRunnerAdapter). */
fun interface ValueSource {
    fun current(): Any?
}
