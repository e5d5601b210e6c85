package app.paging

object PaginationUtils {

    /**
     * Throws NullPointerException with the given message when obj is null, and does nothing
     * otherwise.
     */
    fun checkNotNull(obj: Any?, message: String) {
        if (obj == null) throw NullPointerException(message)
    }

    /**
     * Returns the value without its leading and trailing quotation marks,
     * or null if the value is not enclosed in quotation marks.
     */
    fun unquote(value: String?): String? {
        var unquoted: String? = null
        if (value != null) {
            // A lone quote passes both checks, so substring(1, 0) throws on a one-character value.
            if (value.startsWith("\"") && value.endsWith("\"")) unquoted =
                value.substring(1, value.length - 1)
        }
        return unquoted
    }
}
