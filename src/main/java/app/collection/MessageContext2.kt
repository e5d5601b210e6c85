/*
 * Message context that also carries a sending status, which the list dispatchers take from the
 * first message.
 */
package app.collection

import chat.message.SendingStatus

class MessageContext2(collectionEventSource: CollectionEventType, val messagesSendingStatus: SendingStatus) : MessageContext(
    collectionEventSource
) {
    override fun toString(): String {
        return "MessageContext(messagesSendingStatus=$messagesSendingStatus) ${super.toString()}"
    }
}
