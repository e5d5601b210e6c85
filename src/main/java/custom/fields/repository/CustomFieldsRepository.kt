package custom.fields.repository

import app.result.Result
import domain.form.DomainFields
import error.AppError

/**
 * Keeps the business custom fields fetched for the current booking, so they are fetched once.
 */
class CustomFieldsRepository {
    private var fields: DomainFields? = null

    fun currentFields(): Result<DomainFields> =
        fields?.let { Result.SuccessResult(it) } ?: Result.ErrorResult(AppError("No custom fields stored"))

    fun saveFields(fields: DomainFields) {
        this.fields = fields
    }
}
