/*
 * Holds a mutable copy of the given messages alongside a separate upsertToSentMessages list.
 */
package app.collection

import chat.message.BaseMessage

class MessageListHolder(
    messages: List<BaseMessage> = emptyList(),
    val upsertToSentMessages: List<BaseMessage> = emptyList()
) {
    val messages = ArrayList<BaseMessage>(messages)
}
