/*
 * Slot body with no output that PlaceholderSlots wraps in its placeholder property.
 */
package app.attachments

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

object PlaceholderSlot : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Renders nothing; only skips the group when allowed.
     */
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Example: changed 0xA masks to 0xA, so nothing is called.
        if (changed and 0xB != 0x2 || !composer.t()) {
        } else {
            composer.w()
        }
    }
}
