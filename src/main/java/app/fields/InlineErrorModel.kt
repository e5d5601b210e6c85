package app.fields

/**
 * Model holding an optional inline error message.
 */
data class InlineErrorModel(val error: String? = null)
