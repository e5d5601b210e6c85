package validation

/**
 * Implementations decide which values are allowed.
 */
interface StringPredicate {
    fun isAllowed(value: String?): Boolean
}
