/*
 * Composable wrapper that forwards to the stored content, or skips its group when the composer
 * reports nothing to redraw.
 */
package pagelist

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class WrappedContent(
    val content: (Composer, Int) -> Unit,
    val changed: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A changed value of 1 shl 16 becomes 2 after shifting by 15 and masking with 0xe.
            content(composer, changed shr 15 and 0xe)
        }
    }
}
