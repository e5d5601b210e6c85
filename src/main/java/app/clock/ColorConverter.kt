package app.clock

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

/** Colour mixing for the chat bubbles. */
object ColorConverter {
    /** [color1] moved toward [color2] by [fraction] (0 keeps color1, 1 gives color2). */
    fun blend(color1: Color, color2: Color, fraction: Float): Color = lerp(color1, color2, fraction)
}
