/*
 * Sealed result carrying data on success or an optional AppError on failure, with alias names for
 * both cases.
 */
package app.result

import error.AppError

sealed class Result<out T> {
    data class Success<out T>(val data: T): Result<T>()
    data class Error(val error: AppError? = null): Result<Nothing>()

    typealias SuccessResult<T> = Success<T>
    typealias ErrorResult = Error
}

typealias SuccessResult<T> = Result.Success<T>
typealias ErrorResult = Result.Error
