/*
 * Keeps weakly referenced bitmaps per task body, so the garbage collector may drop any of them at
 * any time. Several bitmaps can share one key, held in a list ordered from largest size to
 * smallest. Reads return the first live bitmap and writes insert by size. Both count calls in the
 * shared putCount, so the eleventh call since the last sweep clears out collected references and
 * empty keys. Every public method is synchronized on the cache instance, and this also covers the
 * sweep.
 */
package image.cache

import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
import android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
import android.graphics.Bitmap
import java.lang.ref.WeakReference

/**
 * A lightweight cache for [Bitmap]s.
 *
 * This cache only holds weak references to [Bitmap]s, so these items may disappear at any time.
 */
class WeakBitmapCache : TrackingMemoryCache {

    private val bitmaps: LinkedHashMap<ReactionController.TaskBody, ArrayList<WeakEntry>> = LinkedHashMap()

    /**
     * Counts gets and puts since the last sweep, and evictEntries resets it to zero.
     */
    private var putCount = 0

    @Synchronized
    override fun get(key: ReactionController.TaskBody): ReactionController.BitmapResult? {
        val entries: ArrayList<WeakEntry> = bitmaps[key] ?: return null
        var result: ReactionController.BitmapResult? = null
        // Find first reference value, if any.
        for (entry in entries) {
            // A null referent means the bitmap was collected, so that entry is skipped and the
            // search goes on.
            val bitmap: Bitmap? = entry.reference.get()
            result =
                if (bitmap == null) null else ReactionController.BitmapResult(bitmap, entry.metadata)

            if (result != null) {
                break
            }
        }
        // Clean up cleared references every 10 operations.
        if (putCount++ >= 10) {
            evictEntries()
        }
        return result
    }

    @Synchronized
    override fun trimToLevel(level: Int) {
        when {
            // Sweeps at RUNNING_LOW and above, except at UI_HIDDEN, and does nothing at lower
            // levels.
            level >= TRIM_MEMORY_RUNNING_LOW && level != TRIM_MEMORY_UI_HIDDEN -> {
                evictEntries()
            }
        }
    }

    @Synchronized
    override fun put2(
        key: ReactionController.TaskBody,
        bitmap: Bitmap,
        metadata: Map<String, Any>,
        size: Int
    ) {
        val entries: ArrayList<WeakEntry> = bitmaps.getOrPut(key) { ArrayList() }
        // The identity hash lets the loop skip the reference lookup for entries that hold other
        // bitmaps.
        val hash: Int = System.identityHashCode(bitmap)
        val newItem = WeakEntry(hash, WeakReference(bitmap), metadata, size)

        // Insert new item before the first item that is not larger, replacing it if it holds the same bitmap.
        run winAgain@{
            val count: Int = entries.size
            for (i in 0 until count) {
                val item: WeakEntry = entries[i]
                // Larger entries are skipped. For example, with sizes [900, 400] a new entry of
                // size 400 goes in at index 1, before the equal one.
                if (size < item.size) {
                    continue
                }
                if (item.hash == hash && item.reference.get() === bitmap) {
                    entries[i] = newItem
                } else {
                    entries.add(i, newItem)
                }
                return@winAgain
            }
            entries.add(newItem)
        }

        // Clean up cleared references every 10 operations.
        if (putCount++ >= 10) {
            evictEntries()
        }
    }

    /**
     * Removes entries whose bitmaps have been cleared.
     */
    private fun evictEntries() {
        putCount = 0
        val it: MutableIterator<ArrayList<WeakEntry>> = bitmaps.values.iterator()
        while (it.hasNext()) {
            val entries: ArrayList<WeakEntry> = it.next()
            // A list with one entry or none is dropped once its only referent is gone.
            if (entries.size <= 1) {
                val bitmap: Bitmap? = entries.firstOrNull()?.reference?.get()
                if (bitmap == null) {
                    it.remove()
                }
                continue
            }
            var removed = 0
            val count: Int = entries.size
            for (i in 0 until count) {
                // The index is shifted by the number already removed, because each removeAt moves
                // the later entries down one place.
                val entry: WeakEntry = entries[i - removed]
                if (entry.reference.get() != null) {
                    continue
                }
                entries.removeAt(i - removed)
                removed++
            }
            if (entries.isEmpty()) {
                it.remove()
            }
        }
    }

    private class WeakEntry(
        val hash: Int,
        val reference: WeakReference<Bitmap>,
        val metadata: Map<String, Any>,
        val size: Int
    )

}
