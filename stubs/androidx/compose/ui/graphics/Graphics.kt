/*
 * Stand-in for Jetpack Compose's graphics API (androidx.compose.ui.graphics): colours, shapes,
 * brushes, filters and layer modifiers. The stand-in draws nothing; these carry values, and a
 * modifier that only draws leaves the tree as it is.
 */
@file:Suppress("unused")

package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

typealias Color = t0.Y_2
typealias Brush = t0.P_2
typealias SolidColor = t0.i1
typealias ColorFilter = t0.K_2
typealias Path = t0.G_2
typealias GraphicsLayerScope = t0.P0_2

fun Color(color: Int): Color = Color(color.toLong() and 0xFFFFFFFFL)
fun Color(value: ULong): Color = Color(value.toLong())
fun Color(red: Float, green: Float, blue: Float, alpha: Float = 1f): Color = Color(t0.Y_2.argb(alpha, red, green, blue))
fun Color(red: Int, green: Int, blue: Int, alpha: Int = 0xFF): Color =
    Color(((alpha.toLong() and 0xFF) shl 24) or ((red.toLong() and 0xFF) shl 16) or ((green.toLong() and 0xFF) shl 8) or (blue.toLong() and 0xFF))

fun Color.toArgb(): Int = a.toInt()
val Color.isSpecified: Boolean get() = a != t0.Y_2.UNSPECIFIED
val Color.isUnspecified: Boolean get() = a == t0.Y_2.UNSPECIFIED
/**
 * Weights the stored components directly, while Compose first linearises them with the colour
 * space's transfer function.
 */
fun Color.luminance(): Float = 0.2126f * red + 0.7152f * green + 0.0722f * blue
fun Color.compositeOver(background: Color): Color {
    val a = alpha + background.alpha * (1 - alpha)
    if (a == 0f) return Color.Transparent
    fun mix(f: Float, b: Float) = (f * alpha + b * background.alpha * (1 - alpha)) / a
    return Color(mix(red, background.red), mix(green, background.green), mix(blue, background.blue), a)
}
/**
 * Interpolates each component in a straight line, while Compose interpolates in the Oklab colour
 * space.
 */
fun lerp(start: Color, stop: Color, fraction: Float): Color = Color(
    start.red + (stop.red - start.red) * fraction, start.green + (stop.green - start.green) * fraction,
    start.blue + (stop.blue - start.blue) * fraction, start.alpha + (stop.alpha - start.alpha) * fraction
)

/** A shape, named for the tree; the stand-in clips and draws nothing. */
interface Shape {
    // Defaults to a full-size rectangle here; in Compose createOutline is abstract and each shape
    // gives its own.
    fun createOutline(
        size: androidx.compose.ui.geometry.Size,
        layoutDirection: androidx.compose.ui.unit.LayoutDirection,
        density: androidx.compose.ui.unit.Density
    ): Outline = Outline.Rectangle(androidx.compose.ui.geometry.Rect(0f, 0f, size.width, size.height))
}

object RectangleShape : Shape {
    override fun toString() = "RectangleShape"
}

sealed class Outline {
    class Rectangle(val rect: androidx.compose.ui.geometry.Rect) : Outline()
    class Generic(val path: Path) : Outline()
}

/** A gradient of packed colours. */
class Gradient internal constructor(val colors: List<Long>) : Brush()


abstract class ShaderBrush : Brush()

/** A brush that paints with [shader]. */
fun ShaderBrush(shader: android.graphics.Shader): ShaderBrush = object : ShaderBrush() {}

class PathEffect private constructor() {
    companion object {
        fun dashPathEffect(intervals: FloatArray, phase: Float = 0f): t0.E_2 =
            t0.E_2(android.graphics.DashPathEffect(intervals, phase))
    }
}

enum class PathOperation { Difference, Intersect, Union, Xor, ReverseDifference }

class ColorMatrix(val values: FloatArray = floatArrayOf(1f, 0f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 0f, 1f, 0f)) {
    fun setToSaturation(sat: Float) {
        val m = android.graphics.ColorMatrix()
        m.setSaturation(sat)
        m.array.copyInto(values)
    }
}


/** Layer transforms draw nothing here. */
fun Modifier.graphicsLayer(block: GraphicsLayerScope.() -> Unit): Modifier = this
fun Modifier.graphicsLayer(
    scaleX: Float = 1f, scaleY: Float = 1f, alpha: Float = 1f, translationX: Float = 0f, translationY: Float = 0f,
    rotationX: Float = 0f, rotationY: Float = 0f, rotationZ: Float = 0f
): Modifier = this

/** Short name of graphicsLayer(block). */
object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, block: Function1<GraphicsLayerScope, Unit>): Modifier = modifier
}

/** A bitmap image, around an Android bitmap. */
class ImageBitmap(val bitmap: android.graphics.Bitmap)

fun android.graphics.Bitmap.asImageBitmap(): ImageBitmap = ImageBitmap(this)
fun ImageBitmap.asAndroidBitmap(): android.graphics.Bitmap = bitmap
