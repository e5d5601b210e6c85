/*
 * Forwards every stored value to ThumbnailComposables.thumbnailDisplay in constructor order: the
 * message, modifier, viewer state, the three callbacks, the long-click handler and the content.
 * The flags get bit 0 set, and the changed value that invoke receives is ignored.
 */
package app.attachments

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import app.message.MessageItem
import state.ViewerState
import thumbnail.ThumbnailComposables

class ThumbnailDisplay(
    val message: MessageItem,
    val modifier: Modifier,
    val state: ViewerState,
    val onClick: Function0<Unit>,
    val onMessageSelected: Function1<MessageItem, Unit>,
    val onVisibilityChange: Function1<Boolean, Unit>,
    val onLongClick: Function0<Unit>,
    val content: Function2<Composer, Int, Unit>,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        ThumbnailComposables.thumbnailDisplay(message,
            modifier, state, onClick, onMessageSelected, onVisibilityChange, onLongClick, content, composer, changedFlags or 1)
    }
}
