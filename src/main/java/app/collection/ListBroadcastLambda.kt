/*
 * Type 0 tells the stored collection that the payload messages were updated by a sent-message
 * event, flagged true; any other type hands the stored channel and payload map to the
 * broadcaster's onUpdate.
 */
package app.collection

import app.channel.group.GroupChannel
import chat.message.BaseMessage

class ListBroadcastLambda(
    val type: Int,
    val value: Any?,
    val payload: Any?
) : Function1<Any, Unit> {

    override fun invoke(it: Any) {
        when (type) {
            0 -> ((value as BaseMessageCollection<GroupChannel>))
                .notifyMessagesUpdated(
                    CollectionEventType.EVENT_MESSAGE_SENT,
                    (payload as ArrayList<BaseMessage>),
                    true)
            else -> {
                it as CollectionBroadcaster
                it.onUpdate(((value as GroupChannel)), (payload as Map<*, *>))
            }
        }
    }
}
