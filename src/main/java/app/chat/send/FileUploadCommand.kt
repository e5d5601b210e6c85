/*
 * Pairs a file message with its upload info and hands channel, message, token-wrapped result and
 * both callbacks to MessageCommand, keeping fileInfo readable on the command.
 */
package app.chat.send

import app.async.SendResult
import app.channel.group.BaseChannel
import com.sendbird.android.message.UploadableFileInfo
import chat.message.FileMessage
import event.RequestToken

internal class FileUploadCommand(
    channel: BaseChannel,
    message: FileMessage,
    val fileInfo: UploadableFileInfo,
    token: RequestToken,
    sendCallback: SendMessageRefAdapter,
    failedCallback: FailedSendRefAdapter
) : MessageCommand<FileMessage?>(
        channel,
        message, SendResult.Token(token),
        sendCallback,
        failedCallback
    )
