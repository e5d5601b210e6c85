/*
 * Bitmap cache contract keyed by task body, whose put2 also receives each entry's precomputed
 * size.
 */
package image.cache

import android.graphics.Bitmap

interface TrackingMemoryCache {

    operator fun get(key: ReactionController.TaskBody): ReactionController.BitmapResult?
    fun trimToLevel(level: Int)
    fun put2(key: ReactionController.TaskBody, bitmap: Bitmap, metadata: Map<String, Any>, size: Int)
}
