/*
 * Composes the stored content inside a row, never using the RowScope it receives.
 */
package app.members.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

class TopAppBarContent(
    private val content: (Composer, Int) -> Unit,
    private val flags: Int
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Changed 0x10 gives 0x10 and 0x51 = 16, so a skipping composer skips. Changed 0x11 gives
        // 17 and composes.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Flags 0x70000 give 0x70000 shr 15 = 14, and 14 and 0xe = 14.
            content(composer, flags shr 15 and 0xe)
        }
    }
}
