package app.session2

/** The background delay is over: the state disconnects for the background. */
internal class ScheduleDisconnectTask(private val ops: ConnectionOps) : Runnable {
    override fun run() = ops.currentState().onEnterBackground(ops)
}
