package thumbnail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.message.MessageItem

/**
 * A chat message's thumbnail parts, in the compiled form their restart lambdas call
 * (`app.attachments.ThumbnailBodyRenderer`, `ThumbnailFooterRenderer`, `ThumbnailOverlayRenderer`).
 * Written from those callers.
 */
object ThumbnailComposables {
    /** The thumbnail's body: [content] in a box. */
    fun thumbnailBody(message: MessageItem, modifier: Modifier, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        Box(modifier = modifier) { content.invoke(composer, 0) }
    }

    /** The row under a thumbnail: a tap opens the message ([onClick]), a tap on its label selects it. */
    fun thumbnailFooter(
        message: MessageItem,
        modifier: Modifier,
        onMessageSelected: Function1<MessageItem, Unit>,
        onClick: Function0<Unit>,
        composer: Composer,
        changed: Int
    ) {
        Row(modifier = modifier.clickable(onClick = onClick)) {
            Text(text = "Open", modifier = Modifier.clickable { onMessageSelected(message) })
        }
    }

    /** A tap target over the whole thumbnail that runs [onClick]. */
    fun thumbnailOverlay(message: MessageItem, modifier: Modifier, onClick: Function0<Unit>, composer: Composer, changed: Int) {
        Box(modifier = modifier.clickable(onClick = onClick))
    }
}
