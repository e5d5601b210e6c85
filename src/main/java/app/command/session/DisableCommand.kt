package app.command.session

import app.command.Command
import app.command.SessionServicesCommand
import channeltype.ChannelType

/** Turns the stats off: nothing more is collected or sent. */
object DisableCommand : Command

/** An authentication that came without the login info that the stats read. */
class MissingLoginAuthCommand(
    override val sessionKey: String? = null,
    override val services: List<ChannelType>? = null
) : SessionServicesCommand
