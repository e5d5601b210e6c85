/*
 * Renders the threadInfo of a SentMessage as an item card, and renders nothing when threadInfo is
 * null. The tint is taken from the ChatColors in LocalChatColors: field H in the dark theme and D
 * otherwise. Click calls onMessageClick and long-click calls onMessageLongClick, each with this
 * message.
 */
package app.chat5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.attachments.showItemCard
import W.H_2 as ChatColors
import W.I_2.a_5 as LocalChatColors
import app.message.SentMessage
import app.theme.ThemeFlags
import kotlin.jvm.internal.Lambda

class ErrorBannerContent(
    val onMessageClick: (SentMessage) -> Unit,
    val onMessageLongClick: (SentMessage) -> Unit,
) : Lambda<Unit>(3), Function3<SentMessage, Composer, Int, Unit> {

    override fun invoke(userMessage: SentMessage, composer: Composer, flags: Int) {
        val threadInfo = userMessage.threadInfo
        if (threadInfo != null) {
            // Each branch reads the colors inside its own replaceable group with a distinct key.
            // When the theme switches, one group replaces the other instead of their slots being
            // mixed.
            val tintColor = if (ThemeFlags.isDark) {
                composer.startReplaceableGroup(-1609144188)
                val color = (composer.consume(LocalChatColors) as ChatColors).H.toLong()
                composer.endReplaceableGroup()
                color
            } else {
                composer.startReplaceableGroup(-1609144093)
                val color = (composer.consume(LocalChatColors) as ChatColors).D.toLong()
                composer.endReplaceableGroup()
                color
            }
            // The card gets the bare Modifier and null for its four trailing slots.
            showItemCard(
                item = threadInfo,
                modifier = Modifier,
                tintColor = tintColor,
                onLongClick = MessageCallbackAction(onMessageLongClick, userMessage),
                onClick = MessageClickAction(onMessageClick, userMessage),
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
