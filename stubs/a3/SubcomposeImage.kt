/*
 * Stand-ins for Coil's subcompose images (coil.compose) under the short names the compiled-form
 * files use: the content scope (t_2) and SubcomposeAsyncImageContent (r_2.c), which shows the
 * scope's painter (or the one given) as an image node.
 */
@file:Suppress("unused", "ClassName")

package a3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

interface t_2 {
    val painter: y0.a_2
    val contentDescription: String?

    /** The async painter whose loading state the content reads. */
    fun b(): coil.compose.AsyncImagePainter
}

object r_2 {
    @JvmStatic
    fun c(
        scope: t_2, modifier: Modifier?, painter: y0.a_2?, contentDescription: String?, alignment: Any?, contentScale: Any?,
        alpha: Float, colorFilter: Any?, composer: Composer, changed: Int, defaults: Int
    ) = androidx.compose.foundation.emitImage(composer, "Image", painter ?: scope.painter, contentDescription ?: scope.contentDescription, modifier ?: Modifier)
}
