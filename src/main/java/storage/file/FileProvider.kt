/*
 * FileSource bound to a single fixed file with no fallback.
 */
package storage.file

import filestorage.FileSource
import filestorage.FileUtils
import logging.InternalLogger
import java.io.File

internal class FileProvider(
    private val file: File,
    private val internalLogger: InternalLogger
) : FileSource {

    /**
     * forceNewFile is ignored, and the same file is returned every time whether or not it exists
     * yet.
     */
    override fun prepareFile(forceNewFile: Boolean): File {
        file.parentFile?.let { parent ->
            FileUtils.createDirectories(parent, internalLogger)
        }
        return file
    }

    override fun getFallbackFile(): File? {
        // No fallback for single file
        return null
    }
}
