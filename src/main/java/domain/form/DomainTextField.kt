/*
 * Form field with optional label and hint, a required flag, and a nullable value.
 */
package domain.form

data class DomainTextField(
    override val id: String,
    val label: String?,
    val hintText: String?,
    val isRequired: Boolean,
    override val value: String?
) : FormField
