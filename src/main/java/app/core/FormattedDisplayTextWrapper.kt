package app.core

/**
 * Text to display, its content description, and a part of the display text that is to be formatted.
 */
data class FormattedDisplayTextWrapper(
    val displayValue: String = "",
    val contentDescriptorValue: String = "",
    val textToFormatWithinDisplayValue: String = "",
)
