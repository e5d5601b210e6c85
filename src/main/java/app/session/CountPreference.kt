package app.session

import app.push2.AuthUser
import app.session2.ConnectionOps
import exception.ApiException

/**
 * Run once the previous user's connection ([previous]) has logged out: the session makes a
 * connection for [userId] and connects it, telling [handler] the outcome.
 */
internal class CountPreference(
    private val previous: ConnectionOps,
    private val session: ChatSession,
    private val userId: String,
    private val accessToken: String?,
    private val connectId: String,
    private val handler: (AuthUser?, ApiException?) -> Unit
) : () -> Unit {
    override fun invoke() {
        val connection = session.createConnectionStateManager(userId, accessToken)
        if (session.connectionStateManager === previous) session.connectionStateManager = connection
        connection.connect(connectId, handler)
    }
}
