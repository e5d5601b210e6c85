package language

import java.util.Locale

/** Whether a language tag names a language at all (an empty or malformed tag does not). */
class LanguageChecker {
    fun isSupported(languageTag: String): Boolean = Locale.forLanguageTag(languageTag).language.isNotEmpty()
}
