/*
 * Forwards to ThumbnailComposables.thumbnailOverlay with the message, modifier and onClick, and
 * with changedFlags plus bit 0. The changed value given to invoke is not read.
 */
package app.attachments

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import app.message.MessageItem
import thumbnail.ThumbnailComposables

class ThumbnailOverlayRenderer(
    val message: MessageItem,
    val modifier: Modifier,
    val onClick: Function0<Unit>,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        ThumbnailComposables.thumbnailOverlay(message, modifier, onClick, composer, changedFlags or 1)
    }
}
