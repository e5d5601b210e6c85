package app.network

import app.cancellation.CancellationApi
import app.cancellation.CancellationReasonRepository
import app.core.ApiClient

/**
 * The network API the graph hands to [net.zalvilix.PendingRequests]: the cancellation-reason calls.
 */
class NetworkApi(networkClient: ApiClient<CancellationApi>) : CancellationReasonRepository(networkClient)
