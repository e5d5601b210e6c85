// Stand-in for the chat vendor's uploadable file (com.sendbird.android.message), which no registry
// here serves: a file of a message, given as a URL already uploaded or as a local file.
package com.sendbird.android.message

import app.async.SendResult
import exception.InvalidValueException
import java.io.File

class UploadableFileInfo(
    var fileUrl: String? = null,
    var file: File? = null,
    var fileName: String? = null,
    var mimeType: String? = null,
    var fileSize: Int? = null,
    var thumbnailSizes: List<ThumbnailSize>? = null,
) {
    /** The URL when one is set, else the local file; neither is an invalid value. */
    fun getFileUrlOrFile(): SendResult<String, File> {
        fileUrl?.takeIf { it.isNotEmpty() }?.let { return SendResult.Token(it) }
        file?.let { return SendResult.Timestamp(it) }
        throw InvalidValueException("Either fileUrl or file must be set.")
    }
}
