package validation

import domain.form.DomainFields
import domain.form.DomainSelectField
import domain.form.DomainTextField

/**
 * Checks a filled custom fields form before it is saved on the booking: every required field has a
 * value.
 */
class FieldValidator {
    fun validate(fields: DomainFields): Boolean = fields.fields.all { field ->
        val isRequired = when (field) {
            is DomainTextField -> field.isRequired
            is DomainSelectField -> field.isRequired
        }
        !isRequired || !field.value.isNullOrBlank()
    }
}
