/*
 * Keys a file by its path, optionally appending last-modified time so edited files get fresh keys.
 */
package cache.keys

import java.io.File
import request.RequestOptions

internal class FileKeyGenerator(
    private val includeTimestamp: Boolean
) : KeyGenerator<File> {

    override fun generateKey(value: File, requestOptions: RequestOptions): String {
        return if (includeTimestamp) "${value.path}:${value.lastModified()}" else value.path
    }
}
