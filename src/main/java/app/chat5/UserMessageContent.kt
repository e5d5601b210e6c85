/*
 * Slot lambda that, unless composition skips it, calls onResult with the captured SentMessage.
 */
package app.chat5

import androidx.compose.runtime.Composer
import app.message.SentMessage
import kotlin.jvm.internal.Lambda

class UserMessageContent(
    val onResult: (SentMessage, Composer, Int) -> Unit,
    val message: SentMessage,
    val segment: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Keeps bits 4 to 6 of segment and always sets bit 3. For example, 0x35 becomes 0x30
            // or 8, which is 0x38.
            onResult(message, composer, (segment and 0x70) or 8)
        }
    }
}
