package app.text

/** Formats the texts the buttons and toolbars show in sentence case. */
object TextCaseFormatter {
    /** The text with its first character in title case, the rest as given. */
    @JvmStatic
    fun capitalize(text: String): String = text.replaceFirstChar { it.titlecase() }
}
