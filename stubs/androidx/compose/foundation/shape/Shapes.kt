/*
 * Stand-in for Jetpack Compose's shapes (androidx.compose.foundation.shape): a shape names its
 * corners for the tree; nothing is clipped or drawn.
 */
@file:Suppress("unused")

package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

interface CornerSize

data class DpCornerSize(val size: Dp) : CornerSize
data class PercentCornerSize(val percent: Float) : CornerSize

fun CornerSize(size: Dp): CornerSize = DpCornerSize(size)
/**
 * There is no range check here; Compose's PercentCornerSize throws IllegalArgumentException for a
 * percent outside 0 to 100.
 */
fun CornerSize(percent: Int): CornerSize = PercentCornerSize(percent.toFloat())

abstract class CornerBasedShape(
    val topStart: CornerSize,
    val topEnd: CornerSize,
    val bottomEnd: CornerSize,
    val bottomStart: CornerSize
) : Shape {
    abstract fun copy(topStart: CornerSize = this.topStart, topEnd: CornerSize = this.topEnd, bottomEnd: CornerSize = this.bottomEnd, bottomStart: CornerSize = this.bottomStart): CornerBasedShape
    fun copy(all: CornerSize): CornerBasedShape = copy(all, all, all, all)

    /** The outline for the corners in pixels; the stand-in's shapes outline their bounds. */
    open fun createOutline(
        size: androidx.compose.ui.geometry.Size, topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float,
        layoutDirection: androidx.compose.ui.unit.LayoutDirection
    ): androidx.compose.ui.graphics.Outline =
        androidx.compose.ui.graphics.Outline.Rectangle(androidx.compose.ui.geometry.Rect(0f, 0f, size.width, size.height))
}

class RoundedCornerShape(topStart: CornerSize, topEnd: CornerSize, bottomEnd: CornerSize, bottomStart: CornerSize) :
    CornerBasedShape(topStart, topEnd, bottomEnd, bottomStart) {
    override fun copy(topStart: CornerSize, topEnd: CornerSize, bottomEnd: CornerSize, bottomStart: CornerSize) =
        RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart)

    override fun equals(other: Any?) = other is RoundedCornerShape && other.topStart == topStart && other.topEnd == topEnd &&
        other.bottomEnd == bottomEnd && other.bottomStart == bottomStart
    override fun hashCode() = topStart.hashCode()
    override fun toString() = "RoundedCornerShape($topStart, $topEnd, $bottomEnd, $bottomStart)"
}

fun RoundedCornerShape(corner: CornerSize) = RoundedCornerShape(corner, corner, corner, corner)
fun RoundedCornerShape(size: Dp) = RoundedCornerShape(CornerSize(size))
fun RoundedCornerShape(percent: Int) = RoundedCornerShape(CornerSize(percent))
fun RoundedCornerShape(topStart: Dp = Dp(0f), topEnd: Dp = Dp(0f), bottomEnd: Dp = Dp(0f), bottomStart: Dp = Dp(0f)) =
    RoundedCornerShape(CornerSize(topStart), CornerSize(topEnd), CornerSize(bottomEnd), CornerSize(bottomStart))
fun RoundedCornerShape(topStartPercent: Int = 0, topEndPercent: Int = 0, bottomEndPercent: Int = 0, bottomStartPercent: Int = 0) =
    RoundedCornerShape(CornerSize(topStartPercent), CornerSize(topEndPercent), CornerSize(bottomEndPercent), CornerSize(bottomStartPercent))

val CircleShape = RoundedCornerShape(50)

/**
 * The builder is only stored; Compose's GenericShape runs it to build the outline path.
 */
class GenericShape(val builder: Any?) : Shape
