/*
 * Stand-in for Coil's SubcomposeAsyncImage (coil.compose) in the compiled form and under the short
 * name (J5.t_2.a) that `app.attachments.AttachmentPreview` calls: an image node whose content
 * lambda runs in the subcompose scope of the model's async painter (a3.t_2). The stand-in fetches
 * nothing (see coil/compose/AsyncImage.kt).
 */
@file:Suppress("unused", "ClassName")

package J5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import coil.compose.AsyncImagePainter

object t_2 {
    @JvmStatic
    fun a(
        model: Any?, contentDescription: String?, modifier: Modifier?, imageLoader: Any?, transform: Any?, onState: Any?,
        contentScale: Any?, alpha: Float, colorFilter: Any?, filterQuality: Int,
        content: (a3.t_2, Composer, Int) -> Unit, composer: Composer, changed: Int
    ) = androidx.compose.ui.layout.emitLayout(composer, modifier ?: Modifier, null, "Image") {
        val asyncPainter = AsyncImagePainter(model)
        content(object : a3.t_2 {
            override val painter: y0.a_2 get() = asyncPainter
            override val contentDescription: String? get() = contentDescription
            override fun b(): AsyncImagePainter = asyncPainter
        }, composer, 0)
    }
}
