/*
 * Chooses bitmap configs by Android version and reads a drawable's size. From API 26, RGBA_F16 is
 * also allowed and HARDWARE becomes the default.
 */
package image.loading

import android.graphics.Bitmap
import android.graphics.Bitmap.Config.ARGB_8888
import android.graphics.Bitmap.Config.HARDWARE
import android.graphics.Bitmap.Config.RGBA_F16
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Build.VERSION.SDK_INT

val allowedConfigs = when {
    SDK_INT >= Build.VERSION_CODES.O -> arrayOf(ARGB_8888, RGBA_F16)
    else -> arrayOf(ARGB_8888)
}

val defaultConfig: Bitmap.Config = when {
    SDK_INT >= Build.VERSION_CODES.O -> HARDWARE
    else -> ARGB_8888
}


/**
 * A BitmapDrawable reports its bitmap's height, or its intrinsic height when the bitmap is null;
 * intrinsic sizes may be -1.
 */
fun getDrawableHeight(
    drawable: Drawable,
) = if (drawable is BitmapDrawable) (drawable.bitmap?.height ?: drawable.intrinsicHeight) else drawable.intrinsicHeight

fun getDrawableWidth(
    drawable: Drawable,
) = if (drawable is BitmapDrawable) (drawable.bitmap?.width ?: drawable.intrinsicWidth) else drawable.intrinsicWidth
