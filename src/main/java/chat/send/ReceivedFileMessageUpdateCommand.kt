package chat.send

import protocol.CommandType

/**
 * A sub class of UpdateMessageCommand.
 */
class ReceivedFileMessageUpdateCommand(
    type: CommandType, payload: String
) : UpdateMessageCommand(type, payload)
