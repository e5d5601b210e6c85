/*
 * Enumerates reply modes, each carrying the lowercase string value it stands for.
 */
package chat.message

enum class ReplyType constructor(val value: String) {
    NONE("none"),
    ALL("all"),
    ONLY_REPLY_TO_CHANNEL("only_reply_to_channel");

    companion object {}
}
