package app.chat5

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/** Slot body for the top app bar actions (index 0) or for a lazy list item (any other index). */
class TopBarOrItemContent(
    val content: Function<Unit>,
    val changed: Int,
    val index: Int,
) : Lambda<Unit>(3), Function3<Any, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any, composer: Composer, flags: Int) {
        // Index 0 treats content as a composable that takes no extra argument; any other index
        // passes it an extra Int first.
        when (index) {
            0 -> {
                // The cast throws ClassCastException if a non-RowScope scope reaches index 0.
                scope as RowScope
                // Mask 0x51 checks the scope and change bits together; the value 16 means nothing
                // changed, so skipping is allowed.
                if ((flags and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (content as (Composer, Int) -> Unit)(composer, changed shr 24 and 0xe)
                }
            }
            else -> {
                // The cast throws ClassCastException if a non-LazyItemScope scope reaches a
                // nonzero index.
                scope as LazyItemScope
                if ((flags and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // the first argument is a resource id handed to the item content
                    (content as (Int, Composer, Int) -> Unit)(2131165600, composer, changed shr 15 and 0x70)
                }
            }
        }
    }
}
