/*
 * Stand-in for Jetpack Compose's geometry (androidx.compose.ui.geometry): offsets, sizes and
 * rectangles, with the classes of package s0.
 */
@file:Suppress("unused")

package androidx.compose.ui.geometry

/**
 * Offset and Rect alias s0 classes; Size, CornerRadius and RoundRect are data classes.
 */
typealias Offset = s0.c_2
typealias Rect = s0.e_2

fun Offset(x: Float, y: Float): Offset = Offset(s0.d_2.a(x, y))

fun Rect(topLeft: Offset, bottomRight: Offset): Rect = Rect(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y)

data class Size(val width: Float, val height: Float) {
    // Takes the smaller signed side, unlike Compose, which compares absolute values.
    val minDimension: Float get() = Math.min(width, height)
    val center: Offset get() = Offset(width / 2, height / 2)

    companion object {
        val Zero = Size(0f, 0f)
        val Unspecified = Size(Float.NaN, Float.NaN)
    }
}

data class CornerRadius(val x: Float, val y: Float = x) {
    companion object {
        val Zero = CornerRadius(0f)
    }
}

data class RoundRect(
    val left: Float, val top: Float, val right: Float, val bottom: Float,
    val topLeftCornerRadius: CornerRadius = CornerRadius.Zero, val topRightCornerRadius: CornerRadius = CornerRadius.Zero,
    val bottomRightCornerRadius: CornerRadius = CornerRadius.Zero, val bottomLeftCornerRadius: CornerRadius = CornerRadius.Zero
)

fun RoundRect(
    rect: Rect, topLeft: CornerRadius = CornerRadius.Zero, topRight: CornerRadius = CornerRadius.Zero,
    bottomRight: CornerRadius = CornerRadius.Zero, bottomLeft: CornerRadius = CornerRadius.Zero
): RoundRect = RoundRect(rect.left, rect.top, rect.right, rect.bottom, topLeft, topRight, bottomRight, bottomLeft)
