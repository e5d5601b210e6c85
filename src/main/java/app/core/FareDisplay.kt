package app.core

/**
 * A fare (or an address) as a screen shows it: the whole text, how many lines it may take, the
 * part of the text shown in bold, and a one-line form for where space is tight. Missing texts show
 * as empty.
 */
class FareDisplay(
    text: String? = null,
    val maxLines: Int = 1,
    highlight: String? = null,
    val oneLine: String? = null,
) {
    val displayValue: String = text.orEmpty()
    val textToFormatWithinDisplayValue: String = highlight.orEmpty()

    /** The whole text and its bold part under the names the title bars read. */
    val text: String get() = displayValue
    val highlight: String get() = textToFormatWithinDisplayValue

    override fun equals(other: Any?) = other is FareDisplay && other.displayValue == displayValue &&
        other.maxLines == maxLines && other.textToFormatWithinDisplayValue == textToFormatWithinDisplayValue && other.oneLine == oneLine

    override fun hashCode() = listOf(displayValue, maxLines, textToFormatWithinDisplayValue, oneLine).hashCode()

    override fun toString() = "FareDisplay(text=$displayValue, highlight=$textToFormatWithinDisplayValue)"
}
