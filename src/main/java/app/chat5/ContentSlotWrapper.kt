/*
 * Slot lambda that calls the captured content with a slice of changed, or skips when composition
 * allows it.
 */
package app.chat5

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ContentSlotWrapper(
    val content: (Composer, Int) -> Unit,
    val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Bits 22 to 24 of changed become bits 1 to 3. For example, 0x800000 (bit 23) gives 4,
            // while bit 21 lands on bit 0 and is masked off.
            content(composer, changed shr 21 and 0xe)
        }
    }
}
