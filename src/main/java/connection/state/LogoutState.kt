/*
 * Represents a short-lived logged-out state. On creation it closes the socket. Once dispatched, it
 * tells registered connection listeners that the user disconnected and moves the machine to
 * InitializedState. As a data class, two instances are equal when their reasons match.
 */
package connection.state

import app.logging2.Logger2 as Logger
import app.session2.ConnectionContext
import app.session2.ConnectionOps
import app.session2.LogoutReason

internal data class LogoutState(val reason: LogoutReason) : ConnectionState {
    override fun stateName() = this::class.java.simpleName

    override fun onCreate(connection: ConnectionOps) {
        super.onCreate(connection)
        connection.closeSocket()
    }

    override fun onStateDispatched(connection: ConnectionOps) {
        super.onStateDispatched(connection)

        // 등록된 연결 리스너에 연결 해제 알림
        connection.context.connectionBroadcaster.broadcast {
            onDisconnected(connection.userId)
        }

        // 새 상태로 리셋
        connection.setState(InitializedState)
    }

    override fun disconnect(
        connection: ConnectionContext,
        reason: LogoutReason,
        completion: () -> Unit
    ) {
        Logger.verbose("[${stateName()}] disconnect(reason: $reason, handler: $completion)")
        // Logout is already under way here, so only the completion is posted; the socket and state
        // are left as they are.
        connection.postAction(completion)
    }
}
