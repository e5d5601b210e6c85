// Stand-in for Compose UI graphics' Android bitmap helpers under the names app.bitmap.BitmapUtils
// calls them by: the bitmap holder, the config-number mapping and the colour-space-aware factory,
// handing on to android.graphics (the sRGB colour space is in colorspace/).
package app.graphics

import android.graphics.Bitmap
import android.graphics.ColorSpace

class BitmapHolder(val bitmap: Bitmap)

object BitmapConfigMapper {
    /** 0 ARGB 8888, 1 alpha 8, 2 RGB 565, 3 half-float RGBA, 4 hardware. */
    fun toConfig(config: Int): Bitmap.Config = when (config) {
        1 -> Bitmap.Config.ALPHA_8
        2 -> Bitmap.Config.RGB_565
        3 -> Bitmap.Config.RGBA_F16
        4 -> Bitmap.Config.HARDWARE
        else -> Bitmap.Config.ARGB_8888
    }
}

object BitmapFactoryCompat {
    fun createBitmap(width: Int, height: Int, config: Int, hasAlpha: Boolean, colorSpace: ColorSpace): Bitmap =
        Bitmap.createBitmap(null, width, height, BitmapConfigMapper.toConfig(config), hasAlpha, colorSpace)
}
