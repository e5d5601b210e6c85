/*
 * Rejects payloads larger than config.maxItemSize, asks FileStorage for a writable file, and hands
 * the bytes to ByteFileWriter. Oversize data is logged to the user and telemetry targets. I/O and
 * security failures are logged to the maintainer and telemetry targets and swallowed, so callers
 * get no signal that a write failed.
 */
package storage.file

import filestorage.ByteFileWriter
import filestorage.StorageConfig
import logging.InternalLogger
import persistence.FileStorage
import persistence.Serializer
import java.io.IOException

/**
 * Responsible for persisting serialized object to disk..
 */
internal open class DataWriter<T>(
    private val storage: FileStorage,
    private val serializer: Serializer<T>,
    private val fileWriter: ByteFileWriter,
    private val internalLogger: InternalLogger,
    private val config: StorageConfig
) {

    fun writeData(serializedObject: ByteArray) {
        val dataLength = serializedObject.size
        // The check is strictly greater-than, so with a max of 100 a payload of 100 bytes is
        // written and one of 101 is dropped.
        if (dataLength > config.maxItemSize) {
            internalLogger.log(
                InternalLogger.Level.ERROR,
                listOf(
                    InternalLogger.Target.USER,
                    InternalLogger.Target.TELEMETRY
                ),
                {
                    "Can't write data with size $dataLength (max item size is ${config.maxItemSize})"
                }
            )
            return
        }

        // When no writable file is available, the write is skipped with no log entry.
        val file = storage.getWritableFile(false) ?: return
        try {
            ByteFileWriter.writeBytes(file, false, serializedObject)
        } catch (e: IOException) {
            // The error goes through the fileWriter's logger rather than this class's
            // internalLogger, so write failures follow that writer's logging setup.
            fileWriter.internalLogger.log(
                InternalLogger.Level.ERROR,
                listOf(
                    InternalLogger.Target.MAINTAINER,
                    InternalLogger.Target.TELEMETRY
                ),
                {
                    "Unable to write data to file: ${file.path}"
                },
                e
            )
        } catch (e: SecurityException) {
            fileWriter.internalLogger.log(
                InternalLogger.Level.ERROR,
                listOf(
                    InternalLogger.Target.MAINTAINER,
                    InternalLogger.Target.TELEMETRY
                ),
                {
                    "Security exception while writing to file: ${file.path}"
                },
                e
            )
        }
    }
}
