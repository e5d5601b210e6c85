// Stand-in: Java's String.valueOf (a Kotlin string template's compiled form) under the short name
// app.cancelreason.ChallengeActionHandler calls it by.
package wrappers

object TextWrappers {
    @JvmStatic
    fun wrap(text: String?): String = java.lang.String.valueOf(text)
}
