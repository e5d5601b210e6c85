package image.request

import image.core.Fallback

/** The result of a failed [request]: the [fallback] to show, if any, and why it failed. */
data class ImageErrorResult(
    val fallback: Fallback?,
    val request: ImageRequest,
    val throwable: Throwable,
)
