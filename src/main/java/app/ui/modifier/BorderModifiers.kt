package app.ui.modifier

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** A border of the given width in dp, only where its colour shows (not transparent). */
fun Modifier.applyBorderIf(width: Int, color: Color, shape: Shape): Modifier =
    if (color != Color.Transparent) border(width.dp, color, shape) else this
