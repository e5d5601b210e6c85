/*
 * Sealed contract for message items that carry a file; FileMessageItem implements it with values
 * from a chat file message.
 */
package app.message

import com.sendbird.android.params.FileMessageCreateParams
import chat.message.Thumbnail

sealed interface FileMessage : MessageItem {
    val urlWithAuth: String
    val fileUrl: String
    val attachment: Thumbnail?
    val createParams: FileMessageCreateParams?
    val type: String
    /** The file's name (`textfield.MultipartUtils` reads it). */
    val name: String
}
