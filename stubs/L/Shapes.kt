/*
 * Stand-in for Jetpack Compose's RoundedCornerShapeKt (androidx.compose.foundation.shape) under
 * the short name the compiled-form files use (g_2): [g_2.a] as a field is CircleShape, a(percent)
 * and b(dp) make rounded shapes.
 */
@file:Suppress("unused", "ClassName")

package L

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object g_2 {
    @JvmField val a: RoundedCornerShape = androidx.compose.foundation.shape.CircleShape

    @JvmStatic
    fun a(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)

    @JvmStatic
    fun b(size: Number): RoundedCornerShape = RoundedCornerShape(Dp(size.toFloat()))
}
