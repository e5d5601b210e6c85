/*
 * A contract for building one string from text, a prefix, a numeric size and a suffix.
 */
package text

interface TextFormatter {
    fun format(text: String, prefix: String, size: Number, suffix: String): String
}
