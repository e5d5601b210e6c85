// Stand-in for the chat vendor's file message create params (com.sendbird.android.params), which
// no registry here serves: the file (a URL or a local file), its name, type, size and thumbnails.
package com.sendbird.android.params

import app.async.SendResult
import chat.message.FileMessage
import com.sendbird.android.message.ThumbnailSize
import com.sendbird.android.message.UploadableFileInfo
import java.io.File

class FileMessageCreateParams(var file: File? = null, var fileUrl: String? = null) : BaseMessageCreateParams() {
    var message: String? = null
    var fileName: String? = null
    var mimeType: String? = null
    var fileSize: Int? = null
    var thumbnailSizes: List<ThumbnailSize>? = null

    /** The params a file message is sent again with: its file or URL, name, type, size, text and parent. */
    constructor(fileMessage: FileMessage, file: File?) : this(file, fileMessage.fileUrl.ifEmpty { null }) {
        message = fileMessage.message
        fileName = fileMessage.fileName
        mimeType = fileMessage.mimeType
        fileSize = fileMessage.fileSize
        parentMessageId = fileMessage.parentMessageId
    }

    fun getFileUrlOrFile(): SendResult<String, File> = getOrCreateUploadableFileInfo().getFileUrlOrFile()

    fun getOrCreateUploadableFileInfo(): UploadableFileInfo =
        UploadableFileInfo(fileUrl, file, fileName, mimeType, fileSize, thumbnailSizes)

    fun copy(): FileMessageCreateParams = copyBaseTo(FileMessageCreateParams(file, fileUrl)).also {
        it.message = message
        it.fileName = fileName
        it.mimeType = mimeType
        it.fileSize = fileSize
        it.thumbnailSizes = thumbnailSizes
    }
}
