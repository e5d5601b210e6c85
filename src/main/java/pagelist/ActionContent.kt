/*
 * Composable body that draws ActionButton with the stored onClick, or skips its group when the
 * composer reports nothing to redraw.
 */
package pagelist

import androidx.compose.runtime.Composer
import app.presentation.addresselement.ActionButtonComposable.ActionButton
import kotlin.jvm.internal.Lambda

class ActionContent(
    val onClick: () -> Unit,
    val changed: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // (changed shr 6) and 0xe keeps three bits of the stored flags; for example, a changed
            // of 0x80 becomes 2.
            ActionButton(onClick, composer, changed shr 6 and 0xe)
        }
    }
}
