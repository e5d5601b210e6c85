package app.handler

import app.message.OutgoingMessage
import exception.ApiException

/** Hears how a send ended: the sent message, or the error. */
interface OutgoingMessageHandler {
    fun onResult(message: OutgoingMessage?, e: ApiException?)
}
