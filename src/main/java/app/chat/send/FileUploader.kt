package app.chat.send

import app.async.ApiResult
import app.async.SendResult
import app.channel.group.BaseChannel
import app.data.ChannelManager
import chat.message.MessageFactory
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import exception.ApiException
import net.zalvilix.ResponseCallback
import socket.command.CommandSupplier
import socket.command.ReceiveCommand
import sdk.connection.SendbirdContext

/**
 * Sends each channel's file messages in the order they were sent: a message waits in its channel's
 * queue until its files are uploaded (or failed to), then the messages at the head go out in turn.
 */
class FileUploader(
    private val context: SendbirdContext,
    private val channelManager: ChannelManager,
) {
    private val queues = HashMap<String, ArrayDeque<FileUploadResultHandler>>()

    fun enqueue(channel: BaseChannel, handler: FileUploadResultHandler) {
        synchronized(queues) { queues.getOrPut(channel.url) { ArrayDeque() }.add(handler) }
        sendReady(channel)
    }

    /** Sends the messages at the head of [channel]'s queue whose uploads ended. */
    fun sendReady(channel: BaseChannel) {
        while (true) {
            val head = synchronized(queues) {
                val queue = queues[channel.url] ?: return
                if (queue.firstOrNull()?.isReady != true) return
                queue.removeFirst()
            }
            head.send(channelManager)
        }
    }

    /**
     * A file message in its channel's queue: [command] holds the message and how its send ends
     * ([onSent]). Once its files are uploaded it goes out as a FILE command; with [useFallbackApi]
     * the command falls back to [sender], which sends it through the REST API.
     */
    class FileUploadResultHandler(
        val command: MessageCommand<*>,
        private val useFallbackApi: Boolean,
        private val sender: ((List<UploadableFileUrlInfo>) -> CommandSupplier)?,
        private val onSent: (SendResult<*, *>, Boolean) -> Unit,
    ) {
        /** The uploaded files, or why they could not be; null while uploading. */
        @Volatile
        private var uploaded: SendResult<List<UploadableFileUrlInfo>, ApiException>? =
            // A file given by URL needs no upload.
            (command as? FileUploadCommand)?.fileInfo?.let { info ->
                (info.getFileUrlOrFile() as? SendResult.Token)?.let {
                    SendResult.Token(listOf(UploadableFileUrlInfo(it.value, null, false, info.fileSize ?: -1, info.fileName, info.mimeType)))
                }
            }

        val isReady: Boolean get() = uploaded != null

        fun onUploaded(result: SendResult<List<UploadableFileUrlInfo>, ApiException>) {
            uploaded = result
        }

        fun send(channelManager: ChannelManager) {
            when (val result = uploaded) {
                is SendResult.Timestamp -> onSent(SendResult.Timestamp<Any?, ApiException>(result.value), false)
                is SendResult.Token -> {
                    val fallback = if (useFallbackApi) sender?.invoke(result.value) else null
                    val fileCommand = FileMessageCommand(command.message, command.channel.url, result.value, fallback)
                    channelManager.commandRouter.sendCommand(true, fileCommand, object : ResponseCallback<ReceiveCommand> {
                        override fun onResponse(result: ApiResult<ReceiveCommand>) = when (result) {
                            is ApiResult.Success -> {
                                val message = MessageFactory.createFromSendResult(channelManager.context, channelManager, result.value)
                                message?.let { channelManager.keepSentMessage(command.channel, it) }
                                onSent(
                                    if (message != null) SendResult.Token<Any?, ApiException>(message)
                                    else SendResult.Timestamp<Any?, ApiException>(ApiException("Failed to create a file message from [${result.value.payload}]", 0)),
                                    result.value.fromFallbackApi,
                                )
                            }
                            is ApiResult.Failure -> onSent(SendResult.Timestamp<Any?, ApiException>(result.exception), result.fromFallback)
                        }
                    })
                }
                null -> {}
            }
        }
    }
}
