/*
 * Receive command that adds nothing to ReceiveCommand and keeps the caller's type and fallback
 * flag.
 */
package chat.send

import socket.protocol.CommandType
import socket.command.ReceiveCommand

internal class SimpleFlaggedCommand(commandType: CommandType, payload: String, fromFallbackApi: Boolean)
    : ReceiveCommand(commandType, payload, fromFallbackApi)
