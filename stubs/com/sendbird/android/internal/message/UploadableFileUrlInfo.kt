// Stand-in for the chat vendor's uploaded-file record (com.sendbird.android.internal.message), which
// no registry here serves: what the upload answered for one file of a message (its URL, thumbnails,
// whether it needs auth, its size) with the name and type it was sent under.
package com.sendbird.android.internal.message

import com.google.gson.JsonArray
import com.google.gson.JsonObject

class UploadableFileUrlInfo(
    val fileUrl: String,
    val thumbnails: JsonArray?,
    val requireAuth: Boolean,
    val fileSize: Int,
    val fileName: String?,
    val fileType: String?,
) {
    /** One entry of a message's files, under the keys its single-file fields use. */
    fun toJson(): JsonObject = JsonObject().apply {
        addProperty("url", fileUrl)
        fileName?.let { addProperty("file_name", it) }
        if (fileSize > 0) addProperty("file_size", fileSize)
        fileType?.let { addProperty("file_type", it) }
        thumbnails?.let { add("thumbnails", it) }
        if (requireAuth) addProperty("require_auth", true)
    }
}
