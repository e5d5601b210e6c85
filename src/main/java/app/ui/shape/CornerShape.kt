package app.ui.shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** A shape rounded at its top corners only, as a sheet's. */
fun cornerShape(topStart: Dp, topEnd: Dp): Shape = RoundedCornerShape(topStart = topStart, topEnd = topEnd)
