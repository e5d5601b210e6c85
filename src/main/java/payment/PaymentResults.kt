package payment

import app.result.Result

/** Wraps a value in a successful result. */
fun <T> T.asSuccess(): Result<T> = Result.SuccessResult(this)

/** Runs [block] with the value of a successful result; an error does nothing. */
inline fun <T> Result<T>.ifSuccess(block: (T) -> Unit) {
    if (this is Result.SuccessResult) block(data)
}

/** The value of a successful result, or null for an error. */
fun <T> Result<T>.getOrNull(): T? = (this as? Result.SuccessResult)?.data
