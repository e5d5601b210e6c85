/*
 * Hands all of its work to MessageCards.MessageCard, forwarding the item, modifier, state, four
 * composable slots, background and defaults it captured.
 */
package app.chat5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.badges.BadgeState
import app.message.MessageItem
import kotlin.jvm.internal.Lambda

class CardLayoutContent(
    val item: MessageItem,
    val modifier: Modifier,
    val state: BadgeState,
    val header: (Composer, Int) -> Unit,
    val body: (Composer, Int) -> Unit,
    val footer: (Composer, Int) -> Unit,
    val actions: (Composer, Int) -> Unit,
    val background: h0.a_2,
    val flags: Int,
    val defaults: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // The changed argument is ignored. flags or 1 always sets bit 0, so flags 4 becomes 5 and
        // flags 5 stays 5.
        MessageCards.MessageCard(item, modifier, state, header, body, footer, actions, background, composer, flags or 1, defaults)
    }
}
