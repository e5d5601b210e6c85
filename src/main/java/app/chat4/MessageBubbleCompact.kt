/*
 * Draws a sent message as a compact bubble: the item's channel, mention type, timestamps, index
 * and revision go into a MessageModel with the sender's channel role, its reaction counts and the
 * shared labels, which is handed to MessageComposables2.messageItem with the ReactionState bubble
 * colour and the theme's onSurface colour. Click and long-click callbacks bind the row's message
 * to the given handlers and are stored through composer.C for reuse.
 */
package app.chat4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.message.MessageItem
import app.message.SentMessage
import app.chat.message.MessageComposables2
import app.chat.message.MessageModel
import app.chat.message.ReactionCount
import app.theme.PassengerTheme
import app.theme.ReactionState
import chat.sendbird.ChannelUser
import chat.sendbird.ChannelUserRole

class MessageBubbleCompact(
    val labels: Map<String, String>,
    val onMessageClick: (MessageItem) -> Unit,
    val message: MessageItem,
    val onMessageLongClick: (MessageItem) -> Unit,
    val channelUsers: MutableState<List<ChannelUser>>,
) : (SentMessage, Composer, Int) -> Unit {
    override fun invoke(
        item: SentMessage,
        composer: Composer,
        changed: Int,
    ) {
        val channelUrl = item.channelUrl
        val mentionType = item.mentionType
        val createdAt = item.createdAt
        val updatedAt = item.updatedAt
        val index = item.index
        val revision = item.revision
        // Reading channelUsers.value during composition means a changed user list is seen on the
        // next recomposition of this content.
        val users = channelUsers.value
        val senderId = item.sender?.userId
        // The first user whose userId equals the sender's id gives the role; an empty list or no
        // equal id falls back to ChannelUserRole.UNKNOWN.
        val role = users.firstOrNull {
            it.userId == senderId
        }?.role ?: ChannelUserRole.UNKNOWN
        // Each recipient entry becomes one ReactionCount of its key and count, keeping the
        // recipients' order; no recipients give an empty list.
        val reactions = item.recipients.map {
            ReactionCount(it.key, it.count)
        }
        val messageModel = MessageModel(
            channelUrl,
            mentionType,
            createdAt,
            updatedAt,
            index,
            revision,
            role,
            reactions,
            labels
        )
        val bubbleColor = ReactionState.bubbleColor(composer)
        composer.K(41216666)
        val colors = composer.e(PassengerTheme.shapeDefault)
        composer.B()
        val onSurface = colors.onSurface
        composer.K(248818252)
        val onMessageClick = this.onMessageClick
        val changedClick = composer.J(onMessageClick)
        val message = this.message
        // Both checks run on every call because Kotlin's or on Booleans does not short-circuit;
        // the action is rebuilt when either reports a change or nothing has been stored yet.
        val changedAny = changedClick or composer.m(message)
        var clickAction = composer.h()
        if (changedAny || clickAction == Composer.Empty) {
            clickAction = AddressSelectionAction(0, onMessageClick, message)
            composer.C(clickAction)
        }
        val onBubbleClick = clickAction as () -> Unit
        composer.B()
        composer.K(248820752)
        val onMessageLongClick = this.onMessageLongClick
        val changedLongClick = composer.J(onMessageLongClick) or composer.m(message)
        var longClickAction = composer.h()
        if (changedLongClick || longClickAction == Composer.Empty) {
            longClickAction = ArgumentActionRunner(onMessageLongClick, message)
            composer.C(longClickAction)
        }
        val onBubbleLongClick = longClickAction as () -> Unit
        composer.B()
        MessageComposables2.messageItem(
            messageModel,
            bubbleColor,
            0L,
            onSurface.a,
            false,
            onBubbleClick,
            onBubbleLongClick,
            composer,
            24576,
            4
        )
    }
}
