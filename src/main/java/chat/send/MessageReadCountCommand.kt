/*
 * Receive command of type MRCT whose payload is parsed once, at construction, into a ReactionEvent
 * built with a ContextNameSupplier over the context.
 */
package chat.send

import socket.protocol.CommandType
import chat.message.ReactionEvent
import sdk.connection.SendbirdContext as SdkContext
import socket.command.ReceiveCommand

/**
 * Contains : ReactionEvent.
 */
class MessageReadCountCommand(context: SdkContext, payload: String)
    : ReceiveCommand(CommandType.MRCT, payload, false) {
    val info =  ReactionEvent(ContextNameSupplier(context), json)
}
