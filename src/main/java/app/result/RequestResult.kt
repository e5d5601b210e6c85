package app.result

import exception.ApiException

/** What a chat list or user request answered: the value, or the error it failed with. */
sealed class RequestResult {
    class Success(val value: Any?) : RequestResult()

    class Failure(val error: ApiException) : RequestResult()
}
