/*
 * Validates a nullable string. Null gives a "missing" error, and otherwise the trimmed text is
 * checked by the predicate and returned on success.
 */
package app.validation

import app.result.Result
import error.AppError
import validation.StringPredicate

class ValueValidator(private val validator: StringPredicate) {
    fun validate(value: String?): Result<String> {
        if (value == null) {
            return Result.ErrorResult(error = AppError(message = "Value is missing."))
        }
        // The predicate sees the trimmed text, so "  ab " is checked and returned as "ab", and
        // whitespace-only input becomes "".
        val trimmedValue = value.trim().toString()
        if (validator.isAllowed(trimmedValue)) {
            return Result.SuccessResult(data = trimmedValue)
        }
        return Result.ErrorResult(error = AppError(message = "Value is not valid."))
    }
}
