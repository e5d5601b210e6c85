package app.async

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/** The content type of the JSON bodies the chat SDK sends. */
object RawRequestBody {
    @JvmStatic
    fun jsonContentType(): MediaType = "application/json; charset=utf-8".toMediaType()
}
