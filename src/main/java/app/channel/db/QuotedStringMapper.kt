package app.channel.db

/**
 * Wraps the input value in single quotes.
 * e.g. value -> 'value'
 */
internal class QuotedStringMapper {
    companion object {
        /**
         * Inner single quotes pass through unchanged, not doubled.
         */
        val QUOTER = { value: String -> "'$value'" }
    }
}
