package encoding

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/** Encodes path parameters and query values of the chat API in UTF-8. */
object QueryEncoder {
    /** [value] URL-encoded, or null when it is null or cannot be encoded. */
    fun encode(value: String?): String? = try {
        value?.let { URLEncoder.encode(it, "UTF-8") }
    } catch (e: UnsupportedEncodingException) {
        null
    }

    /** The values joined with commas, for a list in one parameter. */
    fun toCommaSeparated(values: Collection<String>): String = values.joinToString(",")

    /** The values joined with commas and URL-encoded, for a list in one query parameter. */
    fun encodeAll(values: Collection<String>): String? = encode(toCommaSeparated(values))
}
