/*
 * A callback run once a user connect attempt finishes. It refreshes the app info snapshot from
 * config, logs whether local caching is on along with the exception's stack trace, and submits
 * LocalCachingSetupTask on the manager's single-thread channelExecutor. The listener is called
 * directly here only when submitOrNull returns null.
 */
package sdk.connection

import android.util.Log
import app.async.ExecutorUtils
import app.chat2.AppInfoSnapshot
import app.chat2.UserConnectListener
import exception.ApiException
import app.logging2.Logger2
import app.push2.AuthUser as SessionHandle

class LocalCachingSetupAction(
    private val manager: ConnectionManager,
    private val connectId: String,
    private val listener: UserConnectListener
) : Function2<SessionHandle?, ApiException?, Unit> {

    override fun invoke(
        sessionHandle: SessionHandle?,
        apiException: ApiException?
    ) {
        val context = manager.context

        val userProfileProvider = context
        val configInfo = userProfileProvider.core.config
        val intent = configInfo.appInfo

        // If appInfo is null, any existing snapshot is left untouched. Otherwise a snapshot is
        // created or updated in place.
        if (intent != null) {
            val snapshot = userProfileProvider.appInfoSnapshot
            if (snapshot == null) {
                userProfileProvider.appInfoSnapshot = AppInfoSnapshot(intent)
            } else {
                snapshot.update(intent)
            }
        }

        val user = if (sessionHandle != null) {
            sessionHandle
        } else {
            null
        }

        val sb = StringBuilder()
        sb.append("[")
        sb.append(connectId)
        // The two %s placeholders are filled by devFormat below, first with the cache flag and
        // then with the stack trace.
        sb.append("] >> setupLocalCachingDataAndNotify(). useLocalCaching: %s, e: %s")

        val str = sb.toString()

        val bool = context.useCache.get()
        val stackTraceString = Log.getStackTraceString(apiException)

        Logger2.devFormat(str, bool, stackTraceString)

        // The task receives the same listener and user, together with the exception.
        val bVar = LocalCachingSetupTask(manager, apiException, connectId, listener, user)
        val error = ExecutorUtils.submitOrNull(manager.channelExecutor, bVar)

        // When submitOrNull returns something other than null, this method does not call the
        // listener.
        if (error == null) {
            listener.onConnected(user, apiException)
        }
    }
}
