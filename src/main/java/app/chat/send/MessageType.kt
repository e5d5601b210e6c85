/*
 * Pairs each of three message kinds with a fixed four-letter code.
 */
package app.chat.send

enum class MessageType(val value: String) {
    ADMIN_MESSAGE("ADMM"),
    USER_MESSAGE("MESG"),
    FILE_MESSAGE("FILE");

    companion object
}
