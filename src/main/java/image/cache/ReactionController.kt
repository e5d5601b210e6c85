package image.cache

import android.graphics.Bitmap

/**
 * The memory caches' key ([TaskBody]) and what a hit gives back ([BitmapResult]): the bitmap with
 * the metadata it was stored with.
 */
class ReactionController private constructor() {

    data class TaskBody(val key: String)

    class BitmapResult(val bitmap: Bitmap, val metadata: Map<String, Any>)
}
