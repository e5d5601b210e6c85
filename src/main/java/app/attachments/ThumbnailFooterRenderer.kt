/*
 * Forwards to ThumbnailComposables.thumbnailFooter with the message, modifier, onMessageSelected
 * and onClick, followed by changedFlags plus bit 0. The changed value given to invoke plays no
 * part.
 */
package app.attachments

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import app.message.MessageItem
import thumbnail.ThumbnailComposables

class ThumbnailFooterRenderer(
    val message: MessageItem,
    val modifier: Modifier,
    val onMessageSelected: Function1<MessageItem, Unit>,
    val onClick: Function0<Unit>,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        ThumbnailComposables.thumbnailFooter(
            message, modifier, onMessageSelected, onClick, composer, changedFlags or 1
        )
    }
}
