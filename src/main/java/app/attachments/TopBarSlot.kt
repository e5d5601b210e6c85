/*
 * Slot body that draws TopBarContent with a null first argument and zero flags, unless change
 * masks to 0x2 under 0xB and composer.t() returns true.
 */
package app.attachments

import androidx.compose.runtime.Composer
import app.topbar.TopBarContent
import kotlin.jvm.internal.Lambda

object TopBarSlot : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        change: Int,
    ) {
        // Compose the top bar
        if (change and 0xB != 0x2 || !composer.t()) {
            TopBarContent(null, composer, 0)
        } else {
            composer.w()
        }
    }
}
