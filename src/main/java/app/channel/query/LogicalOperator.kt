package app.channel.query

/**
 * Logical operators for combining query criteria.
 */
enum class LogicalOperator(
    val value: String
) {
    /**
     * Combines query criteria; value is the lowercase token.
     */
    AND("and"),
    OR("or");

    companion object
}
