/*
 * Holds a form's fields as a list of FormField values.
 */
package domain.form

data class DomainFields(
    val fields: List<FormField>
)
