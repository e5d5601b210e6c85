package app.attachments

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Runs the kit's iconButton (ThumbnailComposables.thumbnailAction, of its shape) with changedFlags plus bit 0 and ignores the changed
 * value given to invoke.
 */
class ThumbnailActionRenderer(
    val changedFlags: Int,
    val modifier: Modifier,
    val onClick: Function0<Unit>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        iconButton(changedFlags or 1, composer, modifier, onClick)
    }
}
