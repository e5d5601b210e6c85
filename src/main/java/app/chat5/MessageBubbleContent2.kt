/*
 * Composable lambda taking a message, a composer and changed flags. It draws the thread card only
 * when the message has threadInfo, takes the card color from the theme, and wires click and
 * long-click to the two stored callbacks.
 */
package app.chat5

import androidx.compose.runtime.Composer
import app.attachments.showItemCard
import app.message.MessageItem
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier
import app.theme.ThemeState

// Shows the thread info card of a message, if it has one.
class MessageBubbleContent2(
    val onUserClick: (MessageItem) -> Unit,
    val onUserLongClick: (MessageItem) -> Unit
) : Lambda<Unit>(3),
    Function3<MessageItem, Composer, Int, Unit> {
    override fun invoke(
        userMessage: MessageItem,
        composer: Composer,
        changed: Int
    ) {
        val threadInfo = userMessage.threadInfo
        // A message without threadInfo emits nothing.
        if (threadInfo != null) {
            // Dark theme takes field H and light theme takes field D of the consumed W.I_2.a_5
            // value; each branch has its own replaceable group key.
            val containerColor = if (ThemeState.isDarkTheme) {
                composer.startReplaceableGroup(1853069876)
                val color = composer.consume(W.I_2.a_5).H
                composer.endReplaceableGroup()
                color
            } else {
                composer.startReplaceableGroup(1853069971)
                val color = composer.consume(W.I_2.a_5).D
                composer.endReplaceableGroup()
                color
            }
            // Both handlers call their callback with this message; the long-click goes through
            // DispatchingAction kind 0.
            showItemCard(
                info = threadInfo,
                modifier = Modifier,
                containerColor = containerColor,
                onClick = InvokeMessageAction(onUserClick, userMessage),
                onLongClick = DispatchingAction(
                    kind = 0,
                    target = onUserLongClick,
                    argument = userMessage
                ),
                composer = composer,
                changed = 56
            )
        }
    }
}
