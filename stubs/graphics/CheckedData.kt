/*
 * Stand-in for Jetpack Compose's Color.copy(alpha) on a packed colour, under the short name
 * `app.ui.pager.SdkUtils` calls; it hands on to the Compose stand-in's colour.
 */
package graphics

object CheckedData {
    fun copyWithAlpha(alpha: Float, color: Long): Long = t0.Y_2.b(alpha, color)
}
