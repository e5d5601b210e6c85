package app.util

import exception.ApiException

/** Makes the chat SDK's error for a result that came back with neither a value nor an error. */
object ErrorFactory {
    const val UNKNOWN_ERROR = 800000

    fun create(cause: Throwable?): ApiException = ApiException(cause?.message ?: "Unknown error.", UNKNOWN_ERROR, cause)

    fun fromMessage(message: String): ApiException = ApiException(message, UNKNOWN_ERROR)
}
