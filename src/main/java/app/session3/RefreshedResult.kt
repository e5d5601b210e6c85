/*
 * A refresh result for a session that refreshed, carrying the firstRefresh flag.
 */
package app.session3

data class SessionRefreshed(val firstRefresh: Boolean) : RefreshResult()
