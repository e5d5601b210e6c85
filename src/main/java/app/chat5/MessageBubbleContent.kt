/*
 * Shows the threadInfo of a MessageItem as an item card, or nothing when it is null. The tint
 * comes from field H of the ChatColors in LocalChatColors in the dark theme and from D otherwise.
 * Both the click and the long-click callbacks are bound to this message through
 * InvokeMessageAction.
 */
package app.chat5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.attachments.showItemCard
import W.H_2 as ChatColors
import W.I_2.a_5 as LocalChatColors
import app.message.MessageItem
import app.theme.ThemeFlags
import kotlin.jvm.internal.Lambda

class MessageBubbleContent(
    val onMessageClick: (MessageItem) -> Unit,
    val onMessageLongClick: (MessageItem) -> Unit,
) : Lambda<Unit>(3), Function3<MessageItem, Composer, Int, Unit> {

    override fun invoke(userMessage: MessageItem, composer: Composer, flags: Int) {
        val threadInfo = userMessage.threadInfo
        if (threadInfo != null) {
            // The theme branches use separate replaceable groups with distinct keys, so changing
            // theme swaps whole groups rather than reusing one group's slots for the other.
            val tintColor = if (ThemeFlags.isDark) {
                composer.startReplaceableGroup(382912)
                val color = (composer.consume(LocalChatColors) as ChatColors).H.toLong()
                composer.endReplaceableGroup()
                color
            } else {
                composer.startReplaceableGroup(383007)
                val color = (composer.consume(LocalChatColors) as ChatColors).D.toLong()
                composer.endReplaceableGroup()
                color
            }
            // The modifier is plain Modifier and all four trailing slots are null. The incoming
            // flags are not passed to the card.
            showItemCard(
                item = threadInfo,
                modifier = Modifier,
                tintColor = tintColor,
                onLongClick = InvokeMessageAction(onMessageLongClick, userMessage),
                onClick = InvokeMessageAction(onMessageClick, userMessage),
                first = null,
                second = null,
                third = null,
                fourth = null,
                composer,
                56,
            )
        }
    }
}
