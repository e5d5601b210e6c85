/*
 * Abstract receive command that only passes type, payload and fallback flag through to
 * ReceiveCommand.
 */
package chat.send

import socket.protocol.CommandType
import socket.command.ReceiveCommand

internal abstract class MessageSendCommand(commandType: CommandType, payload: String, fromFallbackApi: Boolean)
    : ReceiveCommand(commandType, payload, fromFallbackApi)
