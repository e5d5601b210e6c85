/*
 * Stand-ins for two Jetpack Compose calls under the short name the compiled-form files use (P.b_2):
 * [b_2.a] is Modifier.alpha (androidx.compose.ui.draw), [b_2.d] DrawScope.drawLine with its default
 * cap and effect (androidx.compose.ui.graphics.drawscope). Nothing is drawn.
 */
@file:Suppress("unused", "ClassName")

package P

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

object b_2 {
    @JvmStatic
    fun a(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

    @JvmStatic
    fun d(scope: v0.d_2, color: Long, start: Long, end: Long, strokeWidth: Number) =
        v0.d_2.F(scope, color, start, end, strokeWidth.toFloat(), 0, null, 0)
}
