package app.validation

import validation.StringPredicate

/**
 * Tells whether a string passes the predicate it is built with (a supported language code, a
 * non-blank note, ...).
 */
class StringValidator(private val predicate: StringPredicate) {
    fun isValid(value: String): Boolean = predicate.isAllowed(value)
}
