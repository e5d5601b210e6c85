/*
 * Stand-ins for Jetpack Compose's graphics classes (androidx.compose.ui.graphics) under the short
 * names the files use: Color (Y_2), RectangleShape (a1_2), Brush (P_2), SolidColor (i1),
 * ColorFilter (K_2, a0_2), Path (G_2), PathEffect (E_2), blend modes (N_2, s_2). The stand-in
 * draws nothing; these carry values.
 */
@file:Suppress("unused", "ClassName")

package t0

import androidx.compose.ui.graphics.Shape

/**
 * Color: ARGB in the low 32 bits; [Unspecified] is outside them. It is a Number (its packed value)
 * so that compiled-form calls, which pass colours as longs, take a Color or a long alike.
 */
class Y_2(@JvmField val a: Long) : Number() {
    val value: ULong get() = a.toULong()
    val alpha: Float get() = ((a shr 24) and 0xFF) / 255f
    val red: Float get() = ((a shr 16) and 0xFF) / 255f
    val green: Float get() = ((a shr 8) and 0xFF) / 255f
    val blue: Float get() = (a and 0xFF) / 255f

    fun copy(alpha: Float = this.alpha, red: Float = this.red, green: Float = this.green, blue: Float = this.blue): Y_2 =
        Y_2(argb(alpha, red, green, blue))

    override fun toByte() = a.toByte()
    override fun toShort() = a.toShort()
    override fun toInt() = a.toInt()
    override fun toLong() = a
    override fun toFloat() = a.toFloat()
    override fun toDouble() = a.toDouble()
    override fun equals(other: Any?) = other is Y_2 && other.a == a
    override fun hashCode() = a.hashCode()
    override fun toString() = if (a == UNSPECIFIED) "Color.Unspecified" else "Color(#%08X)".format(a.toInt())

    companion object {
        internal const val UNSPECIFIED = 0x100000000L

        @JvmStatic
        fun argb(alpha: Float, red: Float, green: Float, blue: Float): Long =
            ((Math.round(alpha.coerceIn(0f, 1f) * 255).toLong() shl 24) or (Math.round(red.coerceIn(0f, 1f) * 255).toLong() shl 16) or
                (Math.round(green.coerceIn(0f, 1f) * 255).toLong() shl 8) or Math.round(blue.coerceIn(0f, 1f) * 255).toLong())

        /** Black. */
        @JvmField val b: Long = 0xFF000000L
        /** White. */
        @JvmField val f: Long = 0xFFFFFFFFL
        /** Red. */
        @JvmField val g: Long = 0xFFFF0000L
        /** Transparent. */
        @JvmField val i: Long = 0L
        /** Unspecified. */
        @JvmField val j: Long = UNSPECIFIED

        /** copy(alpha = [alpha]) of a packed color. */
        @JvmStatic
        fun b(alpha: Float, color: Number): Long = Y_2(color.toLong()).copy(alpha = alpha).a

        val Black = Y_2(0xFF000000L)
        val DarkGray = Y_2(0xFF444444L)
        val Gray = Y_2(0xFF888888L)
        val LightGray = Y_2(0xFFCCCCCCL)
        val White = Y_2(0xFFFFFFFFL)
        val Red = Y_2(0xFFFF0000L)
        val Green = Y_2(0xFF00FF00L)
        val Blue = Y_2(0xFF0000FFL)
        val Yellow = Y_2(0xFFFFFF00L)
        val Cyan = Y_2(0xFF00FFFFL)
        val Magenta = Y_2(0xFFFF00FFL)
        val Transparent = Y_2(0L)
        val Unspecified = Y_2(UNSPECIFIED)
    }
}

/** RectangleShapeKt: [a] is RectangleShape. */
object a1_2 {
    @JvmField val a: Shape = androidx.compose.ui.graphics.RectangleShape
}

/** Brush; [a_2] makes gradients. */
abstract class P_2 {
    companion object {
        fun verticalGradient(colors: List<Y_2>): P_2 = androidx.compose.ui.graphics.Gradient(colors.map { it.a })
        fun horizontalGradient(colors: List<Y_2>): P_2 = androidx.compose.ui.graphics.Gradient(colors.map { it.a })
    }

    object a_2 {
        /** A vertical gradient of [colors]. */
        @JvmStatic
        fun a(colors: List<Y_2>): P_2 = androidx.compose.ui.graphics.Gradient(colors.map { it.a })
    }
}

/** SolidColor. */
class i1(val value: Long) : P_2() {
    constructor(color: Y_2) : this(color.a)
}

/** ColorFilter, around an Android one. */
open class K_2(val filter: android.graphics.ColorFilter?) {
    /** BlendModeColorFilter: [color] blended by [blendMode], as the platform [filter] does it. */
    constructor(color: Y_2, blendMode: Int, filter: android.graphics.ColorFilter?) : this(filter)

    companion object {
        fun tint(color: Y_2): K_2 =
            K_2(android.graphics.PorterDuffColorFilter(color.a.toInt(), android.graphics.PorterDuff.Mode.SRC_IN))
        fun colorMatrix(colorMatrix: androidx.compose.ui.graphics.ColorMatrix): K_2 = a0_2(colorMatrix.values)
    }
}

/** ColorMatrixColorFilter. */
class a0_2(val matrix: FloatArray) : K_2(android.graphics.ColorMatrixColorFilter(matrix))

/** Path. */
open class G_2 {
    val path = android.graphics.Path()
    /** moveTo. */
    fun n(x: Float, y: Float) = path.moveTo(x, y)
    /** lineTo. */
    fun s(x: Float, y: Float) = path.lineTo(x, y)
    fun close() = path.close()
    fun moveTo(x: Float, y: Float) = n(x, y)
    fun lineTo(x: Float, y: Float) = s(x, y)
    fun translate(offset: s0.c_2) = path.offset(offset.x, offset.y)

    fun addRoundRect(roundRect: androidx.compose.ui.geometry.RoundRect) = with(roundRect) {
        path.addRoundRect(
            android.graphics.RectF(left, top, right, bottom),
            floatArrayOf(
                topLeftCornerRadius.x, topLeftCornerRadius.y, topRightCornerRadius.x, topRightCornerRadius.y,
                bottomRightCornerRadius.x, bottomRightCornerRadius.y, bottomLeftCornerRadius.x, bottomLeftCornerRadius.y
            ),
            android.graphics.Path.Direction.CCW
        )
    }

    /** Sets this path to [path1] combined with [path2] by [operation]. */
    fun op(path1: G_2, path2: G_2, operation: androidx.compose.ui.graphics.PathOperation): Boolean =
        path.op(path1.path, path2.path, android.graphics.Path.Op.values()[operation.ordinal])

    companion object {
        @JvmStatic
        fun a(): G_2 = G_2()
    }
}

/** PathEffect, around an Android one. */
class E_2(val effect: android.graphics.PathEffect)

/** BlendModeColorFilterHelper. */
object N_2 {
    @JvmField val a = N_2
    fun a(color: Number, blendMode: Int): android.graphics.ColorFilter =
        android.graphics.PorterDuffColorFilter(color.toInt(), s_2.b(blendMode))
}

/** AndroidBlendMode: [b] the Porter-Duff mode of a blend mode. */
object s_2 {
    @JvmStatic
    fun b(blendMode: Int): android.graphics.PorterDuff.Mode = when (blendMode) {
        3 -> android.graphics.PorterDuff.Mode.SRC_OVER
        5 -> android.graphics.PorterDuff.Mode.SRC_IN
        9 -> android.graphics.PorterDuff.Mode.SRC_ATOP
        else -> android.graphics.PorterDuff.Mode.SRC_IN
    }
}

/** GraphicsLayerScope: the layer's transforms, kept and never drawn. */
interface P0_2 {
    var scaleX: Float
    var scaleY: Float
    var alpha: Float
    var rotationX: Float
    var rotationY: Float
    var rotationZ: Float
    var translationX: Float
    var translationY: Float
}

/** A colour scheme value holder the files pass around. */
interface f1_2
