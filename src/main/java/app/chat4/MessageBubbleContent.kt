/*
 * Draws a sent message as a full bubble in the theme's primary colours: the item becomes a
 * MessageModel carrying its channel data, the sender's channel role, reaction counts and the
 * shared labels, and is passed to messageItem with primary, primaryVariant and onPrimary and the
 * flag set to true. Click and long-click callbacks bind the row's message to the given handlers
 * and are stored through composer.C so later calls reuse them.
 */
package app.chat4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.message.MessageItem
import app.message.SentMessage
import app.chat.message.MessageItem as messageItem
import app.chat.message.MessageModel
import app.chat.message.ReactionCount
import app.theme.PassengerTheme
import chat.sendbird.ChannelUser
import chat.sendbird.ChannelUserRole

class MessageBubbleContent(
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
        val users = channelUsers.value
        val senderId = item.sender?.userId
        // The role comes from the first channel user whose userId equals the sender's id; with no
        // such user, including an empty list, UNKNOWN is used.
        val role = users.firstOrNull {
            it.userId == senderId
        }?.role ?: ChannelUserRole.UNKNOWN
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
        // The three colours come from three separate reads of the same
        // PassengerTheme.shapeDefault, each in its own group keyed 41216666.
        val colorsLocal = PassengerTheme.shapeDefault
        composer.K(41216666)
        val colors = composer.e(colorsLocal)
        composer.B()
        val primary = colors.primary
        composer.K(41216666)
        val colors2 = composer.e(colorsLocal)
        composer.B()
        val onPrimary = colors2.onPrimary
        composer.K(41216666)
        val colors3 = composer.e(colorsLocal)
        composer.B()
        val primaryVariant = colors3.primaryVariant
        composer.K(248762412)
        val onMessageClick = this.onMessageClick
        val changedClick = composer.J(onMessageClick)
        val message = this.message
        val changedAny = changedClick or composer.m(message)
        var clickAction = composer.h()
        // The click action is rebuilt when composer.J reports a new onMessageClick, composer.m
        // reports a new message, or nothing is stored yet; otherwise the stored
        // ArgumentActionRunnable keeps its first handler and message.
        if (changedAny || clickAction == Composer.Empty) {
            clickAction = ArgumentActionRunnable(onMessageClick, message)
            composer.C(clickAction)
        }
        val onBubbleClick = clickAction as () -> Unit
        composer.B()
        composer.K(248764972)
        val onMessageLongClick = this.onMessageLongClick
        val changedLongClick = composer.J(onMessageLongClick) or composer.m(message)
        var longClickAction = composer.h()
        if (changedLongClick || longClickAction == Composer.Empty) {
            // Long clicks use ArgumentActionRunner while the click above uses
            // ArgumentActionRunnable; both pair a handler with this row's message.
            longClickAction = ArgumentActionRunner(onMessageLongClick, message)
            composer.C(longClickAction)
        }
        val onBubbleLongClick = longClickAction as () -> Unit
        composer.B()
        messageItem(
            messageModel,
            primary,
            primaryVariant,
            onPrimary,
            true,
            onBubbleClick,
            onBubbleLongClick,
        )
    }
}
