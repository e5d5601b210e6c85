/*
 * Stand-ins for Jetpack Compose's geometry (androidx.compose.ui.geometry) under the short names
 * the files use: Offset (c_2, packed in [c_2.a]; [c_2.d] reads x, [c_2.e] y), OffsetKt (d_2), SizeKt (g_2),
 * Rect (e_2, [e_2.b] its centre).
 */
@file:Suppress("unused", "ClassName")

package s0

/** Offset: x in the high 32 bits, y in the low 32 bits, as float bits. */
class c_2(@JvmField val a: Long) {
    val x: Float get() = java.lang.Float.intBitsToFloat((a shr 32).toInt())
    val y: Float get() = java.lang.Float.intBitsToFloat(a.toInt())
    operator fun plus(other: c_2) = c_2(d_2.a(x + other.x, y + other.y))
    operator fun minus(other: c_2) = c_2(d_2.a(x - other.x, y - other.y))
    operator fun times(f: Float) = c_2(d_2.a(x * f, y * f))
    fun getDistance(): Float = Math.sqrt((x * x + y * y).toDouble()).toFloat()
    override fun equals(other: Any?) = other is c_2 && other.a == a
    override fun hashCode() = a.hashCode()
    override fun toString() = "Offset($x, $y)"

    companion object {
        val Zero = c_2(0L)

        @JvmStatic fun d(packed: Long): Float = c_2(packed).x
        @JvmStatic fun e(packed: Long): Float = c_2(packed).y
        @JvmStatic fun a(packed: Long): Float = c_2(packed).y
        /** The sum of two packed offsets. */
        @JvmStatic fun h(first: Long, second: Long): Long = (c_2(first) + c_2(second)).a
        /** copy with defaults: [packed] with [x] (unless bit 1 of [defaults]) and [y] (unless bit 2). */
        @JvmStatic fun a(x: Float, y: Float, defaults: Int, packed: Long): Long =
            d_2.a(if (defaults and 1 != 0) d(packed) else x, if (defaults and 2 != 0) e(packed) else y)
    }
}

/** OffsetKt: [a] packs an offset. */
object d_2 {
    @JvmStatic
    fun a(x: Float, y: Float): Long =
        (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL)
}

/** Size helpers on a packed size: [d] width, [b] height. */
object g_2 {
    @JvmStatic fun d(packed: Long): Float = java.lang.Float.intBitsToFloat((packed shr 32).toInt())
    @JvmStatic fun b(packed: Long): Float = java.lang.Float.intBitsToFloat(packed.toInt())
}

/** Rect. */
data class e_2(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    val width: Float get() = right - left
    val height: Float get() = bottom - top

    /** The centre, packed. */
    fun b(): Long = d_2.a((left + right) / 2, (top + bottom) / 2)
}
