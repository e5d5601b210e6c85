// Stand-ins for the remote logging SDK's file storage helpers: the writer of one item into a batch
// file, the storage limits, a source of files and directory creation.
package filestorage

import logging.InternalLogger
import java.io.File

/** Writes items into batch files; a batch holds one item a line. */
class ByteFileWriter(val internalLogger: InternalLogger) {
    companion object {
        /** Adds [data] to [file] as its next item, or makes it the file's only item when [replace]. */
        fun writeBytes(file: File, replace: Boolean, data: ByteArray) {
            if (replace) file.writeBytes(data + '\n'.code.toByte()) else file.appendBytes(data + '\n'.code.toByte())
        }

        /** The items of a batch file, in the order they were written. */
        fun readItems(file: File): List<ByteArray> =
            file.readLines().filter { it.isNotEmpty() }.map { it.toByteArray() }
    }
}

/**
 * Limits of the batch storage: an item over [maxItemSize] bytes is dropped; a batch takes items
 * until it holds [maxItemsPerBatch] or [maxBatchSize] bytes, or for [recentDelayMs] after it began
 * (only then is it read for upload); a batch older than [maxFileAgeMs] is dropped unsent.
 */
data class StorageConfig(
    val maxItemSize: Long = 512L * 1024,
    val maxBatchSize: Long = 4L * 1024 * 1024,
    val maxItemsPerBatch: Int = 500,
    val recentDelayMs: Long = 1_000L,
    val maxFileAgeMs: Long = 18L * 60 * 60 * 1000,
)

interface FileSource {
    fun prepareFile(forceNewFile: Boolean): File?

    fun getFallbackFile(): File?
}

object FileUtils {
    fun createDirectories(dir: File, internalLogger: InternalLogger): Boolean =
        dir.isDirectory || dir.mkdirs().also { made ->
            if (!made) internalLogger.log(InternalLogger.Level.ERROR, listOf(InternalLogger.Target.MAINTAINER), { "Unable to create folder: ${dir.path}" })
        }
}
