/*
 * Represents a message carrying several uploaded files, parsed from a JSON payload with a "files"
 * list and optional "params". toJson writes the file entries back with is_multiple_files_message
 * set to true. MessageFactory therefore routes that output back to this class even when only one
 * file remains.
 */
package chat.message

import app.data.ChannelManager
import app.async.CsvUtils
import app.async.JsonUtils
import app.chat.send.MessageType
import com.google.gson.JsonObject
import com.sendbird.android.params.BaseMessageCreateParams
import com.sendbird.android.params.MultipleFilesMessageCreateParams
import sdk.connection.SendbirdContext
import socket.client.GsonHolder

class MessageFilter(
    context: SendbirdContext,
    channelManager: ChannelManager,
    obj: JsonObject
) : ChannelChangeInfo(context, channelManager, obj) {
    /**
     * Each object in the payload's "files" list becomes one UploadedFileInfo, in order; a missing
     * list gives an empty one.
     */
    val fileItems: ArrayList<UploadedFileInfo> =
        ArrayList(
            JsonUtils.getObjectListOrEmpty(obj, "files")
                .map { UploadedFileInfo(context, it) }
        )

    private val createParams: MultipleFilesMessageCreateParams? =
        JsonUtils.getJsonObject(obj, "params")?.let {
            GsonHolder.gson.fromJson(
                it, MultipleFilesMessageCreateParams::class.java
            )
        }

    /** The params the message was sent with, as the sender reads them. */
    val messageCreateParams: MultipleFilesMessageCreateParams? get() = createParams

    override  fun toJson(): JsonObject = super.toJson().apply {
        addProperty("type", MessageType.FILE_MESSAGE.value)
        addProperty("is_multiple_files_message", true)
        // The "files" key is written only when fileItems is non-empty. Each entry uses the keys
        // file_name, file_type and file_size.
        JsonUtils.addCollectionIfNotEmpty(this, "files",
            fileItems.toList().map {
                JsonObject().apply {
                    addProperty("require_auth", it.requireAuth)
                    addProperty("url", it.url)
                    addProperty("file_name", it.fileName)
                    addProperty("file_type", it.fileType)
                    addProperty("file_size", it.fileSize)
                    add("thumbnails",
                        CsvUtils.run { it.thumbnails.map { t -> t.toJson() }.toJsonArray() })
                }
            }
        )
        JsonUtils.addValue(this, "params", createParams?.let { GsonHolder.gson.toJsonTree(it) })
    }

    /**
     * As in FileMessage, no create params are returned once the status comes from the server.
     */
    override fun getCreateParams(): BaseMessageCreateParams? {
        return (if (sendingStatus.isFromServer) null else createParams)
    }

    override fun getChannelUrl(): String {
        return channelUrlValue
    }
}
