package app.chat.send

import app.async.SendResult
import app.channel.group.BaseChannel
import app.async.ExecutorUtils
import chat.listener.EventCallback
import chat.message.MessageFilter
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import com.sendbird.android.message.UploadableFileInfo
import com.sendbird.android.params.MultipleFilesMessageCreateParams
import exception.ApiException
import request.FileUploadRequest
import java.io.File
import java.util.concurrent.ExecutorService

/**
 * Uploads the [count] files of a message of several files one after another, in their order (a
 * file given by URL needs none); the uploaded files, or the first failure, ready the message's
 * place in its channel's queue, and the sender's uploader sends what is ready. The message's own
 * executor ends with it.
 */
internal class MultipleFilesSendTask(
    private val count: Int,
    private val files: MutableList<UploadableFileInfo>,
    private val pendingMessage: MessageFilter,
    private val executor: ExecutorService,
    private val sender: MessageSender,
    private val queued: FileUploader.FileUploadResultHandler,
    private val command: MultipleFilesSendCommand,
    private val params: MultipleFilesMessageCreateParams,
    private val channel: BaseChannel,
    private val handler: EventCallback,
) : Runnable {
    override fun run() {
        val uploaded = ArrayList<UploadableFileUrlInfo>(count)
        var failure: ApiException? = null
        for (file in files) {
            val info = when (val source = file.getFileUrlOrFile()) {
                is SendResult.Token -> SendResult.Token(
                    UploadableFileUrlInfo(source.value, null, false, file.fileSize ?: -1, file.fileName, file.mimeType)
                )
                is SendResult.Timestamp -> upload(source.value, file)
            }
            when (info) {
                is SendResult.Token -> uploaded.add(info.value)
                is SendResult.Timestamp -> failure = info.value
            }
            if (failure != null) break
        }
        queued.onUploaded(failure?.let { SendResult.Timestamp(it) } ?: SendResult.Token(uploaded))
        sender.fileUploader.sendReady(channel)
        sender.fileUploadExecutors.remove(pendingMessage.requestId)
        ExecutorUtils.shutdown(executor)
    }

    private fun upload(local: File, file: UploadableFileInfo): SendResult<UploadableFileUrlInfo, ApiException> {
        val request = FileUploadRequest(
            "${pendingMessage.requestId}_${files.indexOf(file)}", local, file.fileName, file.mimeType,
            file.thumbnailSizes, channel.url, null,
        )
        val result = try {
            channel.context.requestQueue.sendRequest(request, null).get()
        } catch (e: Exception) {
            return SendResult.Timestamp(ApiException(0, e))
        }
        return sender.uploadFile(request, result)
    }
}
