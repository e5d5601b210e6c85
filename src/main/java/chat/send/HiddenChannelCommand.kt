/*
 * A MessageSendCommand subclass that adds nothing and forwards its arguments unchanged.
 */
package chat.send

import socket.protocol.CommandType

internal class HiddenChannelCommand(commandType: CommandType, payload: String, fromFallbackApi: Boolean)
    : MessageSendCommand(commandType, payload, fromFallbackApi)
