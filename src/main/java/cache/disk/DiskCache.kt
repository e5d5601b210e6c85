/*
 * Wraps a DiskLruCache behind the Cache interface, hashing each string key before lookup and
 * wrapping the snapshots and editors it returns. A snapshot can become an editor, and an editor
 * commits back into a snapshot, so a caller reads, edits and re-reads one entry through these
 * wrappers.
 */
package cache.disk

import okio.Path
import un.k
import okio.FileSystem

public class DiskCache(
    maxSize: Long,
    dispatcher: kotlinx.coroutines.CoroutineDispatcher,
    private val fileSystem: FileSystem,
    directory: Path,
) : Cache {

    private val diskLruCache: DiskLruCache = DiskLruCache(maxSize, dispatcher, fileSystem, directory)

    override fun edit(key: String): Editor? {
        return diskLruCache.edit(key.toCacheKey())?.let(::Editor)
    }

    override fun get(key: String): Snapshot? {
        return diskLruCache.get(key.toCacheKey())?.let(::Snapshot)
    }

    override fun getFileSystem(): FileSystem = fileSystem

    // Entries are stored under the SHA-256 digest of the key
    private fun String.toCacheKey(): String = k.a_2.b(this).d("SHA-256").f()

    class Snapshot(
        val cacheSnapshot: DiskLruCache.Snapshot,
    ) : Cache.Snapshot {
        // Each entry holds two files, index 0 for metadata and index 1 for data; both getters fail
        // once the snapshot is closed.
        override fun getMetadata(): Path {
            check(!cacheSnapshot.closed) { "snapshot is closed" }
            return cacheSnapshot.entry.files[0]
        }

        override fun getData(): Path {
            check(!cacheSnapshot.closed) { "snapshot is closed" }
            return cacheSnapshot.entry.files[1]
        }

        override fun edit(): Editor? = cacheSnapshot.closeAndEdit()?.let(::Editor)

        override fun close() {
            cacheSnapshot.close()
        }
    }

    class Editor(val entry: DiskLruCache.Editor) : Cache.Editor {

        /**
         * A null result from commitAndGet passes through as null.
         */
        override fun commitSnapshot(): Snapshot? {
            return entry.commitAndGet()?.let(::Snapshot)
        }

        override fun abort() {
            entry.complete(false)
        }
    }
}
