/*
 * Forwards to ThumbnailComposables.thumbnailBody with the stored message, modifier and content,
 * and with changedFlags plus bit 0. The changed value passed to invoke is not used.
 */
package app.attachments

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import app.message.MessageItem
import thumbnail.ThumbnailComposables

class ThumbnailBodyRenderer(
    val message: MessageItem,
    val modifier: Modifier,
    val content: Function2<Composer, Int, Unit>,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        ThumbnailComposables.thumbnailBody(message, modifier, content, composer, changedFlags or 1)
    }
}
