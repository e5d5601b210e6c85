/*
 * Defines a Compose shape made of a rounded rectangle joined with a small diamond. The diamond is
 * centred horizontally and straddles the bottom edge, or the top edge when flipped.
 * CornerBasedShape resolves the four corner sizes to pixels and passes them to createOutline; copy
 * keeps the arrow settings when corners change.
 */
package app.map.marker

import androidx.compose.foundation.shape.CornerBasedShape as CornerShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.unit.LayoutDirection

class TopArrowCornerShape(
    topStart: CornerSize,
    topEnd: CornerSize,
    bottomEnd: CornerSize,
    bottomStart: CornerSize,
    private val arrowSize: Float,
    private val flipped: Boolean
) : CornerShape(topStart, topEnd, bottomEnd, bottomStart) {

    override fun copy(
        topStart: CornerSize,
        topEnd: CornerSize,
        bottomEnd: CornerSize,
        bottomStart: CornerSize
    ): CornerShape = TopArrowCornerShape(topStart, topEnd, bottomEnd, bottomStart, arrowSize, flipped)

    override fun createOutline(
        size: Size,
        topStart: Float,
        topEnd: Float,
        bottomEnd: Float,
        bottomStart: Float,
        layoutDirection: LayoutDirection
    ): Outline {
        val path = Path().apply {
            // The diamond's points are the midpoints of an arrowSize square's sides. For arrowSize
            // 20, they are (10,0), (20,10), (10,20) and (0,10).
            moveTo(arrowSize / 2, 0f)
            lineTo(arrowSize, arrowSize / 2)
            lineTo(arrowSize / 2, arrowSize)
            lineTo(0f, arrowSize / 2)
            
            // Moves the diamond's centre to the horizontal middle and onto the chosen edge. For
            // width 100 and arrowSize 20, x becomes 40, and y is −10 when flipped or height − 10
            // otherwise, so half the diamond sticks out.
            translate(Offset(
                x = size.width / 2 - arrowSize / 2,
                y = if (flipped) 0f - arrowSize / 2 else size.height - arrowSize / 2
            ))
        }

        val roundRect = Path().apply {
            addRoundRect(
                RoundRect(
                    rect = Rect(0f, 0f, size.width, size.height),
                    topLeft = CornerRadius(topStart),
                    topRight = CornerRadius(topEnd),
                    bottomRight = CornerRadius(bottomEnd),
                    bottomLeft = CornerRadius(bottomStart)
                )
            )
        }

        // Combine the rounded rectangle with the arrow
        val finalPath = Path().apply {
            // The union yields one outline: the inner half of the diamond merges into the
            // rectangle, and the outer half reads as an arrow.
            op(path, roundRect, PathOperation.Union)
        }

        return Outline.Generic(finalPath)
    }
}
