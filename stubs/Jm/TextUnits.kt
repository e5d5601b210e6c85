/*
 * Stand-in for Jetpack Compose's TextUnitKt (androidx.compose.ui.unit) under the short name the
 * compiled-form files call it by (z_2): [j] an Int in sp, [i] a Double in sp, [o] a packed unit
 * from a value and its unit type. It returns the packed TextUnit value, as compiled code does.
 */
@file:Suppress("unused", "ClassName")

package Jm

object z_2 {
    @JvmStatic fun j(value: Int): Long = g1.m_2.pack(g1.m_2.SP, value.toFloat())
    @JvmStatic fun i(value: Double): Long = g1.m_2.pack(g1.m_2.SP, value.toFloat())
    @JvmStatic fun o(value: Float, type: Long): Long = g1.m_2.pack(type, value)
}
