package sdk.connection

import app.chat2.UserConnectListener
import app.push2.AuthUser
import exception.ApiException

/**
 * Runs on the channel executor after a connect: starts the local caching jobs, then tells the
 * listener the connect's user and error.
 */
internal class LocalCachingSetupTask(
    private val manager: ConnectionManager,
    private val exception: ApiException?,
    private val connectId: String,
    private val listener: UserConnectListener,
    private val user: AuthUser?
) : Runnable {
    override fun run() {
        try {
            manager.startLocalCachingJobs2(connectId, exception)
        } finally {
            listener.onConnected(user, exception)
        }
    }
}
