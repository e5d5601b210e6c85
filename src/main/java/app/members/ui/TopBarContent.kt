/*
 * Composes the supplied top bar, handing it the stored start and end callbacks in that order,
 * unless the group can be skipped.
 */
package app.members.ui

import androidx.compose.runtime.Composer

class TopBarContent(
    private val topBar: (() -> Unit, () -> Unit, Composer, Int) -> Unit,
    private val start: () -> Unit,
    private val end: () -> Unit,
    private val flags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The mask keeps six bits, so flags 0xfc00 give 0xfc00 shr 9 = 0x7e, which passes
            // through unchanged.
            topBar(start, end, composer, flags shr 9 and 0x7e)
        }
    }
}
