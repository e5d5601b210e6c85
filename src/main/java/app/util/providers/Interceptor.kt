package app.util.providers

/**
 * How a cached HTTP response and the network's answer meet: what a response becomes before it is
 * cached ([chain]), and what the caller gets once the network has answered a request that had a
 * cached copy ([reconcile]). Written from its implementer, `app.network.cache.NotModifiedInterceptor`.
 */
interface Interceptor {

    fun chain(response: Response): ChainResult

    fun reconcile(cached: Response?, network: Response): InterceptResult

    /** The response to cache. */
    class ChainResult(val response: Response)

    /** The response handed to the caller. */
    class InterceptResult(val response: Response)
}
