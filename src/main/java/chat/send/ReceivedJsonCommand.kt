package chat.send

import socket.command.ReceiveCommand
import socket.protocol.CommandType

/**
 * A command's answer read from its JSON, as a REST request that stands in for a socket command
 * answers it ([fromFallbackApi]).
 */
internal class ReceivedJsonCommand(commandType: CommandType, payload: String, fromFallbackApi: Boolean) :
    ReceiveCommand(commandType, payload, fromFallbackApi)
