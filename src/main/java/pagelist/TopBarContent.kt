/*
 * Top-bar slot body that draws the stored content, or skips its group when the flags and composer
 * allow.
 */
package pagelist

import E.e0_2
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class TopBarContent(
    val content: (Composer, Int) -> Unit,
    val changed: Int
) : Lambda<Unit>(3), (e0_2, Composer, Int) -> Unit {
    override fun invoke(bar: e0_2, composer: Composer, flags: Int) {
        // Flags of 16 match and may skip; 17 gives 17, so the content draws.
        if ((flags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A changed value of 1 shl 19 shifts to 2 and passes as 2.
            content(composer, changed shr 18 and 0xe)
        }
    }
}
