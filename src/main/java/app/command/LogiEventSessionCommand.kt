/*
 * Wraps a login success event as a SessionServicesCommand with its session key and all channel
 * types.
 */
package app.command

import channeltype.ChannelType
import socket.command.LoginCommand

internal class LogiEventSessionCommand(logiEvent: LoginCommand.LoginSuccessCommand) : BaseCommand(), SessionServicesCommand {

    override val sessionKey = logiEvent.session.sessionKey
    override val services = ChannelType.all

}
