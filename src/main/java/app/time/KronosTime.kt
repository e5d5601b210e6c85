/*
 * Data class pairing a Long timestamp with a nullable Long; equality compares both.
 */
package app.time

data class KronosTime(
    val posixTimeMs: Long,
    val timeSinceLastNtpSyncMs: Long?
)
