/*
 * Slot body with no output that BarSlots wraps in its first init block; only its else branch makes
 * a call.
 */
package app.attachments

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

object NoopSlot : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Composable slot that renders nothing.
     *
     * @see EmptySlot
     */

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Example: changed 0x2 with composer.t() true reaches composer.w().
        if (changed and 0xB != 0x2 || !composer.t()) {
        } else {
            composer.w()
        }
    }
}
