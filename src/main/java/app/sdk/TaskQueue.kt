package app.sdk

import app.chat2.SendbirdSdk
import app.push2.AuthUser
import app.session2.LogoutReason
import app.ui.pager.SdkUtils
import exception.ApiException
import sdk.connection.AppInfo
import sdkinfo.SdkInfo
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The UI kit's way to the chat SDK set up for the app: the login of a user on the SDK's session,
 * the app's settings that login brought, and the logout.
 */
internal class TaskQueue {
    /** The app's settings the chat server sent at the last login; null before one. */
    val appInfo: AppInfo? get() = SendbirdSdk.connectionManager?.context?.appInfo

    /** Logs [userId] in on the SDK's session; the answer holds the user, or the error that kept it out. */
    suspend fun connect(userId: String, accessToken: String?): Connection = suspendCoroutine { continuation ->
        SendbirdSdk.main(true).context.requestQueue.connect(userId, accessToken, null, UUID.randomUUID().toString(), null) { user, error ->
            continuation.resume(Connection(user, error))
        }
    }

    /** Logs the session's user out; nothing to do before the SDK's session is made. */
    fun disconnect() {
        SendbirdSdk.connectionManager?.context?.requestQueue?.disconnect(LogoutReason.NORMAL) {}
    }

    /** Names the UI kit in the user agent of the SDK's requests. */
    fun allowUniqueNotificationBadge() = SdkUtils.scheduleUikitInit()

    /** Records [sdkInfos] as extensions of the SDK, each version checked first. */
    fun changeSendbirdSetting(sdkInfos: List<SdkInfo>) = SdkUtils.validateSdkVersions(sdkInfos)

    /** What a login gave: the user, or the error. */
    class Connection(val user: AuthUser?, val error: ApiException?)
}
