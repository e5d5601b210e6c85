package reconnect

/**
 * How the chat connection retries and lets go: a reconnect waits baseDelay + retries * stepDelay
 * seconds, at most maxDelay, for at most maxRetries tries (-1: no limit); in the background the
 * socket is closed after backgroundDelay ms.
 */
class RetryPolicy(
    val baseDelay: Float = 3f,
    val stepDelay: Float = 3f,
    val maxDelay: Float = 20f,
    val maxRetries: Int = -1,
    val backgroundDelay: Long = 500L,
)
