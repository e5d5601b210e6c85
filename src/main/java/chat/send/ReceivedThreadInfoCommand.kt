/*
 * Receive command of type MTHD that builds a thread info update event from the context and payload
 * once, at construction, and shows it in its string form.
 */
package chat.send

import socket.protocol.CommandType
import chat.message.ThreadInfoUpdateEvent as Event
import socket.command.ReceiveCommand
import sdk.connection.SendbirdContext as SdkContext

internal class ReceivedThreadInfoCommand(context: SdkContext, payload: String)
    : ReceiveCommand(CommandType.MTHD, payload, false) {
    val threadInfoUpdateEvent = Event(context, json)

    override fun toString(): String {
        return "ReceivedThreadInfoCommand(threadInfoUpdateEvent=$threadInfoUpdateEvent) ${super.toString()}"
    }
}
