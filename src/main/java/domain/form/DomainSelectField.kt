/*
 * Form field with label, hint, required flag, a values list, and a nullable current value.
 */
package domain.form

data class DomainSelectField(
    override val id: String,
    val label: String?,
    val hintText: String?,
    val isRequired: Boolean,
    val values: List<String>,
    override val value: String?
) : FormField
