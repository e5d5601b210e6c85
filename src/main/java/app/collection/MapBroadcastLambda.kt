/*
 * Type 0 reports the payload messages as added to the stored collection under MESSAGE_FILL with
 * its flag set to true; other types pass the channel and payload map to the broadcaster's onFill.
 */
package app.collection

import app.channel.group.GroupChannel
import chat.message.BaseMessage

class MapBroadcastLambda(
    val type: Int,
    val value: Any?,
    val payload: Any?)
    : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (type) {
            0 -> ((value as BaseMessageCollection<GroupChannel>))
                .notifyMessagesAdded(CollectionEventType.MESSAGE_FILL, (payload as ArrayList<BaseMessage>), true)
            else -> {
                it as CollectionBroadcaster
                it.onFill(((value as GroupChannel)), (payload as Map<*, *>))
            }
        }
    }
}
