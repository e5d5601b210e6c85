package chat.listener

/**
 * Adds nothing, so only onMessageSent must be implemented.
 */
abstract class OpenChannelEventListener : ChannelEventListener()
