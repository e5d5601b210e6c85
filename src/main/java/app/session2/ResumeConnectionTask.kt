package app.session2

/** The connection resumes (the app came back): the state reconnects from the background. */
internal class ResumeConnectionTask(private val ops: ConnectionOps) : Runnable {
    override fun run() = ops.currentState().onEnterForeground(ops)
}
