/*
 * Turns a three-argument content lambda over a SentMessage into a two-argument composable. It
 * returns early after composer.w() when the masked changed bits are 2 and composer.t() is true.
 */
package app.chat5

import androidx.compose.runtime.Composer
import app.message.SentMessage
import kotlin.jvm.internal.Lambda

class ContentSlot(
    val content: (SentMessage, Composer, Int) -> Unit,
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
        // Bits 7-9 of flags become bits 4-6, and bit 3 is always set. For example, flags = 896
        // gives 112 or 8 = 120, and flags = 0 gives 8.
        val contentFlags: Int = flags shr 3 and 112 or 8
        content.invoke(item, composer, contentFlags)
    }

}
