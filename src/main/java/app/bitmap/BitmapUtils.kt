/*
 * Creates bitmaps with a fixed sRGB color space on every supported SDK, wrapping each in a
 * BitmapHolder, and fetches one page of history from a network data source. Both helpers sit in
 * the companion object, so callers never need an instance.
 */
package app.bitmap

import android.graphics.Bitmap
import android.os.Build
import android.util.DisplayMetrics
import app.graphics.BitmapConfigMapper
import app.graphics.BitmapFactoryCompat
import app.graphics.BitmapHolder
import app.graphics.colorspace.ColorSpaces
import datasource.history.network.HistoryNetworkDataSource

class BitmapUtils {

    companion object {

        @JvmField
        var instance: BitmapUtils? = null

        @JvmStatic
        fun createBitmap(width: Int, height: Int, config: Int): BitmapHolder {
            val colorSpace = ColorSpaces.SRGB
            val androidConfig = BitmapConfigMapper.toConfig(config)
            // From Android O the integer config goes straight to BitmapFactoryCompat with sRGB;
            // older versions use the Bitmap.Config mapped from the same integer and mark the
            // bitmap as having alpha.
            val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                BitmapFactoryCompat.createBitmap(width, height, config, true, colorSpace)
            } else {
                Bitmap.createBitmap(null as DisplayMetrics?, width, height, androidConfig).apply {
                    setHasAlpha(true)
                }
            }
            return BitmapHolder(bitmap)
        }

        @JvmStatic
        suspend fun fetchPage(
            dataSource: HistoryNetworkDataSource,
            page: Int,
            states: List<String>,
            query: String
        ): Any? {
            // Page size is fixed at 50, and the fourth and fifth arguments are always null.
            return dataSource.fetchHistory(page, states, 50, null, null, query)
        }
    }
}
