/*
 * Takes an emoji and a selected flag, sends the emoji's key and the flag to updateMessage for the
 * held message, and only then dismisses the dialog.
 */
package app.chat5

import app.message.MessageItem
import kotlin.jvm.internal.Lambda
import reactions2.Keyed

/** Emoji picker on-click handler: emoji key, selected bool */
class EmojiClickHandler(
    val emojiController: ChatController,
    val message: MessageItem,
    val dialogState: MessageActions
) : Lambda<Unit>(2), Function2<Keyed, Boolean, Unit> {
    override fun invoke(emoji: Keyed, p2: Boolean) {
        val emojiKey = emoji.key
        val selected = p2
        emojiController.updateMessage(message, emojiKey, selected)
        dialogState.dismiss()
    }
}
