/*
 * Stand-ins for Compose's IntSize and Dp under the names app/ui/wrappers' DensityStateUpdater uses:
 * PixelSize is a size packed in a Long (width in the high 32 bits, height in the low), Dimension a
 * length in dp.
 */
package unit

class PixelSize(@JvmField val packed: Long)

data class Dimension(val value: Float)
