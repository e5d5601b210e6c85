/*
 * Stand-in for Compose's colour conversions (androidx.compose.ui.graphics: `Color(Int)` and
 * `Color.toArgb()`) under the short name the booking map's route styling calls; it hands on to the
 * Compose stand-in's Color.
 */
package app.ui.color

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object ColorConverter {
    fun toColor(argb: Int): Color = Color(argb)

    fun toArgb(color: Color): Int = color.toArgb()
}
