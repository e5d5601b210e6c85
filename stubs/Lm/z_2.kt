/*
 * Stand-in for Compose's Constraints factory under its short name (Lm.z_2.i): the constraints are
 * one Long, each of minWidth, maxWidth, minHeight, maxHeight in 16 bits. Nothing is measured in
 * the Compose stand-in.
 */
package Lm

object z_2 {
    @JvmStatic
    fun i(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        (minWidth.toLong() and 0xFFFF) or
            ((maxWidth.toLong() and 0xFFFF) shl 16) or
            ((minHeight.toLong() and 0xFFFF) shl 32) or
            ((maxHeight.toLong() and 0xFFFF) shl 48)
}
