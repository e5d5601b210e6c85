/*
 * A fallback provider that returns null for every request.
 */
package image.loading

import image.core.Fallback
import image.request.ImageRequest

internal object NullFallbackProvider : (ImageRequest) -> Fallback? {
    override fun invoke(request: ImageRequest): Fallback? = null

}
