package formatting

import text.TextFormatter

/**
 * Masks what the passenger types into a tip field: the new text is kept when it reads as a
 * non-negative number with at most the given number of decimals, zeros past them dropped (a saved
 * 10.0 reads as 10 where no decimals are allowed; a comma counts as the decimal point, empty text
 * as 0); otherwise the input is refused and the old text stays.
 */
class PrefixNumberFormatter : TextFormatter {

    /** The accepted text, or null when [newValue] is refused. */
    fun format(oldValue: String, newValue: String, precision: Int, currencyCode: String?): String? {
        val text = newValue.trim().replace(',', '.').ifEmpty { "0" }
        val fraction = text.substringAfter('.', "")
        if (!NUMBER.matches(text) || fraction.trimEnd('0').length > precision) return null
        val whole = text.substringBefore('.').trimStart('0').ifEmpty { "0" }
        return if ('.' in text && precision > 0) whole + "." + fraction.take(precision) else whole
    }

    override fun format(text: String, prefix: String, size: Number, suffix: String): String =
        format(text, prefix, size.toInt(), suffix as String?) ?: text

    private companion object {
        val NUMBER = Regex("\\d+(\\.\\d*)?")
    }
}
