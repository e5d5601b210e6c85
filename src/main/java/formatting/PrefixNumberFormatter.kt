package formatting

import text.TextFormatter

/**
 * Masks what the passenger types into a tip field: the new text is kept when it reads as a
 * non-negative number with at most the given number of decimals (a comma counts as the decimal
 * point, empty text as 0); otherwise the input is refused and the old text stays.
 */
class PrefixNumberFormatter : TextFormatter {

    /** The accepted text, or null when [newValue] is refused. */
    fun format(oldValue: String, newValue: String, precision: Int, currencyCode: String?): String? {
        val text = newValue.trim().replace(',', '.').ifEmpty { "0" }
        if (!NUMBER.matches(text) || text.substringAfter('.', "").length > precision) return null
        val whole = text.substringBefore('.').trimStart('0').ifEmpty { "0" }
        return if ('.' in text) whole + "." + text.substringAfter('.') else whole
    }

    override fun format(text: String, prefix: String, size: Number, suffix: String): String =
        format(text, prefix, size.toInt(), suffix as String?) ?: text

    private companion object {
        val NUMBER = Regex("\\d+(\\.\\d*)?")
    }
}
