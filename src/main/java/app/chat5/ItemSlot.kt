/*
 * Turns a content lambda typed over MessageItem into a two-argument composable and passes it the
 * captured SentMessage. This compiles only because a SentMessage can be passed as a MessageItem.
 */
package app.chat5

import androidx.compose.runtime.Composer
import app.message.MessageItem
import app.message.SentMessage
import kotlin.jvm.internal.Lambda

class ItemSlot(
    val content: (MessageItem, Composer, Int) -> Unit,
    val item: SentMessage,
    val flags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit>
{
    override fun invoke(composer: Composer, changed: Int): Unit
    {
        if ((changed and 11) == 2 && composer.t()) {
            composer.w()
            return
        }
        // Unlike ContentSlot, flags is not shifted: bits 4-6 are kept and bit 3 is set. For
        // example, flags = 127 gives 112 or 8 = 120.
        val contentFlags: Int = flags and 112 or 8
        content.invoke(item, composer, contentFlags)
    }

}
