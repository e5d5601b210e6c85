/*
 * Data class of two flags, compared and copied by both values.
 */
package reconnect

data class ReconnectBypass(val lazyCallNotAllowed: Boolean, val shouldCallReconnectEvent: Boolean)
