package graphics

import android.graphics.Bitmap

/** The bytes [bitmap] holds in memory, the size the bitmap caches count in. */
fun bitmapSize(bitmap: Bitmap): Int = bitmap.allocationByteCount
