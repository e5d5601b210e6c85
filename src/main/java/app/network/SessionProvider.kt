package app.network

import app.stats.StatManager

/** Makes the chat SDK's session for an app id. */
internal interface SessionProvider {
    fun createSession(params: AuthInitParams, lifecycle: CacheManager): PaymentMethodListState
}

/**
 * The chat SDK's session for one app id, as the registry keeps it: the app's [apiClient] (its
 * context, settings and session key) and the stats collected for it, which [statUploader] sends.
 */
internal class PaymentMethodListState(val apiClient: ApiClient, private val statUploader: SectionState) {
    /** Run when the session is destroyed; the registry then forgets it. */
    var onDestroy: () -> Unit = {}

    private val statManager = lazy { StatManager(apiClient, statUploader) }

    fun statCollectorManager(): StatManager = statManager.value
}
