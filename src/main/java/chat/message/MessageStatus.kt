package chat.message

/**
 * Message delivery states, each carrying its upper-case wire string.
 */
enum class MessageStatus(val value: String) {
    NONE("NONE"),
    SENT("SENT"),
    READ("READ");

    companion object
}
