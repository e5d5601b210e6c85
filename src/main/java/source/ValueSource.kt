package source

/** A source of a current value, written from the action that reads it (app.ui.wrappers.ActionRunnerAdapter). */
fun interface ValueSource {
    fun current(): Any?
}
