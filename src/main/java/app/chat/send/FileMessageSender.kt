/*
 * Builds a factory that takes the uploaded files and returns a CommandSupplier, which FileUploader
 * hands to FileMessageCommand as its fallback. When supply runs, it fills a FileMessageRequest
 * from the create params and the files. It then sends the request on the channel context's request
 * queue and blocks for the answer, which becomes a FILE receive command or is thrown.
 */
package app.chat.send

import app.async.ApiResult
import app.channel.group.OpenChannel
import chat.send.ReceivedJsonCommand
import com.google.gson.JsonArray
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import com.sendbird.android.params.FileMessageCreateParams
import exception.ApiException
import request.FileMessageRequest
import socket.command.CommandSupplier
import socket.command.ReceiveCommand
import socket.command.SendCommand
import socket.protocol.CommandType

/**
 * What sends [command]'s file message through the REST API once its file is uploaded, for the
 * FILE command to fall back to; its answer reads as the socket's FILE answer would.
 */
internal fun SendCommand.Companion.createFileMessageSender(
    command: FileUploadCommand,
    params: FileMessageCreateParams,
): (List<UploadableFileUrlInfo>) -> CommandSupplier = { files ->
    object : CommandSupplier {
        override fun supply(): ReceiveCommand {
            // Only the first file fills the request's single-file fields, though the whole list is
            // passed too; an empty list throws NoSuchElementException before anything is sent.
            val file = files.first()
            val message = command.message
            val context = command.channel.context
            val request = FileMessageRequest(
                command.channel is OpenChannel, message.requestId, params.parentMessageId, command.channel.url,
                params.message, file.fileUrl, file.fileName, file.fileSize, file.fileType, params.customType,
                params.data, file.thumbnails ?: JsonArray(), file.requireAuth, params.mentionType, params.mentionedUserIds,
                params.pushNotificationDeliveryOption, params.metaArrays, params.appleCriticalAlertOptions,
                params.replyToChannel, params.isPinnedMessage, files, null, context.currentUserId,
            )
            val response = try {
                // get() blocks the supplying thread until the queue answers this request id.
                context.requestQueue.sendRequest(request, message.requestId).get()
            } catch (e: Exception) {
                // Any exception from sending or waiting is rethrown wrapped in an ApiException.
                throw ApiException(0, e)
            }
            // A success is returned as a FILE command carrying the response JSON, and a failure's
            // own exception propagates unchanged.
            return when (response) {
                is ApiResult.Success -> ReceivedJsonCommand(CommandType.FILE, response.value.toString(), true)
                is ApiResult.Failure -> throw response.exception
            }
        }
    }
}
