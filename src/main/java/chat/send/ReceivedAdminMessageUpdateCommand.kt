package chat.send

import protocol.CommandType

/**
 * A sub class of UpdateMessageCommand.
 */
class ReceivedAdminMessageUpdateCommand(
    type: CommandType, payload: String
) : UpdateMessageCommand(type, payload)
