/*
 * Stand-ins for Jetpack Compose's foundation functions under the short names the compiled-form
 * files call: Image (Y_2.a), border (m_2.a).
 */
@file:Suppress("unused", "ClassName")

package z

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** ImageKt: [a] Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter). */
object Y_2 {
    @JvmStatic
    fun a(
        painter: y0.a_2, contentDescription: String?, modifier: Modifier?, alignment: Any?, contentScale: Any?, alpha: Float,
        colorFilter: Any?, composer: Composer, changed: Int, defaults: Int
    ) = androidx.compose.foundation.emitImage(composer, "Image", painter, contentDescription, modifier ?: Modifier)
}

/** BorderKt: [a] border(width, color, shape); it draws nothing here. */
object m_2 {
    @JvmStatic
    fun a(modifier: Modifier, width: Number, color: Number, shape: androidx.compose.ui.graphics.Shape): Modifier = modifier
}
