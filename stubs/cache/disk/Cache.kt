package cache.disk

import okio.Path
import okio.FileSystem
import java.io.Closeable

/**
 * Stand-in: the image loader's disk cache contract (Coil's), with the members the app's
 * `DiskCache` implements: an entry is edited or read by key, a snapshot gives its metadata and
 * data files, an editor commits or aborts.
 */
interface Cache {
    fun edit(key: String): Editor?

    fun get(key: String): Snapshot?

    fun getFileSystem(): FileSystem

    interface Snapshot : Closeable {
        fun getMetadata(): Path

        fun getData(): Path

        fun edit(): Editor?
    }

    interface Editor {
        fun commitSnapshot(): Snapshot?

        fun abort()
    }
}
