package image.cache

import android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND
import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
import android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
import android.graphics.Bitmap
import androidx.collection.LruCache
import graphics.bitmapSize

/**
 * A cache that stores bitmaps up to [size] in total in its internal cache, sending removed and oversized entries to [source].
 */
class BitmapMemoryCache internal constructor(size: Int, source: TrackingMemoryCache) : MemoryCache {

    class Entry(val bitmap: Bitmap, val metadata: Map<String, Any>, val size: Int)

    val source: TrackingMemoryCache
    val entries: SizedLruCache
    override fun get(key: ReactionController.TaskBody): ReactionController.BitmapResult? {
        return entries[key]
                .let {
                    if (it != null) {
                        return ReactionController.BitmapResult(it.bitmap, it.metadata)
                    } else {
                        return null
                    }
                }
    }

    override fun trimToLevel(level: Int) {
        when {
            // evictAll calls entryRemoved for each entry, so bitmaps move to source rather than
            // being dropped.
            level >= TRIM_MEMORY_BACKGROUND -> { // Clear the memory cache.
                entries.evictAll()
            }
            // Levels below RUNNING_LOW, and UI_HIDDEN up to BACKGROUND, leave the cache unchanged.
            level in TRIM_MEMORY_RUNNING_LOW until TRIM_MEMORY_UI_HIDDEN -> { // Trim the memory cache by half.
                // size() is the sum of sizeOf values, not an entry count, so 8 MB held trims to 4
                // MB.
                entries.trimToSize(entries.size() / 2)
            }
        }
    }

    override fun put(key: ReactionController.TaskBody, bitmap: Bitmap, metadata: Map<String, Any>) { // Compute entry size.
        val size: Int = bitmapSize(bitmap)
        // An entry larger than maxSize would be evicted at once, so it is routed straight to
        // source.
        if (size <= entries.maxSize()) {
            entries.put(key, Entry(bitmap, metadata, size))
        } else { // bitmap too large for internal cache. Send to source.
            // This drops any older entry under this key so get cannot return a stale bitmap. The
            // old entry also goes to source via entryRemoved.
            entries.remove(key)
            source.put2(key, bitmap, metadata, size)
        }
    }

    /**
     * A [LruCache] that sends removed items to [source].
     */
    inner class SizedLruCache(size: Int) : LruCache<ReactionController.TaskBody, Entry>(size) {
        override fun sizeOf(key: ReactionController.TaskBody, value: Entry): Int {
            // This uses the same units as the size constructor argument.
            return value.size
        }

        /**
         * This runs on eviction, explicit removal and replacement, so no displaced bitmap is lost
         * outright.
         */
        override fun entryRemoved(evicted: Boolean, key: ReactionController.TaskBody, oldValue: Entry, newValue: Entry?) { // Send removed entry to source.
            source.put2(key, oldValue.bitmap, oldValue.metadata, oldValue.size)
        }
    }

    init {
        entries = SizedLruCache(size)
        this.source = source
    }

}
