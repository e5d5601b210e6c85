/*
 * Describes a multipart upload of a local file to the storage endpoint, run with SyncMode.LONG.
 * body() hands the file, the channel URL as an extra field, the thumbnail sizes, the request id
 * and the handler to MessageDispatcher.sendFile, whose result is the request body.
 */
package request

import api.IdentifiableRequest
import net.zalvilix.SyncMode
import api.ApiPath
import app.chat.send.ChannelResponseRouter
import okhttp3.RequestBody
import multipart.MessageDispatcher
import com.sendbird.android.message.ThumbnailSize
import java.io.File

// File uploading request.
class FileUploadRequest(
    override val requestId: String,
    private val file: File,
    internal val fileName: String?,
    internal val mimeType: String?,
    private val thumbnailSizes: List<ThumbnailSize>?,
    private val channelUrl: String,
    private val uploadHandler: ChannelResponseRouter?
) : IdentifiableRequest {
    val url = ApiPath.STORAGE_FILE.publicUrl()
    val priority = SyncMode.LONG

    override fun endpoint(): String = url
    override fun syncMode(): SyncMode = priority

    override fun body(): RequestBody {
            val extraFields = mutableMapOf("channel_url" to channelUrl)
            // Each ThumbnailSize becomes a (maxWidth, maxHeight) pair, and a null list stays null.
            val thumbnailSizeList = thumbnailSizes?.map { it.maxWidth to it.maxHeight }
            return MessageDispatcher.sendFile(
                file,
                extraFields,
                "file",
                thumbnailSizeList,
                requestId,
                uploadHandler
            )
        }
}
