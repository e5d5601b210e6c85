/*
 * Stand-ins for Compose's IntSize and Dp under the names app/ui/wrappers' DensityStateUpdater uses:
 * PixelSize is a size packed in a Long (width in the high 32 bits, height in the low), Dimension a
 * length in dp; and Compose's Int.sp under the name textfield.MultipartUtils calls (Units.sp).
 */
package unit

class PixelSize(@JvmField val packed: Long)

data class Dimension(val value: Float)

/** Compose's Int.sp in its compiled form (Units.sp): the packed text unit of [value] sp. */
object Units {
    @JvmStatic
    fun sp(value: Int): Long = g1.m_2.pack(g1.m_2.SP, value.toFloat())
}
