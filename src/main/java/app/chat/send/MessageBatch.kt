/*
 * Holds one batch of messages with optional paging flags; toString prints the message count, not
 * the messages.
 */
package app.chat.send

import chat.message.BaseMessage

data class MessageBatch(
    val messages: List<BaseMessage>,
    val hasNext: Boolean? = null,
    val isContinuous: Boolean? = null
) {
    override fun toString(): String {
        return "messages: ${messages.size}, hasNext: $hasNext, isContinuous: $isContinuous"
    }
}
