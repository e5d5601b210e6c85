// Stand-in for the remote logging SDK's batch file storage: items go into batch files in one
// folder (named by the time each batch began); batches that no longer take items are read back
// for upload and deleted once sent; batches past their age are dropped.
package persistence

import filestorage.ByteFileWriter
import filestorage.FileUtils
import filestorage.StorageConfig
import logging.InternalLogger
import java.io.File

class FileStorage @JvmOverloads constructor(
    private val folder: File,
    private val config: StorageConfig,
    private val internalLogger: InternalLogger,
    private val clock: () -> Long = System::currentTimeMillis,
) {
    private var current: File? = null
    private var currentItems = 0

    /** The batch that takes the next item: the current one unless it is full or old, else a new one. */
    @Synchronized
    fun getWritableFile(forceNewFile: Boolean): File? {
        if (!FileUtils.createDirectories(folder, internalLogger)) return null
        dropOldBatches()
        val file = current
        val now = clock()
        val open = file != null && file.exists() && !forceNewFile && currentItems < config.maxItemsPerBatch &&
            file.length() < config.maxBatchSize && now - file.name.toLong() < config.recentDelayMs
        if (!open) {
            current = File(folder, maxOf(now, (folder.listFiles()?.maxOfOrNull { it.name.toLongOrNull() ?: 0L } ?: 0L) + 1).toString())
            currentItems = 0
        }
        currentItems++
        return current
    }

    /** Batches that take no more items, oldest first. */
    @Synchronized
    fun readableFiles(): List<File> {
        dropOldBatches()
        val now = clock()
        return (folder.listFiles() ?: emptyArray()).filter { it.name.toLongOrNull() != null }
            .filter { it != current || now - it.name.toLong() >= config.recentDelayMs }
            .sortedBy { it.name.toLong() }
    }

    fun readItems(file: File): List<ByteArray> = ByteFileWriter.readItems(file)

    @Synchronized
    fun delete(file: File) {
        if (file == current) current = null
        file.delete()
    }

    private fun dropOldBatches() {
        val now = clock()
        folder.listFiles()?.filter { (it.name.toLongOrNull() ?: now) < now - config.maxFileAgeMs }?.forEach {
            internalLogger.log(InternalLogger.Level.WARN, listOf(InternalLogger.Target.MAINTAINER), { "Dropping batch ${it.name}, too old to send" })
            delete(it)
        }
    }
}

/** Turns a record into the text of one stored item, or null when it cannot be written. */
fun interface Serializer<T> {
    fun serialize(model: T): String?
}
