/*
 * UpdateMessageCommand subclass that adds nothing and keeps the caller's command type.
 */
package chat.send

import socket.protocol.CommandType

class ReceivedUserMessageUpdateCommand(
    commandType: CommandType, payload: String
) : UpdateMessageCommand(commandType, payload)
