package app.session2

/** A request found the socket dropped internally: the state connects again. */
internal class ReconnectIfDisconnectedTask(private val ops: ConnectionOps) : Runnable {
    override fun run() = ops.currentState().reconnect(ops)
}
