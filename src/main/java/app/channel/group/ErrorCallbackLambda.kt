/*
 * Captures a message and an exception, either possibly null, and passes both unchanged to the
 * ResultMessageHandler it is invoked with.
 */
package app.channel.group

import app.handler.ResultMessageHandler
import chat.message.BaseMessage as ResultMessage
import exception.ApiException

class ErrorCallbackLambda(
    private val message: ResultMessage?,
    private val exception: ApiException?
) : (ResultMessageHandler) -> Unit {

    override operator fun invoke(p1: ResultMessageHandler) {
        p1.onResult(message, exception)
    }
}
