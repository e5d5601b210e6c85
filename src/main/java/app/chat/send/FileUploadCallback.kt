package app.chat.send

import app.async.SendResult
import app.channel.group.BaseChannel
import chat.listener.ParticipantCallback
import chat.message.FileMessage
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import com.sendbird.android.params.FileMessageCreateParams
import exception.ApiException

/**
 * Hears the upload of [fileMessage]'s file: the uploaded file (or why it could not be) readies the
 * message's place in its channel's queue, and the sender's uploader sends what is ready.
 */
internal class FileUploadCallback(
    private val fileMessage: FileMessage,
    private val command: FileUploadCommand,
    private val queued: FileUploader.FileUploadResultHandler,
    private val params: FileMessageCreateParams,
    private val sender: MessageSender,
    private val channel: BaseChannel,
    private val handler: ParticipantCallback?,
) {
    fun onFileUploaded(result: SendResult<UploadableFileUrlInfo, ApiException>) {
        queued.onUploaded(
            when (result) {
                is SendResult.Token -> SendResult.Token(listOf(result.value))
                is SendResult.Timestamp -> SendResult.Timestamp(result.value)
            }
        )
        sender.fileUploader.sendReady(channel)
    }
}
