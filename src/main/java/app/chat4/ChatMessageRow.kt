package app.chat4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.chat5.showMessageRow
import app.message.MessageItem
import chat.sendbird.ChannelUser

/**
 * Builds one list row, wiring three composable contents and a shared date divider into
 * showMessageRow.
 */
class ChatMessageRow(
    val labels: Map<String, String>,
    val channelUsers: MutableState<List<ChannelUser>>,
) : (MessageItem?, MessageItem, MessageItem?, (MessageItem) -> Unit, (MessageItem) -> Unit, Composer, Int) -> Unit {
    override fun invoke(
        previous: MessageItem?,
        message: MessageItem,
        next: MessageItem?,
        onMessageClick: (MessageItem) -> Unit,
        onMessageLongClick: (MessageItem) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        // Each content lambda gets its own fixed key so its state stays separate across
        // recompositions.
        val senderContent = h0.b_2.c(
            -1580227686,
            MessageBubbleContent(labels, onMessageClick, message, onMessageLongClick, channelUsers),
            composer
        )
        val receiverContent = h0.b_2.c(
            -1961802474,
            MessageBubbleCompact(labels, onMessageClick, message, onMessageLongClick, channelUsers),
            composer
        )
        val messageContent = h0.b_2.c(
            1534951784,
            MessageTextContent(message),
            composer
        )
        val dateDivider = ChatComposableSingletons.lambda3Content
        // The row is the message list's showMessageRow, called in source form: the sender's and
        // the receiver's texts, the admin message and the date divider in their slots, the rest at
        // their defaults.
        showMessageRow(
            previous,
            message,
            next,
            setStorage = onMessageClick,
            showOptions = onMessageLongClick,
            textContent = { senderContent(it, composer, 0) },
            photoContent = { receiverContent(it, composer, 0) },
            groupContent = { messageContent(it, composer, 0) },
            scheduledContent = dateDivider,
        )
    }
}
