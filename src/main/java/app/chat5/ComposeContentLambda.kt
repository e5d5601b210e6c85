/*
 * Wraps a three-argument content function as a two-argument composable body, so the stored message
 * is passed into that function unless the composer allows skipping.
 */
package app.chat5

import androidx.compose.runtime.Composer
import app.message.MessageItem
import app.message.SentMessage
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

class ComposeContentLambda(val content: Function3<MessageItem, Composer, Int, Unit>, val message: SentMessage, val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Skip only when the composer reports that nothing changed
        if ((flags and 0xb) != 2 || !composer.skipping) {
            // Takes bits 7–9 of changed, moves them to bits 4–6 and adds 8; for example, changed
            // 0x380 gives 0x70, so the flags are 0x78.
            val contentFlags = 8 or (changed shr 3 and 0x70)
            content(message, composer, contentFlags)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
