/*
 * Holds one thumbnail's size limits, real size and URL, read from a JSON object or passed in
 * directly, and writes them back under the same keys in toJson. The second constructor runs the
 * first on an empty object and then overwrites every field, so none of the JSON defaults remain.
 * urlWithAuth reads the context's access token each time it is called and appends it only when
 * auth is required. Equality, hashing and toString use the plain URL and the flag, never the
 * context.
 */
package chat.message

import app.async.JsonUtils
import util.HashUtils
import com.google.gson.JsonObject
import sdk.connection.SendbirdContext

class Thumbnail
{
    val context: SendbirdContext
    val requireAuth: Boolean

    var maxWidth: Int
    var maxHeight: Int

    var realWidth: Int
    var realHeight: Int

    var plainUrl: String

    constructor(context: SendbirdContext, obj: JsonObject, requireAuth: Boolean) {
        this.context = context

        this.requireAuth = requireAuth

        this.maxWidth = JsonUtils.getInt(obj, "width", 0)
        this.maxHeight = JsonUtils.getInt(obj, "height", 0)

        // A missing real size reads as -1, unlike the 0 used for a missing width or height; toJson
        // writes the -1 back unchanged.
        this.realWidth = JsonUtils.getInt(obj, "real_width", -1)
        this.realHeight = JsonUtils.getInt(obj, "real_height", -1)

        this.plainUrl = JsonUtils.getString(obj, "url", "")
    }

    constructor(
        context: SendbirdContext,
        requireAuth: Boolean,
        maxWidth: Int = 0,
        maxHeight: Int = 0,
        plainUrl: String = ""
    ) : this(context, JsonObject(), requireAuth) {
        this.maxWidth = maxWidth
        this.maxHeight = maxHeight

        this.realWidth = -1
        this.realHeight = -1

        this.plainUrl = plainUrl
    }

    val urlWithAuth: String
        get() {
            // Example: plainUrl "a/b.jpg" with access token T gives "a/b.jpg?auth=T", while
            // without auth it stays "a/b.jpg".
            return if (requireAuth) "$plainUrl?auth=${context.accessToken}"
            else plainUrl
        }

    fun toJson(): JsonObject {
        val json = JsonObject()

        json.addProperty("width", maxWidth)
        json.addProperty("height", maxHeight)

        json.addProperty("real_width", realWidth)
        json.addProperty("real_height", realHeight)

        json.addProperty("url", plainUrl)

        return json
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so an instance of a subclass never equals a Thumbnail.
        if (javaClass != other?.javaClass) return false

        other as Thumbnail

        if (requireAuth != other.requireAuth) return false
        if (maxWidth != other.maxWidth) return false
        if (maxHeight != other.maxHeight) return false
        if (realWidth != other.realWidth) return false
        if (realHeight != other.realHeight) return false
        if (plainUrl != other.plainUrl) return false

        return true
    }

    // The hash uses plainUrl, as equals does, so it does not depend on the context's access token.
    override fun hashCode(): Int {
        return HashUtils.generateHashCode(
            maxWidth,
            maxHeight,
            realWidth,
            realHeight,
            plainUrl,
            requireAuth
        )
    }

    override fun toString(): String {
        return "Thumbnail(requireAuth=$requireAuth, maxWidth=$maxWidth, maxHeight=$maxHeight, realWidth=$realWidth, realHeight=$realHeight, plainUrl='$plainUrl')"
    }
}
