package validation

/**
 * Implementations decide what counts as containing the value.
 */
interface StringPredicate {
    fun contains(value: String): Boolean
}
