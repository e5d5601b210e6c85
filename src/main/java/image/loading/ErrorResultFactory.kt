/*
 * Builds the error result for a failed image request, choosing a fallback from the request's
 * providers.
 */
package image.loading

import image.request.FetchException
import image.request.ImageErrorResult
import image.request.ImageRequest

internal fun createErrorResult(
    request: ImageRequest,
    throwable: Throwable,
): ImageErrorResult {
    // Fetch failures try the exception fallbacks before the regular ones
    val fallback = if (throwable is FetchException) {
        // Providers are tried in order and the first non-null wins: exception fallbacks before
        // regular ones, and each request's own before its defaults. If all return null, the
        // fallback is null.
        request.exceptionFallback.invoke(request)
            ?: request.defaults.exceptionFallback.invoke(request)
            ?: request.fallback.invoke(request)
            ?: request.defaults.fallback.invoke(request)
    } else {
        request.fallback.invoke(request)
            ?: request.defaults.fallback.invoke(request)
    }

    return ImageErrorResult(
        fallback = fallback,
        request = request,
        throwable = throwable,
    )
}
