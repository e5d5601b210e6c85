package app.network.cache

import app.util.providers.Headers
import app.util.providers.Interceptor
import app.util.providers.Response

class NotModifiedInterceptor : Interceptor {

    override fun chain(response: Response): Interceptor.ChainResult {
        return Interceptor.ChainResult(response)
    }

    override fun reconcile(cached: Response?, network: Response): Interceptor.InterceptResult {
        // Only a 304 with a cached copy is merged; any other status, or a 304 with nothing cached,
        // passes the network response through unchanged.
        if (network.code == 304) {
            if (cached != null) {
                // Cached header names keep their case but 304 names are lowercased, so a cached
                // name in any case is dropped before its lowercased override is added.
                val headers = mutableMapOf<String, List<String>>().apply {
                    // Start with all cached headers
                    for ((n, v) in cached.headers.map) put(n, v.toList())

                    // ...override with values from the 304
                    for ((n, v) in network.headers.map) {
                        keys.removeAll { it.equals(n, ignoreCase = true) }
                        put(n.lowercase(), v.toList())
                    }
                }.toMap()

                // The merged result keeps the 304 code and timings but has no body.
                return Interceptor.InterceptResult(
                    Response(
                        code = network.code,
                        sentAt = network.sentAt,
                        receivedAt = network.receivedAt,
                        headers = Headers(headers),
                        body = null,
                        delegate = network.delegate,
                    ),
                )
            }
        }
        return Interceptor.InterceptResult(network)
    }
}
