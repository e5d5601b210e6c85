package app.command

import channeltype.ChannelType

/**
 * Commands carrying a session key and channel list; either may be null.
 */
interface SessionServicesCommand : Command {
    /** session key */
    val sessionKey: String?

    /** supported channels */
    val services: List<ChannelType>?
}
