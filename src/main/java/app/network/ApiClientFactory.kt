package app.network

import net.zalvilix.ApiClientImpl
import app.session.FallbackDns

internal class ApiClientFactory(
    private val owner: SearchAddressViewModel,
    private val session: PaymentMethodListState,
    private val params: AuthInitParams,
) : () -> ApiClientImpl {
    override fun invoke(): ApiClientImpl {
        // The host is built from the appId, so each application gets its own API host.
        val baseUrl = "https://api-${params.appId}.sendbird.com"

        return ApiClientImpl(
            apiClient = session.apiClient,
            apiBaseUrl = baseUrl,
            statManager = session.statCollectorManager(),
            normalConnection = FallbackDns(useFallback = session.apiClient.useDnsFallback)
        )
    }
}
