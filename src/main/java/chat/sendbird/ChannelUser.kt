package chat.sendbird

/** A member of the ride's chat channel, with the role the app gives them. */
data class ChannelUser(
    val userId: String,
    val role: ChannelUserRole,
)
