package forms

/** A form field's entered text and whether it passed the field's validation. */
data class FieldValue(@JvmField val value: String?, @JvmField val isValid: Boolean)
