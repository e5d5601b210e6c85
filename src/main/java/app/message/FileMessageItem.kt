/*
 * Wraps a chat file message as a FileMessage item and copies its file fields once at construction,
 * unlike the base properties, which read the message live. equals and hashCode run the base
 * versions first, then add the file fields.
 */
package app.message

import com.sendbird.android.params.FileMessageCreateParams
import chat.message.Thumbnail

class FileMessageItem(
    override val message: chat.message.FileMessage,
    index: Int,
    revision: Int
) : AbstractMessageItem(message, index, revision), FileMessage {

    override val type: String = message.mimeType
    override val name: String = message.fileName
    /**
     * With requireAuth the context's access token is appended as a query: fileUrl "files/a.png"
     * and token T give "files/a.png?auth=T"; otherwise the plain fileUrl.
     */
    override val urlWithAuth: String = if (message.requireAuth) "${message.fileUrl}?auth=${message.context.accessToken}" else message.fileUrl
    override val fileUrl: String = message.fileUrl
    /**
     * The first thumbnail, or null when the message has none.
     */
    override val attachment: Thumbnail? = message.thumbnails.firstOrNull()
    /**
     * Null for messages whose sending status is from the server; only locally created ones keep
     * their create params.
     */
    override val createParams: FileMessageCreateParams? =
        if (message.sendingStatus.isFromServer) null else message.messageCreateParams

    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) return false
        if (other !is FileMessageItem) return false
        if (type != other.type) return false
        if (urlWithAuth != other.urlWithAuth) return false
        if (fileUrl != other.fileUrl) return false
        if (attachment != other.attachment) return false
        if (createParams != other.createParams) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + urlWithAuth.hashCode()
        result = 31 * result + fileUrl.hashCode()
        result = 31 * result + (attachment?.hashCode() ?: 0)
        result = 31 * result + (createParams?.hashCode() ?: 0)
        return result
    }
}
