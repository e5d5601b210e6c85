/*
 * Carries the attempt count, which starts at zero, and the previous response code, which is null
 * when there is none.
 */
package app.request

data class RequestExecutionContext(
    val attemptNumber: Int = 0,
    val previousResponseCode: Int? = null
)
