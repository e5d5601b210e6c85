package image.cache

import android.graphics.Bitmap

/**
 * A memory cache for bitmaps keyed by [ReactionController.TaskBody]. All functions are synchronous.
 */
interface MemoryCache {

    operator fun get(key: ReactionController.TaskBody): ReactionController.BitmapResult?
    fun trimToLevel(level: Int)
    /**
     * Callers rely on the entry being readable through get under the same key afterwards, or on
     * the entry being handed elsewhere.
     */
    fun put(key: ReactionController.TaskBody, bitmap: Bitmap, metadata: Map<String, Any>)
}
