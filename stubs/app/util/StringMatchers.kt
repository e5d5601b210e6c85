// Stand-in: Kotlin's string functions (kotlin.text.StringsKt) under the short name the files call them by.
package app.util

object StringMatchers {
    @JvmStatic
    fun equalsIgnoreCase(first: String?, second: String?, ignoreCase: Boolean): Boolean = first.equals(second, ignoreCase)

    @JvmStatic
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    @JvmStatic
    fun replacePlaceholder(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)
}
