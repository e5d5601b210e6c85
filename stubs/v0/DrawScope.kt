/*
 * Stand-ins for Jetpack Compose's DrawScope (androidx.compose.ui.graphics.drawscope) under the
 * short names the compiled-form files use: DrawScope (d_2, with its draw calls), Stroke (h_2).
 * The stand-in draws nothing, so no draw block is ever called; these only carry the types.
 */
@file:Suppress("unused", "ClassName")

package v0

interface d_2 : androidx.compose.ui.unit.Density {
    /** The size being drawn, packed. */
    fun c(): Long
    /** The centre, packed. */
    fun e1(): Long

    val size: androidx.compose.ui.geometry.Size
        get() = androidx.compose.ui.geometry.Size(s0.g_2.d(c()), s0.g_2.b(c()))
    val center: s0.c_2 get() = s0.c_2(e1())

    fun drawLine(color: Number, start: s0.c_2, end: s0.c_2, strokeWidth: Float = 0f, cap: Int = 0, pathEffect: t0.E_2? = null, alpha: Float = 1f) =
        F(this, color, start.a, end.a, strokeWidth, cap, pathEffect, 0)

    fun drawCircle(
        color: Number, radius: Float = size.minDimension / 2f, center: s0.c_2 = this.center, alpha: Float = 1f,
        style: androidx.compose.ui.graphics.drawscope.DrawStyle = androidx.compose.ui.graphics.drawscope.Fill
    ) = f0(this, color, radius, center.a, style, 0)

    fun drawOval(
        color: Number, topLeft: s0.c_2 = s0.c_2.Zero, size: androidx.compose.ui.geometry.Size = this.size, alpha: Float = 1f,
        style: androidx.compose.ui.graphics.drawscope.DrawStyle = androidx.compose.ui.graphics.drawscope.Fill
    ) {}

    companion object {
        /** drawPath. */
        @JvmStatic fun s1(scope: d_2, path: t0.G_2, brush: t0.P_2, alpha: Float, style: Any?, defaults: Int) {}
        /** drawCircle. */
        @JvmStatic fun f0(scope: d_2, color: Number, radius: Float, center: Long, style: Any?, defaults: Int) {}
        /** drawLine. */
        @JvmStatic fun F(scope: d_2, color: Number, start: Long, end: Long, strokeWidth: Float, cap: Int, pathEffect: Any?, defaults: Int) {}
    }
}

/** Stroke. */
class h_2(val width: Float, val miter: Float, val cap: Int, val join: Int, val defaults: Int) : androidx.compose.ui.graphics.drawscope.DrawStyle()
