package language

import validation.StringPredicate
import java.util.Locale

/**
 * Whether a language tag names a language at all (an empty or malformed tag does not); as a
 * predicate it is the check a user's communication language is validated with.
 */
class LanguageChecker : StringPredicate {
    fun isSupported(languageTag: String): Boolean = Locale.forLanguageTag(languageTag).language.isNotEmpty()

    override fun isAllowed(value: String?): Boolean = value != null && isSupported(value)
}
