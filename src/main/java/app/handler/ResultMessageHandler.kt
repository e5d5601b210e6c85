package app.handler

import chat.message.BaseMessage
import exception.ApiException

/** Takes a message an action answered, or its error (`ChannelActionLambda`'s kind 0). */
interface ResultMessageHandler {
    fun onResult(message: BaseMessage?, e: ApiException?)
}
