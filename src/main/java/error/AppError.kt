/*
 * Holds optional error details, including an HTTP status code and a title and message for display.
 */
package error

data class AppError(
    val message: String? = null,
    val code: String? = null,
    val id: String? = null,
    val details: String? = null,
    val httpStatusCode: Int? = null,
    val displayTitle: String? = null,
    val displayMessage: String? = null
)
