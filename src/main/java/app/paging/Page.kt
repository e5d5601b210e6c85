/*
 * Optional parts of one pagination link, each defaulting to null.
 */
package app.paging

data class Page(
    val pageLink: String? = null,
    val perPage: String? = null,
    val rel: String? = null
)
