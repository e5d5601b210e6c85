/*
 * Renders MessageEmojiPicker for one message with a selection handler kept in the composer between
 * calls. The EmojiClickHandler wrapping onEmojiSelected is rebuilt only when composer.J flags the
 * captured callback or composer.h() returns Composer.a_2.a.
 */
package reactions

import androidx.compose.runtime.Composer
import app.emoji.MessageEmojiPicker
import kotlin.jvm.internal.Lambda
import app.message.MessageItem
import reactions2.Keyed as Emoji

// ═══════════════════════════════════════════════════════════════════════════
//  ReactionPickerContent: shows the emoji picker for a message and remembers
//  the selection handler across recompositions
// ═══════════════════════════════════════════════════════════════════════════

class ReactionPickerContent(
    val reactions: MessageItem,
    val onEmojiSelected: Function2<Emoji, Boolean, Unit>,
    changed: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        if ((flags and 0xb) == 2 && composer.t()) {
            composer.w()
        } else {
            composer.f(1157296644)
            val capturedSelected = this.onEmojiSelected
            val changed = composer.J(capturedSelected)
            var rememberedHandler = composer.h()
            // In every other case the object returned by composer.h() is reused as is. A newly
            // built handler is handed to composer.C before the cast below.
            if (changed || rememberedHandler === Composer.a_2.a) {
                rememberedHandler =
                    EmojiClickHandler(
                        onEmojiSelected = capturedSelected,
                    )
                composer.C(rememberedHandler)
            }
            composer.H()
            @Suppress("UNCHECKED_CAST")
            val onEmojiSelected = rememberedHandler as Function2<Emoji, Boolean, Unit>
            // Besides the message and handler, the picker gets NoOpAction, true and the fixed flag
            // value 3464.
            MessageEmojiPicker(
                reactions,
                onEmojiSelected,
                NoOpAction,
                true,
                composer,
                3464,
            )
        }
    }
}
