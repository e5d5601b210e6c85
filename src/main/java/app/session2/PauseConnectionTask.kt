package app.session2

/** The connection pauses (the app left the foreground): the state disconnects for the background. */
internal class PauseConnectionTask(private val ops: ConnectionOps) : Runnable {
    override fun run() = ops.currentState().onEnterBackground(ops)
}
