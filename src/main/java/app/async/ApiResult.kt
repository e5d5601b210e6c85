package app.async

import exception.ApiException

/** The outcome of a chat server call: the value it answered, or the error it failed with. */
sealed class ApiResult<out T> {

    class Success<out T>(@JvmField val value: T) : ApiResult<T>() {
        override fun toString(): String = "Success(value=$value)"
    }

    /** [fromFallback] tells that the error came from the REST fallback of a socket command. */
    class Failure(@JvmField val exception: ApiException, @JvmField val fromFallback: Boolean = false) : ApiResult<Nothing>() {
        val value: ApiException
            get() = exception

        val error: ApiException
            get() = exception

        override fun toString(): String = "Failure(exception=$exception)"
    }
}
