package image.core

import android.graphics.drawable.Drawable

/** The image shown in place of a request's result when it fails (image.loading's createErrorResult). */
class Fallback(val drawable: Drawable)
