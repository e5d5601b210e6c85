package attachments

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/**
 * One attachment tile as `app.attachments.AttachmentPreview` draws it: a background, then the
 * image of [imageModel] (loaded, with [errorPainter] if the load fails) or, without one, the
 * [placeholderPainter]. Written from that caller.
 */
data class AttachmentModel(
    val imageModel: Any?,
    val contentScale: ContentScale,
    val alpha: Float = 1f,
    val colorFilter: ColorFilter? = null,
    val filterQuality: Int = 1,
    val backgroundPainter: Painter? = null,
    val placeholderPainter: Painter? = null,
    val errorPainter: Painter? = null
)
