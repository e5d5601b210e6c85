package app.util.providers

/**
 * An HTTP response as the cache keeps it: its status code, when its request was sent and when it
 * was received (epoch milliseconds), its headers, its body (none once merged) and the object the
 * client answered with. Written from `app.network.cache.NotModifiedInterceptor`.
 */
class Response(
    val code: Int,
    val sentAt: Long,
    val receivedAt: Long,
    val headers: Headers,
    val body: Any?,
    val delegate: Any?,
)
