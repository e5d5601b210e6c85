package multipart

import app.chat.send.ChannelResponseRouter
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.net.URLConnection

/** Builds the multipart bodies of the chat server's file uploads. */
object MessageDispatcher {
    /**
     * The file under [fileField] (its type guessed from its name), each extra field as a form
     * field, and each thumbnail size as thumbnail1, thumbnail2, ... ("maxWidth,maxHeight"). The
     * upload is answered through [handler] by the request queue, not by the body.
     */
    @Suppress("UNUSED_PARAMETER")
    fun sendFile(
        file: File,
        extraFields: Map<String, String>,
        fileField: String,
        thumbnailSizes: List<Pair<Int, Int>>?,
        requestId: String,
        handler: ChannelResponseRouter?,
    ): RequestBody {
        val type = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
        return MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            addFormDataPart(fileField, file.name, file.asRequestBody(type.toMediaTypeOrNull()))
            extraFields.forEach { (key, value) -> addFormDataPart(key, value) }
            thumbnailSizes?.forEachIndexed { index, (width, height) -> addFormDataPart("thumbnail${index + 1}", "$width,$height") }
        }.build()
    }
}
