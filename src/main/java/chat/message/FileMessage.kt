/*
 * Models a single-file chat message, built either from send params or from a parsed JSON payload.
 * Each file attribute resolves in order: the regular create params, then scheduled file params
 * taken from scheduledInfo, then a default fixed at construction. toJson writes the nested "file"
 * object and the top-level "require_auth" key that the JSON constructor reads back, so a
 * serialised message can be parsed again.
 */
package chat.message

import app.data.ChannelManager
import app.async.CsvUtils
import app.async.Defaults
import app.async.JsonUtils
import app.channel.group.BaseChannel
import app.channel.group.MessageType
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.sendbird.android.params.BaseMessageCreateParams
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.ScheduledFileMessageCreateParams
import com.sendbird.android.user.Sender
import sdk.connection.SendbirdContext
import socket.client.GsonHolder

class FileMessage : ChannelChangeInfo {

    /**
     * The "params" value is the Gson tree of createParams, or null when there are none, and it is
     * handed to JsonUtils.addValue.
     */
    override fun toJson(): JsonObject = super.toJson().apply {
        addProperty("type", MessageType.FILE.value)
        addProperty("require_auth", requireAuth)
        add("file", JsonObject().apply {
            addProperty("url", fileUrl)
            addProperty("name", fileName)
            addProperty("type", mimeType)
            addProperty("size", fileSize)
            addProperty("data", data)
        })
        add("thumbnails", CsvUtils.run { thumbnails.map { it.toJson() }.toJsonArray() })
        JsonUtils.addValue(this, "params", createParams?.let { GsonHolder.gson.toJsonTree(it) })
    }

    /**
     * For a parsed message with no params and no "name" key, this yields "File". For a sent
     * message whose params carry no file name, it yields an empty string.
     */
    val fileName: String
        get() = createParams?.fileName ?: scheduledFileParams?.fileName ?: defaultName

    val fileUrl: String
        get() = createParams?.fileUrl ?: scheduledFileParams?.fileUrl ?: defaultUrl

    /** The params the message was sent with, as the sender reads them. */
    val messageCreateParams: FileMessageCreateParams? get() = createParams

    val scheduledFileParams: ScheduledFileMessageCreateParams?
        get() = scheduledInfo as? ScheduledFileMessageCreateParams

    val fileSize: Int
        get() = createParams?.fileSize ?: scheduledFileParams?.fileSize ?: defaultSize

    /**
     * Sent messages use thumbnails made from the requested sizes. Parsed messages, and sent ones
     * with no sizes, use emptyThumbnails, which for parsed messages holds the thumbnails read from
     * JSON.
     */
    val thumbnails: List<Thumbnail>
        get() = paramThumbnails ?: emptyThumbnails

    val mimeType: String
        get() = createParams?.mimeType ?: scheduledFileParams?.mimeType ?: defaultMimeType

    private val defaultUrl: String

    val requireAuth: Boolean

    private val defaultName: String

    private val defaultSize: Int

    private val defaultMimeType: String

    private var fallbackMessage = ""

    private val emptyThumbnails: List<Thumbnail>

    // Thumbnails built from the create params; null for messages parsed from JSON
    private val paramThumbnails: List<Thumbnail>?

    constructor(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        params: FileMessageCreateParams
    ) : super(
        context,
        channelManager,
        channel,
        Defaults.requestCounter.incrementAndGet().toString(),
        System.currentTimeMillis(),
        Sender.b_2.a(context.currentUser, channel.operatorFilter),
        SendingStatus.PENDING
    ) {
        this.defaultUrl = ""
        this.requireAuth = false
        this.defaultName = ""
        this.defaultSize = 0
        this.defaultMimeType = ""
        this.emptyThumbnails = emptyList()
        // Null thumbnailSizes leaves paramThumbnails null, so thumbnails falls back to the empty
        // list. Each requested size becomes a thumbnail with requireAuth, which is false here.
        this.paramThumbnails = params.thumbnailSizes?.map {
            Thumbnail(
                context, requireAuth,
                it.maxWidth, it.maxHeight)
        }
        // Assigned last, so the file getters read values from these params before the empty
        // defaults set above.
        this.createParams = params
    }

    override fun setMessage(message: String) {
        fallbackMessage = message
    }

    override fun getCreateParams(): BaseMessageCreateParams? {
        // Once the sending status is marked as coming from the server, callers get no create
        // params.
        return (if (sendingStatus.isFromServer) null else createParams)
    }

    constructor(
        context: SendbirdContext,
        channelManager: ChannelManager,
        obj: JsonObject
    ): super(context, channelManager, obj) {
        // When a nested "file" object exists, each file field is read only from it; otherwise it
        // is read from the top level of the payload.
        val fileObject = JsonUtils.getJsonObject(obj, "file")
        defaultUrl = if (fileObject != null) JsonUtils.getStringOrDefault(fileObject, "url", "")
                else JsonUtils.getStringOrDefault(obj, "url", "")
        // The nested require_auth wins. If the nested object is absent or gives no value, the
        // top-level key is used, defaulting to false.
        requireAuth = fileObject?.let { JsonUtils.getBoolean(it, "require_auth") }
                ?: JsonUtils.getBooleanOrDefault(obj, "require_auth", false)
        defaultName = if (fileObject != null) JsonUtils.getStringOrDefault(fileObject, "name", "File")
                else JsonUtils.getStringOrDefault(obj, "name", "File")
        defaultSize = if (fileObject != null) JsonUtils.getIntOrDefault(fileObject, "size", 0)
                else JsonUtils.getIntOrDefault(obj, "size", 0)
        defaultMimeType = if (fileObject != null) JsonUtils.getStringOrDefault(fileObject, "type", "")
                else JsonUtils.getStringOrDefault(obj, "type", "")
        // Parsed before the message fallback below, because getMessage checks createParams first.
        createParams = JsonUtils.getJsonObject(obj, "params")?.let {
            GsonHolder.gson.fromJson(it, FileMessageCreateParams::class.java)
        }

        val thumbnailsJson = JsonUtils.getJsonArrayOrDefault(obj, "thumbnails", JsonArray())
        // JSON objects become full thumbnails and bare strings become 0×0 thumbnails holding that
        // string; any other element is dropped. For example, an array of one object, one string
        // and one number yields two thumbnails.
        fun jsonElementToFileAttachment(element: JsonElement): Thumbnail? {
            return when {
                element is JsonObject -> Thumbnail(context, element, requireAuth)
                element is JsonPrimitive && element.isString -> Thumbnail(context, requireAuth, 0, 0, element.asString)
                else -> null
            }
        }
        emptyThumbnails = ArrayList(
            thumbnailsJson.map { jsonElementToFileAttachment(it) }.filterNotNull()
        )
        paramThumbnails = null

        // this.message goes through getMessage, so a message in createParams already counts as
        // non-empty. Otherwise the "message" key is used, defaulting to the file name.
        if (this.message.isEmpty()) {
            fallbackMessage = JsonUtils.getStringOrDefault(obj, "message", fileName)
        }
    }

    override fun getChannelUrl(): String {
        return channelUrlValue
    }

    private val createParams: FileMessageCreateParams?

    override fun getMessage(): String {
        // Text from the create params takes precedence, so setMessage has no visible effect while
        // the params carry a message.
        return this.createParams?.message ?: fallbackMessage
    }

    override fun toString(): String {
        return super.toString() + ", FileMessage(requireAuth=" + this.requireAuth + ", name='" + this.fileName + "', size=" + this.fileSize + ", type='" + this.mimeType + "', thumbnails=" + thumbnails + ", fileMessageCreateParams=" + this.createParams + ")"
    }
}
