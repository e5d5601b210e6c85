package app.chat2

import app.core.UserAgentKey
import app.network.ApiClient
import app.network.SessionRegistry

/**
 * Kind 0 (the one made, by `app.ui.pager.SdkUtils.scheduleUikitInit`) adds [key] with the SDK's
 * version to the user agent of the app's chat context, which then names it in each request.
 */
internal class UserAgentRunnable(private val key: UserAgentKey, private val kind: Int) : Runnable {
    override fun run() {
        (SendbirdSdk.context as? ApiClient)?.userAgentParts?.value?.put(key, SessionRegistry.sdkVersion)
    }
}
