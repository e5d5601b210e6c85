package app.menu

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

public class OffsetShape(public val offset: Dp) : Shape {

    // Rectangle from the left edge to the horizontal centre shifted right by [offset], full height.
    public override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // For a 200px wide shape with an offset of 10dp at density 2, the right edge lands at 100
        // + 20 = 120px.
        val halfWidth = size.width * 0.5f
        val bottomRight = Offset(with(density) { offset.toPx() } + halfWidth, size.height)
        return Outline.Rectangle(Rect(Offset.Zero, bottomRight))
    }
}
