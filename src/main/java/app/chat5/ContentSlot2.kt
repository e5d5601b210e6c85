/*
 * Slot lambda that forwards to the captured content unless composition can skip it.
 */
package app.chat5

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ContentSlot2(
    val content: (Composer, Int) -> Unit,
    val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Bits 19 to 21 of changed are moved down to bits 1 to 3. For example, 0x100000 gives
            // 4, while bit 18 falls to bit 0 and is removed by the 0xe mask.
            content(composer, changed shr 18 and 0xe)
        }
    }
}
