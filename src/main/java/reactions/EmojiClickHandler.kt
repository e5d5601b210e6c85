/*
 * Adapts an emoji callback into a standalone Function2 object. Each invoke passes the emoji and
 * the selection flag straight to onEmojiSelected, and the class keeps no state of its own.
 */
package reactions

import kotlin.jvm.internal.Lambda
import reactions2.Keyed as Emoji

// ═══════════════════════════════════════════════════════════════════════════
//  EmojiClickHandler: forwards an emoji selection to the wrapped callback
// ═══════════════════════════════════════════════════════════════════════════

class EmojiClickHandler(
    val onEmojiSelected: (Emoji, Boolean) -> Unit,
) : Lambda<Unit>(2),
    Function2<Emoji, Boolean, Unit> {
    override fun invoke(
        emoji: Emoji,
        isSelected: Boolean,
    ) {
        onEmojiSelected.invoke(emoji, isSelected)
    }
}
