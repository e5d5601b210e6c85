package app.sync

/** The message cache's sync constants. */
object SyncConstants {
    /**
     * How long a message registered for auto-resend may wait (ms): one created longer ago fails
     * instead of being sent when the connection comes back. The value is the one the message
     * DAO's comment works its example with.
     */
    const val autoResendExpirationMs: Long = 60_000L
}
