package chat.sendbird

/**
 * Who a chat channel's member is for the ride: the driver, the passenger, or someone the app does
 * not know (an operator, or a sender missing from the channel's user list).
 */
enum class ChannelUserRole {
    DRIVER,
    PASSENGER,
    UNKNOWN,
}
