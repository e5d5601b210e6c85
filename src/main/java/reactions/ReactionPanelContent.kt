/*
 * Keeps every argument of ReactionBar.ReactionPanel as a field. Each invoke calls ReactionPanel
 * again with those same values and the composer it is given, so the identical call can be repeated
 * against a new composer.
 */
package reactions

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import app.message.MessageItem
import app.repository.ReactionBar
import reactions2.MentionEntry

// ═══════════════════════════════════════════════════════════════════════════
//  ReactionPanelContent: re-invokes the reaction panel with the same arguments
// ═══════════════════════════════════════════════════════════════════════════

class ReactionPanelContent(
    val reactions: MessageItem,
    val userRowContent: Function3<MessageItem, String, Boolean, Unit>,
    val itemContent: Function2<MessageItem, MentionEntry, Unit>,
    val onSelect: Function1<MessageItem, Unit>,
    val modifier: Modifier,
    val reactionContent: Function3<MentionEntry, Composer, Int, Unit>,
    val fallbackContent: Function2<Composer, Int, Unit>,
    val changed: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        // The stored changed value is forwarded with its lowest bit forced on: 6 becomes 7, and 7
        // stays 7.
        val changed = this.changed or 1
        val modifierParam = modifier
        ReactionBar.ReactionPanel(
            reactions,
            userRowContent,
            itemContent,
            onSelect,
            modifierParam,
            reactionContent,
            fallbackContent,
            composer,
            changed,
        )
    }
}
