package modifiers

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import app.theme.Dimens

/** The square tile an icon sits in: the theme's icon size. */
fun Modifier.iconBox(): Modifier = size(Dimens.iconSize)

/** A border of [width] dp in [color] around [shape], as the history rows draw theirs. */
fun Modifier.outlinedBorder(width: Int, color: androidx.compose.ui.graphics.Color, shape: androidx.compose.ui.graphics.Shape): Modifier =
    border(androidx.compose.ui.unit.Dp(width.toFloat()), color, shape)
