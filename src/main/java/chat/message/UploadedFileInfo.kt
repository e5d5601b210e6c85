/*
 * Parses the description of an uploaded file from a JSON object into read-only fields, trying an
 * alternate key and then a default when a key is missing. Each thumbnail entry becomes a Thumbnail
 * that shares this file's context and its require_auth flag. Equality and hashing compare the
 * parsed fields, including the thumbnail lists element by element, but never the context.
 */
package chat.message

import app.async.JsonUtils
import util.HashUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import sdk.connection.SendbirdContext

class UploadedFileInfo
{
    private val context: SendbirdContext

    val requireAuth: Boolean
    val url: String
    val thumbnails: ArrayList<Thumbnail>
    val fileName: String
    val fileType: String
    val fileSize: Int

    constructor(context: SendbirdContext, obj: JsonObject) {
        this.context = context

        this.requireAuth = JsonUtils.getBoolean(obj, "require_auth", false)
        this.url = JsonUtils.getString(obj,"url", "")

        // Each element is cast to JsonObject, so a non-object entry throws ClassCastException; the
        // empty default array gives an empty list.
        this.thumbnails = JsonUtils.getJsonArrayOrDefault(obj, "thumbnails", JsonArray())
            .map { Thumbnail(context, it as JsonObject, requireAuth) }
            .toCollection(ArrayList())

        // "file_name" wins over "name"; when both are missing, the name becomes "File".
        this.fileName = JsonUtils.getStringOrNull(obj, "file_name")
            ?: JsonUtils.getStringOrNull(obj, "name")
            ?: "File"

        this.fileType = JsonUtils.getStringOrNull(obj, "file_type")
            ?: JsonUtils.getStringOrNull(obj, "type")
            ?: ""

        // "file_size" wins over "size", falling back to 0; the type above follows the same two-key
        // order and defaults to an empty string.
        this.fileSize = JsonUtils.getIntOrNull(obj, "file_size")
            ?: JsonUtils.getIntOrNull(obj, "size")
            ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UploadedFileInfo

        if (requireAuth != other.requireAuth) return false
        if (url != other.url) return false
        if (thumbnails != other.thumbnails) return false
        if (fileName != other.fileName) return false
        if (fileType != other.fileType) return false
        if (fileSize != other.fileSize) return false

        return true
    }

    override fun hashCode(): Int {
        return HashUtils.generateHashCode(
            requireAuth,
            url,
            thumbnails,

            fileName,
            fileType,
            fileSize
        )
    }
}
