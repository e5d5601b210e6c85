package app.result

import error.AppError

/**
 * Result of an operation that returns no value; the error detail may be null.
 */
sealed class Outcome {
    data class Error(val error: AppError? = null): Outcome()
    object Empty: Outcome()

    typealias Failure = Error
    typealias Completion = Outcome
}

/** Runs [block] when the operation succeeded; gives the outcome back for chaining. */
inline fun Outcome.onSuccess(block: () -> Unit): Outcome = also { if (it is Outcome.Empty) block() }

/** Runs [block] with the error when the operation failed; gives the outcome back for chaining. */
inline fun Outcome.onError(block: (AppError?) -> Unit): Outcome = also { if (it is Outcome.Error) block(it.error) }
