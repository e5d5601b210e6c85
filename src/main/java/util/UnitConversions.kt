package util

import android.content.res.Resources

/**
 * Converts density-independent pixels to pixels with the system display density.
 */
object UnitConversions {
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
}
