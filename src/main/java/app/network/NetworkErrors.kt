package app.network

import com.belronex.core.data.model.BelroNexApiErrorResponse
import error.AppError

/**
 * A failed API call whose reply carried the backend's error body.
 */
class ApiErrorException(val errorBody: BelroNexApiErrorResponse) : Exception(errorBody.message)

fun BelroNexApiErrorResponse.toAppError(): AppError = AppError(
    message = message,
    code = code,
    id = id,
    details = details,
    httpStatusCode = httpStatusCode,
    displayTitle = displayTitle,
    displayMessage = displayMessage,
)

/**
 * An error body keeps all it tells; any other failure gives its message.
 */
fun Throwable.toAppError(): AppError =
    (this as? ApiErrorException)?.errorBody?.toAppError() ?: AppError(message = message ?: javaClass.simpleName)

@JvmName("appErrorOf")
fun toAppError(error: Throwable): AppError = error.toAppError()

@JvmName("appErrorOfBody")
fun toAppError(errorBody: BelroNexApiErrorResponse): AppError = errorBody.toAppError()
