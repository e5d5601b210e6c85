/*
 * Composes the stored content with bits taken from the stored flags, unless the group can be
 * skipped.
 */
package app.members.ui

import androidx.compose.runtime.Composer

class SlotContent(
    private val content: (Composer, Int) -> Unit,
    private val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Flags 0x6000 give 0x6000 shr 12 = 6, and 6 and 0xe = 6.
            content(composer, flags shr 12 and 0xe)
        }
    }
}
