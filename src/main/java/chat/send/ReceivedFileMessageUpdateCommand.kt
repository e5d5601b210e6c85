package chat.send

import socket.protocol.CommandType

/**
 * A sub class of UpdateMessageCommand.
 */
class ReceivedFileMessageUpdateCommand(
    type: CommandType, payload: String
) : UpdateMessageCommand(type, payload)
