/*
 * A composable lambda that calls iconButton with onClick and the Modifier companion. When the
 * masked changed bits are 2 and composer.t() is true, only composer.w() runs.
 */
package app.chat5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.attachments.iconButton
import kotlin.jvm.internal.Lambda

class NavigateUpButton(
    val onClick: () -> Unit,
    val flags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit>
{
    override fun invoke(composer: Composer, changed: Int): Unit
    {
        if ((changed and 11) == 2 && composer.t()) {
            composer.w()
        } else {
            // Bits 13-15 of flags become bits 1-3. For example, flags = 7 shl 13 (57344) gives 14.
            val buttonFlags: Int = flags shr 12 and 14
            iconButton(buttonFlags, composer, Modifier, onClick)
        }
    }

}
