package app.core

import com.belronex.core.data.model.BelroNexApiErrorResponse
import okhttp3.Headers
import app.network.ApiErrorException

/**
 * Success carries a body of T; the error cases carry an API error body or an exception with an
 * optional HTTP code.
 */
sealed class NetworkResult<out T> {
    data class Success<out T>(val body: T, val headers: Headers?) :
        NetworkResult<T>() {
        val data: T = body
    }

    /**
     * Either failure, for callers that do not tell them apart: [exception] (also read as [error])
     * carries the API's error body for an HTTP error.
     */
    sealed class Error<out T> : NetworkResult<T>() {
        abstract val exception: Exception
        val error: Exception get() = exception
    }

    data class HttpError<out T>(
        val errorBody: BelroNexApiErrorResponse,
    ) : Error<T>() {
        override val exception: Exception get() = ApiErrorException(errorBody)
    }

    data class ExceptionError<out T>(
        override val exception: Exception,
        val code: Int? = null,
    ) : Error<T>()
}
