// Stand-in for Compose UI graphics' colour spaces under the name app.bitmap.BitmapUtils calls:
// the platform's sRGB colour space.
package app.graphics.colorspace

import android.graphics.ColorSpace

object ColorSpaces {
    val SRGB: ColorSpace get() = ColorSpace.get(ColorSpace.Named.SRGB)
}
