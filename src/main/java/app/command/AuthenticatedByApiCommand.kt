package app.command

import channeltype.ChannelType

/**
 * Every field defaults to null, so a no-argument instance is valid.
 */
data class AuthenticatedByApiCommand(
        /** session key */
        override val sessionKey: String? = null,
        /** supported channels */
        override val services: List<ChannelType>? = null,
        /** user login info */
        val loginInfo: LoginInfo? = null
) : SessionServicesCommand
