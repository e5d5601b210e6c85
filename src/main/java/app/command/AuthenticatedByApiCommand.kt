/*
 * Carries an optional session key, channel list and login session as a SessionServicesCommand,
 * with every field defaulting to null.
 */
package app.command

import channeltype.ChannelType
import socket.client.LoginSession

internal data class AuthenticatedByApiCommand(
        /** session key */
        override val sessionKey: String? = null,
        /** supported channels */
        override val services: List<ChannelType>? = null,
        /** user login info */
        val loginInfo: LoginSession? = null
) : SessionServicesCommand
