/*
 * Stand-in for Jetpack Compose's units (androidx.compose.ui.unit): Dp, TextUnit, Density,
 * Constraints, sizes and offsets, and the dp, sp and em helpers. The classes are the short-named
 * ones of package g1.
 */
@file:Suppress("unused")

package androidx.compose.ui.unit

typealias Dp = g1.e_2
typealias TextUnit = g1.m_2
typealias Constraints = g1.a_2

val Int.dp: Dp get() = Dp(toFloat())
val Float.dp: Dp get() = Dp(this)
val Double.dp: Dp get() = Dp(toFloat())
val Int.sp: TextUnit get() = TextUnit(g1.m_2.pack(g1.m_2.SP, toFloat()))
val Float.sp: TextUnit get() = TextUnit(g1.m_2.pack(g1.m_2.SP, this))
val Double.sp: TextUnit get() = TextUnit(g1.m_2.pack(g1.m_2.SP, toFloat()))
val Int.em: TextUnit get() = TextUnit(g1.m_2.pack(g1.m_2.EM, toFloat()))
val Float.em: TextUnit get() = TextUnit(g1.m_2.pack(g1.m_2.EM, this))
val Double.em: TextUnit get() = TextUnit(g1.m_2.pack(g1.m_2.EM, toFloat()))

operator fun Int.times(other: Dp): Dp = Dp(this * other.value)
operator fun Float.times(other: Dp): Dp = Dp(this * other.value)
operator fun Double.times(other: Dp): Dp = Dp(this.toFloat() * other.value)
fun min(a: Dp, b: Dp): Dp = if (a <= b) a else b
fun max(a: Dp, b: Dp): Dp = if (a >= b) a else b
fun Dp.coerceAtLeast(minimumValue: Dp): Dp = max(this, minimumValue)
fun Dp.coerceAtMost(maximumValue: Dp): Dp = min(this, maximumValue)
val Dp.isSpecified: Boolean get() = !value.isNaN()
val Dp.isUnspecified: Boolean get() = value.isNaN()

interface Density : g1.b_2 {
    fun Dp.toPx(): Float = value * density
    fun Dp.roundToPx(): Int = Math.round(value * density)
    // Any unit converts here, em included, whereas Compose throws for a value that is not in sp.
    fun TextUnit.toPx(): Float = value * density * fontScale
    fun Int.toDp(): Dp = Dp(this / density)
    fun Float.toDp(): Dp = Dp(this / density)
    // The unit type is ignored here as well, so an em value converts as if it were sp.
    fun TextUnit.toDp(): Dp = Dp(value * fontScale)
    fun Dp.toSp(): TextUnit = (value / fontScale).sp
}

fun Density(density: Float, fontScale: Float = 1f): Density = object : Density {
    override val density = density
    override val fontScale = fontScale
}

enum class LayoutDirection { Ltr, Rtl }

data class IntSize(val width: Int, val height: Int) {
    companion object {
        val Zero = IntSize(0, 0)
    }
}

data class IntOffset(val x: Int, val y: Int) {
    companion object {
        val Zero = IntOffset(0, 0)
    }
}

data class DpSize(val width: Dp, val height: Dp) {
    companion object {
        val Zero = DpSize(Dp(0f), Dp(0f))
        val Unspecified = DpSize(Dp.Unspecified, Dp.Unspecified)
    }
}

data class DpOffset(val x: Dp, val y: Dp) {
    companion object {
        val Zero = DpOffset(Dp(0f), Dp(0f))
    }
}

fun DpOffset(x: Int, y: Int) = DpOffset(x.dp, y.dp)
