package custom.fields.usecase

import app.result.Result
import domain.form.DomainFields

/**
 * Used by its callers (the booking's custom-fields validation rule
 * and the graph's custom-fields providers call `getFields`): the business account's custom fields
 * for the booking's fleet. `FetchBusinessCustomFieldsUseCaseImpl` implements it.
 */
interface FetchBusinessCustomFieldsUseCase {
    suspend fun getFields(): Result<DomainFields>
}
