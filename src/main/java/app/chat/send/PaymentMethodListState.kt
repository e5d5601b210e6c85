package app.chat.send

import app.channel.db.ChannelResultListener
import chat.message.BaseMessage

/**
 * What the message sender hands the channel manager's local handlers when a send is canceled:
 * kind 0 tells each of them of the canceled message.
 */
internal class PaymentMethodListState(
    private val message: BaseMessage,
    private val kind: Int,
) : (ChannelResultListener) -> Unit {
    override fun invoke(listener: ChannelResultListener) {
        listener.onEvent(message)
    }
}
