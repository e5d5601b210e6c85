/*
 * Builds a new ApiClientImpl on every invoke, with nothing cached. It wires in the session's
 * ApiClient, its stat collector manager, a host built from the app id, and a FallbackDns that
 * follows the client's DNS fallback setting.
 */
package app.network

import net.zalvilix.ApiClientImpl
import app.session.FallbackDns

internal class ApiClientFactory(
    private val owner: SessionProvider,
    private val session: PaymentMethodListState,
    private val params: AuthInitParams,
) : () -> ApiClientImpl {
    override fun invoke(): ApiClientImpl {
        val baseUrl = "https://api-${params.appId}.sendbird.com"

        return ApiClientImpl(
            context = session.apiClient,
            apiHost = baseUrl,
            sessionProvider = session.statCollectorManager(),
            eventListenerFactory = FallbackDns(useFallback = session.apiClient.useDnsFallback)
        )
    }
}
