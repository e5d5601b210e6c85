package chatmodel

import java.io.File

/**
 * A chat file as a viewer opens it (made by `textfield.MultipartUtils.toFileInfo`): its MIME
 * type, its URL, its id (the request id, else the message id), its sender's id and name, when it
 * was sent, its name, and the local file it was sent from, if any.
 */
data class FileInfo(
    val type: String,
    val url: String,
    val id: String,
    val senderId: String,
    val senderName: String,
    val createdAt: Long,
    val name: String,
    val file: File?,
)
