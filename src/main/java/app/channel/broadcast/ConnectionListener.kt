/*
 * Callback contract for observers registered on a ConnectionManager, which receive command, login
 * response, error and raw message events from the connection.
 */
package app.channel.broadcast

import app.session.FailureReason
import exception.ApiException

interface ConnectionListener {
    fun command(command: String, isInBackground: Boolean, connectSession: FailureReason, reason: ApiException)

    fun onResponse(loginSession: String, reason: FailureReason)

    fun onError(command: String, isInBackground: Boolean, reason: ApiException, sendMessageStatsKey: Int)

    fun onMessage(command: String, body: String)
}
