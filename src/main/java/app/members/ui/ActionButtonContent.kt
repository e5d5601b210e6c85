/*
 * Composes an icon button whose click runs the stored onClick, unless composition can skip the
 * group.
 */
package app.members.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.attachments.iconButton

class ActionButtonContent(
    private val onClick: () -> Unit,
    private val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The flags are shifted and masked before the call, so flags 0x50 gives 0x50 shr 3 =
            // 10, and 10 and 0xe = 10.
            iconButton(flags shr 3 and 0xe, composer, Modifier, onClick)
        }
    }
}
