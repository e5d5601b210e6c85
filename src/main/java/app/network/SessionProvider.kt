package app.network

/** Makes the chat SDK's session for an app id. */
internal interface SessionProvider {
    fun createSession(params: AuthInitParams, lifecycle: CacheManager): PaymentMethodListState
}

/** The chat SDK's session for one app id, as the registry keeps it. */
internal class PaymentMethodListState {
    /** Run when the session is destroyed; the registry then forgets it. */
    var onDestroy: () -> Unit = {}
}
