package image.request

import image.core.Fallback
import image.loading.NullFallbackProvider

/**
 * A request for an image, with the providers of the image to show when it fails: [fallback] for
 * any failure, [exceptionFallback] tried first for a failed fetch, each backed by [defaults]. A
 * provider that has none returns null ([NullFallbackProvider]).
 */
class ImageRequest(
    val fallback: (ImageRequest) -> Fallback? = NullFallbackProvider,
    val exceptionFallback: (ImageRequest) -> Fallback? = NullFallbackProvider,
    val defaults: Defaults = Defaults(),
) {
    /** The fallback providers a request uses when its own return null. */
    class Defaults(
        val fallback: (ImageRequest) -> Fallback? = NullFallbackProvider,
        val exceptionFallback: (ImageRequest) -> Fallback? = NullFallbackProvider,
    )
}
