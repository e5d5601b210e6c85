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
