package app.chat.send

import app.async.SendResult
import app.channel.group.BaseChannel
import chat.message.MessageFilter

/** A message of several files on its way to [channel], with how its send ends. */
internal class MultipleFilesSendCommand(
    channel: BaseChannel,
    message: MessageFilter,
    token: SendResult<Any?, Any?>,
    sendCallback: SendMessageRefAdapter,
    failedCallback: FailedSendRefAdapter,
) : MessageCommand<MessageFilter?>(channel, message, token, sendCallback, failedCallback)
