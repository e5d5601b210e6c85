/*
 * Sealed base of form fields, exposing an id and nullable string value.
 */
package domain.form

sealed interface FormField {
    val id: String
    val value: String?
}
