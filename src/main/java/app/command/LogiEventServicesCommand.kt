/*
 * Turns a login success event into a SessionServicesCommand that takes the event's session key and
 * every ChannelType.
 */
package app.command

import channeltype.ChannelType
import socket.command.LoginCommand

internal class LogiEventServicesCommand(
        logiEvent: LoginCommand.LoginSuccessCommand
) : BaseCommand(), SessionServicesCommand {

    override val sessionKey = logiEvent.session.sessionKey
    override val services = ChannelType.all

}
