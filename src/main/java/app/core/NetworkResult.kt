package app.core

import com.belronex.core.data.model.BelroNexApiErrorResponse
import app.util.providers.Headers

/**
 * Success carries a body of T; the error cases carry an API error body or an exception with an
 * optional HTTP code.
 */
internal sealed class NetworkResult<out T> {
    internal data class Success<out T>(val body: T, val headers: Headers?) :
        NetworkResult<T>()

    data class HttpError<out T>(
        val errorBody: BelroNexApiErrorResponse,
    ) : NetworkResult<T>()

    data class ExceptionError<out T>(
        val exception: Exception,
        val code: Int? = null,
    ) : NetworkResult<T>()
}
