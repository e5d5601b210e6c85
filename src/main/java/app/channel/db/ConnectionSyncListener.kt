/*
 * On a successful reconnect, restarts channel sync including changelogs. Reconnect start and
 * failure do nothing.
 */
package app.channel.db

import app.network.ConnectionHandler

internal class ConnectionSyncListener(private val manager: ChannelSyncManager) : ConnectionHandler {
    override fun onReconnectStarted(userId: String) {
    }

    override fun onReconnectSucceeded() {
        manager.startChannelSync(true)
    }

    override fun onReconnectFailed(userId: String) {
    }
}
