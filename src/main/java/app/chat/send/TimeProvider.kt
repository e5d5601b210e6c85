package app.chat.send

/** The current time for the chat SDK's records, in epoch milliseconds. */
object TimeProvider {
    fun now(): Long = System.currentTimeMillis()
}
