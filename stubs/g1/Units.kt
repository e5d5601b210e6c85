/*
 * Stand-ins for Jetpack Compose's units (androidx.compose.ui.unit) under the short names the
 * files use: Dp (e_2), TextUnit (m_2), Constraints (a_2), Density (b_2). The stand-in's Dp is a
 * Number, so that the compiled-form calls take a Dp or its float alike.
 */
@file:Suppress("unused", "ClassName")

package g1

/** Dp: a length in density-independent pixels. */
class e_2(@JvmField val a: Float) : Number(), Comparable<e_2> {
    constructor(value: Number) : this(value.toFloat())

    val value: Float get() = a
    override fun toByte() = a.toInt().toByte()
    override fun toShort() = a.toInt().toShort()
    override fun toInt() = a.toInt()
    override fun toLong() = a.toLong()
    override fun toFloat() = a
    override fun toDouble() = a.toDouble()
    override fun compareTo(other: e_2) = a.compareTo(other.a)
    override fun equals(other: Any?) = other is e_2 && other.a == a
    override fun hashCode() = a.hashCode()
    override fun toString() = if (a.isNaN()) "Dp.Unspecified" else "$a.dp"

    operator fun plus(other: e_2) = e_2(a + other.a)
    operator fun minus(other: e_2) = e_2(a - other.a)
    operator fun unaryMinus() = e_2(-a)
    operator fun times(other: Float) = e_2(a * other)
    operator fun times(other: Int) = e_2(a * other)
    operator fun div(other: Float) = e_2(a / other)
    operator fun div(other: Int) = e_2(a / other)
    operator fun div(other: e_2) = a / other.a

    companion object {
        val Hairline = e_2(0f)
        val Infinity = e_2(Float.POSITIVE_INFINITY)
        val Unspecified = e_2(Float.NaN)
    }
}

/**
 * TextUnit: a size in sp or em, packed as its unit (high bits) and its float value (low bits). A
 * Number (its packed value), so that compiled-form calls take a TextUnit or its long alike.
 */
class m_2(@JvmField val packed: Long) : Number() {
    val value: Float get() = java.lang.Float.intBitsToFloat(packed.toInt())
    val isSp: Boolean get() = (packed and UNIT_MASK) == SP
    val isEm: Boolean get() = (packed and UNIT_MASK) == EM
    val isUnspecified: Boolean get() = (packed and UNIT_MASK) == 0L
    val isSpecified: Boolean get() = !isUnspecified
    val type: Long get() = packed and UNIT_MASK

    override fun toByte() = packed.toByte()
    override fun toShort() = packed.toShort()
    override fun toInt() = packed.toInt()
    override fun toLong() = packed
    override fun toFloat() = value
    override fun toDouble() = value.toDouble()
    operator fun times(other: Float) = m_2(pack(type, value * other))
    override fun equals(other: Any?) = other is m_2 && other.packed == packed
    override fun hashCode() = packed.hashCode()
    override fun toString() = when {
        isSp -> "$value.sp"
        isEm -> "$value.em"
        else -> "Unspecified"
    }

    companion object {
        const val UNIT_MASK = 0xFF00000000L
        const val SP = 0x100000000L
        const val EM = 0x200000000L
        val Unspecified = m_2(0L)

        /** Packs [value] in [unit]. */
        @JvmStatic
        fun pack(unit: Long, value: Float): Long = unit or (java.lang.Float.floatToRawIntBits(value).toLong() and 0xFFFFFFFFL)

        /** The value of a packed TextUnit. */
        @JvmStatic
        fun c(packed: Number): Float = m_2(packed.toLong()).value
    }
}

/** Constraints, packed; the stand-in lays nothing out and keeps only the maxima it is given. */
@JvmInline
value class a_2(val value: Long) {
    val maxWidth: Int get() = (value shr 32).toInt()
    val maxHeight: Int get() = value.toInt()
    val minWidth: Int get() = 0
    val minHeight: Int get() = 0
    val hasBoundedWidth: Boolean get() = maxWidth != Int.MAX_VALUE
    val hasBoundedHeight: Boolean get() = maxHeight != Int.MAX_VALUE

    companion object {
        fun fixed(width: Int, height: Int) = a_2((width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL))
    }
}

/** Density: converts dp and sp to pixels. */
interface b_2 {
    val density: Float
    val fontScale: Float

    /** density. */
    fun A0(): Float = density

    /** Dp (or a number of dp) to pixels. */
    fun H0(dp: Number): Float = dp.toFloat() * density

    /** Pixels to a number of dp. */
    fun y(px: Float): Float = px / density
}
