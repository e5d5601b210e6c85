/*
 * Stand-in for Jetpack Compose's BorderStroke(width, color) (androidx.compose.foundation) under the
 * short name the compiled-form files call it by (Xk.a_2.a): the width in dp, the colour packed.
 */
@file:Suppress("unused", "ClassName")

package Xk

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object a_2 {
    @JvmStatic
    fun a(width: Number, color: Long): BorderStroke = BorderStroke(Dp(width.toFloat()), Color(color))
}
