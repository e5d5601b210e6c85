package app.chat4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.chat5.MessageListItem
import app.message.MessageItem
import chat.sendbird.ChannelUser

/**
 * Builds one list row, wiring three composable contents and a shared date divider into
 * MessageListItem.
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
        // Shifting by 9 moves the caller's change bits into the slots of the callback parameters;
        // the masks keep only those slots plus the low bits for previous, message and next.
        val shifted = changed shl 9
        MessageListItem(
            previous,
            message,
            next,
            null,
            null,
            null,
            onMessageClick,
            onMessageLongClick,
            null,
            null,
            null,
            senderContent,
            null,
            null,
            null,
            receiverContent,
            null,
            null,
            null,
            messageContent,
            dateDivider,
            composer,
            (changed and 0x3fe) or (0x380000 and shifted) or (shifted and 0x1c00000),
            805503024,
            6,
            489272
        )
    }
}
