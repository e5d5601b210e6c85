/*
 * Stand-in for Jetpack Compose's Color.luminance() on a packed colour, under the short name
 * `app.ui.pager.SdkUtils` calls it by (Material's content alpha: a light theme's content colour is
 * of high contrast above 0.5).
 */
package color

object ColorConverter {
    /** The relative luminance (0 black to 1 white) of the sRGB colour [value]. */
    fun toLightModeColor(value: ULong): Float {
        val color = t0.Y_2(value.toLong())
        fun linear(c: Float): Float = if (c <= 0.04045f) c / 12.92f else Math.pow((c + 0.055) / 1.055, 2.4).toFloat()
        return 0.2126f * linear(color.red) + 0.7152f * linear(color.green) + 0.0722f * linear(color.blue)
    }
}
