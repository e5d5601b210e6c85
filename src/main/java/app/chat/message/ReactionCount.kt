package app.chat.message

/**
 * A reaction key with how many times it was used.
 */
data class SendbirdReaction(
    val key: String,
    val count: Long,
)
