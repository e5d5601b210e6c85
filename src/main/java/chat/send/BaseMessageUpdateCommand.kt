package chat.send

import socket.protocol.CommandType
import com.sendbird.android.params.UserMessageUpdateParams
import socket.command.SendCommand

/**
 * A base class of message update commands.
 */
abstract class BaseMessageUpdateCommand(
    commandType: CommandType,
    val channelUrl: String,
    val messageId: Long,
    params: UserMessageUpdateParams?
) : SendCommand(commandType, null) {

}
